/*
 * A boss that, after a 100-frame delay, fires a missile from its centre every six frames without
 * stopping. The missile direction sweeps back and forth through controlAttackAngle. Attacks are
 * drawn before the sprite, so the sprite covers them. An intro of brief flash images is drawn
 * around the sprite during its first 50 frames. Damage and death follow the same armor-then-life
 * rule as the other bosses and end the level.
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

public class Havoc extends Enemy {
	/**
	 * Floating-point velocity that is adjusted by 0.1 every frame once attacking starts and
	 * truncated to int for each shot.
	 */
	private double xAngle;
	private double yAngle;
	private int speedTimer;
	private int xDirection;
	private int yDirection;
	private int revealTimer;
	private boolean finishedReveal;
	/**
	 * Set after the upper turning point, so the lower range check does not trigger at the start
	 * while xAngle is still climbing from its initial value.
	 */
	private boolean hitBreakPoint;
	private boolean movingUp;
	private Bitmap flash;
	public Havoc(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		attackTimer = 100;
		xAngle = -MovementSpeed.speed * 1.4;
		yAngle = MovementSpeed.speed * 1.4;
		speedTimer = 5;
		movingUp = true;
		// The image is scaled to half the boss size on both axes.
		flash = ImageFactory.getImageFactory(null).getImg("money");
		flash = Bitmap.createScaledBitmap(flash, (int)(img.getWidth() * .5), (int)(img.getHeight() * .5), false);
		isBoss = true;
	}
	
	@Override
	public void draw(Canvas canvas) {
		movement.updatePosition(position);
		doAttack();
		for(IAttack a : attacks) {
			a.draw(canvas);
		}
		canvas.drawBitmap(img, position.x, position.y, null);
		drawReveal(canvas);
	}
	
	private void doAttack() {
		// attackTimer is never reset here, so once 100 frames have passed, every later call keeps
		// firing.
		if(attackTimer-- <= 0) {
			if(speedTimer-- == 0) {
				xDirection = (int)xAngle;
				yDirection = (int)yAngle;
				Bitmap b = ImageFactory.getImageFactory(null).getImg("missileAttack");
				attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2, position.y + img.getHeight() / 2 - b.getHeight() / 2), new Point(xDirection, yDirection), 500));
				speedTimer = 5;
			}
			controlAttackAngle();
		}
	}
	
	private void controlAttackAngle() {
		// The sweep changes xAngle by 0.1 per frame. Range checks are used instead of equality
		// because repeated 0.1 steps drift in floating point.
		xAngle += movingUp ? 0.1 : -0.1;
		// Upper turn: the shots flip to moving up, with x starting at +1.4s and then falling. With
		// s = 4, x climbs from -5.6 to 15 in about 206 frames.
		if(xAngle >= 15 && xAngle <= 17) {
			yAngle = -MovementSpeed.speed * 1.4;
			xAngle = MovementSpeed.speed * 1.4;
			movingUp = false;
			hitBreakPoint = true;
		}
		// Lower turn, which only applies after an upper turn: it restores the starting downward
		// sweep. With s = 4, x falls from 5.6 to -5 in about 106 frames.
		if(xAngle >= -7 && xAngle <= -5) {
			if(hitBreakPoint) {
				yAngle = MovementSpeed.speed * 1.4;
				xAngle = -MovementSpeed.speed * 1.4;
				movingUp = true;
				hitBreakPoint = false;
			}
		}
	}
	
	/**
	 * During each six-frame window the flash is drawn at a different spot: the top-left corner,
	 * past the bottom-right corner, the centre, the top-right and the bottom-left. After frame 50
	 * nothing more is drawn.
	 */
	private void drawReveal(Canvas canvas) {
		if(!finishedReveal) {
			revealTimer++;
			if(revealTimer >= 5 && revealTimer <= 10) {
				canvas.drawBitmap(flash, position.x, position.y, null);
			}
			if(revealTimer >= 15 && revealTimer <= 20) {
				canvas.drawBitmap(flash, position.x + img.getWidth(), position.y + img.getHeight(), null);
			}
			if(revealTimer >= 25 && revealTimer <= 30) {
				canvas.drawBitmap(flash, (position.x + img.getWidth() / 2) - flash.getWidth() / 2, (position.y + img.getHeight() / 2) - flash.getHeight() / 2, null);
			}
			if(revealTimer >= 35 && revealTimer <= 40) {
				canvas.drawBitmap(flash, position.x + img.getWidth(), position.y, null);
			}
			if(revealTimer >= 45 && revealTimer <= 50) {
				canvas.drawBitmap(flash, position.x, position.y + img.getHeight(), null);
			}
			if(revealTimer == 50) {
				finishedReveal = true;
			}
		}
	}

	@Override
	public void takeDamage(int damage, List<Enemy> enemies) {
		if(armor > 0) {
			armor -= damage;
		}
		else {
			life -= damage;
		}
		if(life <= 0) {
			SoundFactory.getSoundFactory(null).playSound("explosion");
			explosions.add(new Explosion(position, explosions, img.getWidth(), img.getHeight()));
			Player.finishedLevel = true;
			enemies.remove(this);
		}
	}
}
