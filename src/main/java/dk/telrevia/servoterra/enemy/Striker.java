/*
 * Enemy with a charged laser: after a 75-call wait it draws a blinking charge bar under itself for
 * 76 more calls, then adds a LaserAttack and restarts the cycle. draw moves and draws the sprite,
 * runs doAttack, where isCharging and haveAddedAttack select the stage, then draws the attacks
 * list.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.LaserAttack;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class Striker extends Enemy {

    private boolean isCharging;
    /**
     * Ensures the laser is added once per cycle; the call after it is added resets the cycle.
     */
    private boolean haveAddedAttack;
    private int chargeTimer;
    private Paint p;
    private int blinkTimer;
    
    public Striker(Point position, Bitmap img, Movement movement, int life,
            int armor, Player player, List<Money> money, List<Explosion> explosions) {
        super(position, img, movement, life, armor, player, money, explosions);
        
        this.attackTimer = 75;
        this.isCharging = true;
        this.haveAddedAttack = false;
        this.chargeTimer = 75;
        p = new Paint();
        p.setColor(Color.parseColor("#36b609"));
        blinkTimer = 0;
    }

    public void draw(Canvas canvas) {
        this.movement.updatePosition(this.position);
        canvas.drawBitmap(this.img, this.position.x, this.position.y, null);
        
        doAttack(canvas);
        
        for(IAttack a : this.attacks) {
            a.draw(canvas);
        }
    }

    private void doAttack(Canvas canvas) {
        // The old value is compared, so the 76th call starts charging, and the timer runs negative
        // until resetAttack.
        if(this.attackTimer-- <= 0) {            
            
            doChargingAnimation(canvas);            
            
            // The charge bar is drawn before this check, so the call that adds the laser still
            // shows it.
            if(this.chargeTimer-- <= 0) {
                this.isCharging = false;
                
                if(!this.haveAddedAttack) {
                    this.haveAddedAttack = true;
                    // LaserAttack receives this enemy and the shared attacks list.
                    this.attacks.add(new LaserAttack(this, this.attacks));
                } else {
                    // Runs on the call right after the laser was added, since chargeTimer is then
                    // still at or below zero.
                    resetAttack();
                }
            }
        }
    }

    private void doChargingAnimation(Canvas canvas) {
        // && skips the increment when not charging, so blinkTimer only advances while charging and
        // the bar shows on every other charging call.
        if(isCharging && blinkTimer++%2==0) {
            // The bar is 40% of the sprite width, centered directly beneath it, and 10% of its
            // height tall: a 100x80 sprite at (0,0) gives the rectangle from 30,80 to 70,88.
            canvas.drawRect(this.position.x + this.img.getWidth()/2 - (int)(this.img.getWidth()*0.2), this.position.y + this.img.getHeight(), 
                    this.position.x + this.img.getWidth()/2 + (int)(this.img.getWidth()*0.2), this.position.y + this.img.getHeight() + (int)(this.img.getHeight()*0.1), p);
        }
    }
    
    
    private void resetAttack() {
        this.attackTimer = 75;
        this.chargeTimer = 75;
        this.haveAddedAttack = false;
        this.isCharging = true;
    }
}
