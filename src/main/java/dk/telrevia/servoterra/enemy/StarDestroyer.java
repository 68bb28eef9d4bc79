/*
 * Boss enemy (isBoss set) whose death ends the level. Each frame it moves and draws itself, then
 * createAttacks alternates a 100-call pause with a firing phase that releases volleys of one
 * missile and two normal shots. takeDamage applies no gating beyond armor, and a kill sets
 * Player.finishedLevel, plays the explosion sound and spawns an explosion, but drops no money.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class StarDestroyer extends Enemy {

    private int attackLengthTimer;
    private int attackSpeed;
    
    public StarDestroyer(Point position, Bitmap img, Movement movement, int life,
            int armor, Player player, List<Money> money, List<Explosion> explosions) {
        super(position, img, movement, life, armor, player, money, explosions);
     
        this.attackTimer = 100;
        this.attackLengthTimer = 40;
        this.attackSpeed = 3;
        this.isBoss = true;
    }

    public void draw(Canvas canvas) {
        Log.i("dk.telrevia.servoterra","StarDestroyer Health at " + this.life + ", " + this.armor);
        
        this.movement.updatePosition(this.position);
        
        canvas.drawBitmap(this.img, this.position.x, this.position.y, null);
    
        createAttacks();
        for(IAttack a : this.attacks) {
            a.draw(canvas);
        }
    }
    
    private void createAttacks() {
        // The old value is compared, so the 101st call opens the firing phase.
        if(this.attackTimer-- <= 0) {
            // Fires when the old value is 0, every fourth call; the first phase fires on calls 4,
            // 8, ..., 40 for ten volleys.
            if(this.attackSpeed-- == 0) {
                Bitmap b = ImageFactory.getImageFactory(null).getImg("missileAttack");
                // The missile starts centered under the hull, the two normal shots at the
                // bottom-left corner and the right edge; all move down at MovementSpeed.speed *
                // 1.5 truncated, e.g. 7 for a speed of 5.
                this.attacks.add(new DirectionAttack(b, new Point(this.position.x + this.img.getWidth() / 2 - b.getWidth() / 2, this.position.y + this.img.getHeight()),
                        new Point(0, (int)(MovementSpeed.speed*1.5)), 15));

                b = ImageFactory.getImageFactory(null).getImg("normalAttack");
                this.attacks.add(new DirectionAttack(b, new Point(this.position.x, this.position.y + this.img.getHeight()),
                new Point(0, (int)(MovementSpeed.speed*1.5)), 5));
                this.attacks.add(new DirectionAttack(b, new Point(this.position.x + this.img.getWidth(), this.position.y + this.img.getHeight()),
                        new Point(0, (int)(MovementSpeed.speed*1.5)), 5));
            
                this.attackSpeed = 3;
            }
            
            // Ends the phase on its 41st call; attackSpeed is not reset here, so its count carries
            // into the next phase.
            if(this.attackLengthTimer-- == 0) {
                this.attackTimer = 100;
                this.attackLengthTimer = 40;
            }
        }
    }

    public void takeDamage(int damage, List<Enemy> enemies) {
        // Positive armor takes the whole hit and can go negative before life is touched.
        if(this.armor > 0) {
            this.armor-=damage;
        } else {
            this.life-=damage;
        }
           
        if(this.life <= 0) {
            SoundFactory.getSoundFactory(null).playSound("explosion");
            explosions.add(new Explosion(this.position, this.explosions, this.img.getWidth(), this.img.getHeight()));
            // Static flag on Player, so it is seen outside this enemy instance.
            Player.finishedLevel = true;
            enemies.remove(this);
        }
    }

}
