package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Enemy;

import java.util.List;

public class LaserAttack implements IAttack {
    private Enemy enemy;
    private Paint p;
    private int timer;
    private int damage;
    private List<IAttack> attacks;
    private int width;
    private int height;

    /**
     * LaserAttack is a laser fired by an enemy
     * @param enemy Enemy firing the laser
     * @param attacks List of attacks for the fired laser to be bound to
     */
    public LaserAttack(Enemy enemy, List<IAttack> attacks) {
        this.enemy = enemy;
        this.attacks = attacks;
        p = new Paint();
        p.setColor(Color.parseColor("#36b609"));
        damage = 14;
        timer = 4;
        // The beam spans 20% of the sprite width on each side of its centre, so this reduces to 2
        // * (int)(w * 0.2). A 100-pixel sprite gives 20 + 20 = 40.
        width = (enemy.getPosition().x + enemy.getImg().getWidth() / 2 + (int)(enemy.getImg().getWidth() * 0.2)) -
                (enemy.getPosition().x + enemy.getImg().getWidth() / 2 - (int) (enemy.getImg().getWidth() * 0.2));
        // This is the distance from the enemy's bottom edge to the screen bottom. It is fixed at
        // construction, while collisionDetect adds it to the enemy's current y.
        height = Screen.getScreen(null).getScreenSize().y - (enemy.getPosition().y + enemy.getImg().getHeight());
    }

    /**
     * For the given canvas draws a green laser from the centre of the enemy the laser is fired from, down to the bottom of the screen.
     * Removes itself from the attack list once its timer runs out or the enemy is gone.
     * @see android.graphics.Canvas
     */
    @Override
    public void draw(Canvas canvas) {
        if(enemy != null) {
            // Edges are recomputed from the enemy's current position, so the drawn beam follows
            // it.
            canvas.drawRect(enemy.getPosition().x + enemy.getImg().getWidth() / 2 - (int) (enemy.getImg().getWidth() * 0.2), enemy.getPosition().y + enemy.getImg().getHeight(),
                    enemy.getPosition().x + enemy.getImg().getWidth() / 2 + (int) (enemy.getImg().getWidth() * 0.2), Screen.getScreen(null).getScreenSize().y, p);

            // A start value of 4 keeps the beam for five draws before it removes itself from the
            // shared list.
            if (timer-- == 0) {
                attacks.remove(this);
            }
        } else {
            attacks.remove(this);
        }
    }

    /**
     * Checks whether the laser beam overlaps the given rectangle.
     * @param shipContourX x-coordinate of the other ship
     * @param shipContourY y-coordinate of the other ship
     * @param shipContourW width of the other ship
     * @param shipContourH height of the other ship
     * @return true if the laser and the rectangle intersect
     */
    @Override
    public boolean collisionDetect(int shipContourX, int shipContourY, int shipContourW, int shipContourH) {
        // The left edge matches the one in draw. The extent uses the width and height stored at
        // construction.
        return (enemy.getPosition().x + enemy.getImg().getWidth()/2 - (int) (enemy.getImg().getWidth() * 0.2) + width) > shipContourX &&
                (enemy.getPosition().x + enemy.getImg().getWidth()/2 - (int) (enemy.getImg().getWidth() * 0.2)) < (shipContourX + shipContourW) &&
                (enemy.getPosition().y + enemy.getImg().getHeight() + height) > shipContourY &&
                (enemy.getPosition().y + enemy.getImg().getHeight()) < (shipContourY + shipContourH);
    }
    @Override
    public boolean haveHitEdges() {
        return false;
    }
    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public Point getPosition() {
        // Always null. The beam's location comes from the enemy instead.
        return null;
    }
}
