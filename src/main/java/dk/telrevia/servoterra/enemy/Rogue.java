/*
 * Enemy that stays hidden and immune until a reveal sequence of flashes has played out over 50
 * draw calls, then moves, fires paired shots in bursts and drops money when killed. draw is the
 * per-frame entry point: while hidden it only advances drawReveal, and once revealed it updates
 * position, draws the sprite, steps doAttack and draws every queued attack. isRevealed gates both
 * draw and takeDamage, so hits landing during the reveal are ignored.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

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

public class Rogue extends Enemy {

    /**
     * False until drawReveal's counter reaches 50; nothing sets it back, so the reveal plays only
     * once.
     */
    private boolean isRevealed;
    private int revealTimer;
    private Bitmap flash;
    /**
     * Countdown between shots within a burst; reset to 5 after each shot, giving one shot every
     * sixth call.
     */
    private int speed;
    /**
     * Counts shots in the current burst; at 3 the burst ends and the long wait starts again.
     */
    private int numOfRoundsFired;
    
    public Rogue(Point position, Bitmap img, Movement movement, int life,
            int armor, Player player, List<Money> money, List<Explosion> explosions) {
        super(position, img, movement, life, armor, player, money, explosions);
        
        this.attackTimer = 55;
        this.speed = 5;
        this.numOfRoundsFired = 0;
        
        // The flash is the money image scaled to half the sprite size, e.g. 64x48 for a 128x96
        // sprite, with odd halves truncated by the cast.
        this.flash = ImageFactory.getImageFactory(null).getImg("money");
        this.flash = Bitmap.createScaledBitmap(flash, (int)(img.getWidth()*0.5), (int)(img.getHeight()*0.5), false);
    }
    
    public void draw(Canvas canvas) {
        // While hidden the enemy neither moves nor fires, and its attacks list is not drawn.
        if(!this.isRevealed) {
            drawReveal(canvas);
        } else {
            this.movement.updatePosition(this.position);
            canvas.drawBitmap(this.img, this.position.x, this.position.y,null);

            doAttack();
            
            for(IAttack a : this.attacks) {
                 a.draw(canvas);
            }
        }
    }
    
    public void takeDamage(int damage, List<Enemy> enemies) {
        if(this.isRevealed) {
            if(this.armor > 0) {
                // Positive armor soaks each whole hit and may go negative with nothing carried
                // into life: armor 3 hit for 5 leaves armor -2 and life unchanged, and the next
                // hit goes to life.
                this.armor-=damage; 
            } else {
                this.life-=damage;
            }

            if(this.life <= 0) {
                SoundFactory.getSoundFactory(null).playSound("explosion");
                explosions.add(new Explosion(this.position, this.explosions, this.img.getWidth(), this.img.getHeight()));

                Bitmap b = ImageFactory.getImageFactory(null).getImg("money");

                // Centers the money bitmap on the sprite: for a 64-wide sprite at x 100 and a
                // 16-wide coin, x = 100 + 32 - 8 = 124.
                Point p = new Point(this.position.x + this.img.getWidth() / 2 - b.getWidth() / 2, this.position.y + this.img.getHeight() / 2 - b.getHeight() / 2);

                // nextInt(200) + 1 gives a value from 1 to 200.
                money.add(new Money(rand.nextInt(200) + 1, p, b));
                enemies.remove(this);
            }
        }
    }

    private void drawReveal(Canvas canvas) {
        // Incremented before the checks, so the first call sees 1; flashes show on calls 5-10,
        // 15-20, 25-30, 35-40 and 45-50, with blank gaps between.
        revealTimer++;
        if(this.revealTimer >= 5 && this.revealTimer <= 10)
            canvas.drawBitmap(this.flash, this.position.x, this.position.y,null);

        if(this.revealTimer >= 15 && this.revealTimer <= 20) {
            // Positions are relative to the sprite's box: this one sits just past its bottom-right
            // corner, the next at its center, then past the top-right and bottom-left corners.
            canvas.drawBitmap(this.flash, this.position.x + this.img.getWidth(), this.position.y + this.img.getHeight(),null);
        }

        if(this.revealTimer >= 25 && this.revealTimer <= 30) {
            canvas.drawBitmap(this.flash,this.position.x + this.img.getWidth()/2 - this.flash.getWidth()/2, 
                    this.position.y + this.img.getHeight()/2 - this.flash.getHeight()/2,null);
        }

        if(this.revealTimer >= 35 && this.revealTimer <= 40) {
            canvas.drawBitmap(this.flash, this.position.x + this.img.getWidth(), this.position.y,null); 
        }

        if(this.revealTimer >= 45 && this.revealTimer <= 50) {
            canvas.drawBitmap(this.flash, this.position.x, this.position.y + this.img.getHeight(),null); 
        }

        // The 50th call still draws the last flash; normal drawing starts on the following call.
        if(this.revealTimer == 50)
            this.isRevealed = true;
    }

    private void doAttack() {
        // The old value is compared, so starting at 55 the 56th call opens firing; the timer keeps
        // going negative while the burst runs.
        if(this.attackTimer-- <= 0) {
            // Fires when the old value is 0, i.e. on the sixth call, so a burst of three rounds
            // takes 18 calls.
            if(this.speed-- == 0) {
                Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
                // Two shots leave the bottom edge, 20% in from each side, moving straight down at
                // twice MovementSpeed.speed.
                this.attacks.add(new DirectionAttack(b, new Point(this.position.x + (int)(this.img.getWidth()*0.2), this.position.y + this.img.getHeight()),
                        new Point(0, MovementSpeed.speed * 2), 2));
                this.attacks.add(new DirectionAttack(b, new Point(this.position.x + this.img.getWidth() - (int)(this.img.getWidth()*0.2), this.position.y + this.img.getHeight()), 
                        new Point(0, MovementSpeed.speed * 2), 2));
                this.speed = 5;
                this.numOfRoundsFired++;
            }

            // Checked on every firing-phase call; after the third round the next burst starts 76
            // calls later, because of the post-decrement.
            if(this.numOfRoundsFired == 3) {
                this.attackTimer = 75;
                this.numOfRoundsFired = 0;
            }
        }
    }
}
