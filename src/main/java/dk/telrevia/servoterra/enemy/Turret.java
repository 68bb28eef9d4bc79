/*
 * Enemy that fires bursts of three single shots and periodically raises a shield. While the shield
 * is up, takeDamage drops hits and reflectDamage spawns a downward shot at the passed attack's
 * position; otherwise damage goes to Enemy.takeDamage. draw drives everything once per frame:
 * move, sprite, shield image, attack step, shield step, then every queued attack.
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
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class Turret extends Enemy {

    /**
     * Read by drawing, takeDamage and reflectDamage; only doReflection changes it.
     */
    private boolean shieldActivated = false;
    /**
     * Starts at 100, so the first shield comes up on the 101st call to doReflection.
     */
    private int reflectTimer = 100;
    // Own attack timer, separate from the one in Enemy
    private int attackTimer;
    private Bitmap protectionField;
    private int speed;
    private int numOfRoundsFired;
    
    public Turret(Point position, Bitmap img, Movement movement, int life,
            int armor, Player player, List<Money> money, List<Explosion> explosions) {
        super(position, img, movement, life, armor, player, money, explosions);
        this.attackTimer = 150;
        this.protectionField = ImageFactory.getImageFactory(null).getImg("protectionField");            
        // Scaled to the sprite's size so the field covers it exactly.
        this.protectionField = Bitmap.createScaledBitmap(this.protectionField, this.getImg().getWidth(), this.getImg().getHeight(), false);
        
        this.speed = 5;
        numOfRoundsFired = 0;
    }

    public void draw(Canvas canvas) {
        this.movement.updatePosition(this.position);
        
        canvas.drawBitmap(this.img, this.position.x, this.position.y, null);
        
        // Drawn before doReflection updates the flag, so the field image follows the shield state
        // one call late.
        drawProtectionField(canvas);
        
        doAttack();
        
        doReflection();
        
        for(IAttack a : this.attacks) {
             a.draw(canvas);
        }
    }
    
    private void doAttack() {
    // The old value is compared: firing starts on the 151st call and, after each burst, 101 calls
    // after the reset to 100.
    if(this.attackTimer-- <= 0) {
        // Fires every sixth call in the firing phase; each shot starts centered under the turret
        // and moves down at twice MovementSpeed.speed.
        if(this.speed-- == 0) {
             Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
             this.attacks.add(new DirectionAttack(b, new Point(this.position.x + this.img.getWidth() / 2 - b.getWidth() / 2, this.position.y + this.img.getHeight()),
                    new Point(0, MovementSpeed.speed * 2), 3));
            this.speed = 5;
            this.numOfRoundsFired++;
            
            }

            
            if(this.numOfRoundsFired == 3) {
                this.numOfRoundsFired = 0;
                this.attackTimer = 100;
            }
        }
    }

    private void drawProtectionField(Canvas canvas) {
        if(shieldActivated) {
            canvas.drawBitmap(this.protectionField, this.position.x, this.position.y,null);
        }
    }
    
    private void doReflection() {
        // The shield goes up when the old value is 0 and stays up while the counter keeps falling.
        if(reflectTimer-- <= 0) {
            shieldActivated = true;
        }
        
        // Reached about 100 calls after the shield went up; resetting to 250 then keeps it down
        // for 250 calls.
        if(reflectTimer == -100) {
                reflectTimer = 250;
                shieldActivated = false;
        }
    }
    
    public void reflectDamage(IAttack a) {
        if(shieldActivated) {
            Log.i("dk.telrevia.servoterra","Reflecting Damage !");
            
            Bitmap b;

            // Damage 10 selects the missile image and any other value the normal one; only the
            // image depends on the incoming damage.
            if(a.getDamage() == 10) {
                b = ImageFactory.getImageFactory(null).getImg("missileAttack");
            } else {
                b = ImageFactory.getImageFactory(null).getImg("normalAttack");
            }
            
            // The new shot starts at the incoming attack's position and moves down at twice
            // MovementSpeed.speed.
            this.attacks.add(new DirectionAttack(b, new Point(a.getPosition().x, a.getPosition().y),new Point(0, MovementSpeed.speed * 2), 2)); 
        }
    }

    public void takeDamage(int damage, List<Enemy> enemies) {
        // With the shield up, hits are dropped entirely rather than reduced.
        if(!shieldActivated) {
            super.takeDamage(damage, enemies);
        }
    }
    
    
}
