/*
 * Moves a bitmap projectile in a straight line by a fixed step per frame and reports box overlap
 * and leaving the screen to the collision code. draw paints at the current top-left position and
 * only then advances it by direction, so the attack moves only while it is being drawn.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;

public class DirectionAttack implements IAttack {

    private Bitmap img;
    private Point position, direction;
    private int damage;

    public DirectionAttack(Bitmap img, Point position, Point direction, int damage) {

        this.img = img;
        // The Point objects passed in are stored as they are, so advancing the position changes
        // the caller's Point.
        this.position = position;
        this.direction = direction;
        this.damage = damage;

    }

    @Override
    public void draw(Canvas canvas) {

        canvas.drawBitmap(img, position.x, position.y, null);
        updatePosition();

    }

    private void updatePosition() {

        position.x += direction.x;
        position.y += direction.y;

    }

    @Override
    public boolean collisionDetect(int otherShipX, int otherShipY, int width, int height) {

        if (position.x + img.getWidth() > otherShipX
                && position.x < otherShipX + width
                && position.y + img.getHeight() > otherShipY
                && position.y < otherShipY + height) {

            return true;
        }

        return false;
    }

    @Override
    public boolean haveHitEdges() {
        // Only the top-left corner is tested, so a shot moving right is kept until its left edge
        // passes the screen width.
        if (position.y < 0 || position.y > Screen.getScreen(null).getScreenSize().y
                || position.x < 0 || position.x > Screen.getScreen(null).getScreenSize().x)
            return true;

        return false;

    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public Point getPosition() {

        return position;

    }

}
