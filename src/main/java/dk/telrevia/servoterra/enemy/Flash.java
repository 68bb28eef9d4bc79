/*
 * A boss enemy that, on each draw call, moves, draws itself and runs two separate frame counters:
 * one fires bursts of paired straight shots, the other places an explosion attack centred on the
 * player's target point. New attacks go into the inherited attacks list and are drawn in the same
 * call. Damage reduces armor first and then life. At zero life it explodes, marks the level
 * finished and removes itself from the given list.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.ExplosionAttack;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class Flash extends Enemy {
	/**
	 * Counts the volleys fired in the current burst; after two volleys the long pause starts
	 * again.
	 */
	private int numOfRoundsFired;
	private int explosionTimer;
	/**
	 * Frames left before the next volley in a burst. It counts from 5 through 0, so volleys come
	 * six frames apart.
	 */
	private int speed;
	
	public Flash(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		attackTimer = 120;
		explosionTimer = 200;
		speed = 5;
		numOfRoundsFired = 0;
		isBoss = true;
	}

	@Override
	public void draw(Canvas canvas) {
		movement.updatePosition(position);
		canvas.drawBitmap(img, position.x, position.y, null);
		doAttack();
		for (IAttack a : attacks) {
			a.draw(canvas);
		}
	}
	
	private void doAttack() {
		// The explosion check runs before the normal attack on every frame, whatever the state of
		// the burst.
		doExplosionAttack();
		doNormalAttack();
	}
	
	private void doNormalAttack() {
		// The post-decrement passes once the old value is 0, which is the 121st call from 120. The
		// counter keeps falling below zero for the rest of the burst.
		if(attackTimer-- <= 0) {
			if(speed-- == 0) {
				Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
				// The left shot starts 20% of the sprite width in from the left, on the bottom
				// edge, and the next line mirrors it on the right.
				attacks.add(new DirectionAttack(b, new Point(position.x + (int)(img.getWidth() * 0.2), position.y + img.getHeight()), new Point(0, MovementSpeed.speed * 2), 2));
				attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() - (int)(img.getWidth() * 0.2), position.y + img.getHeight()), new Point(0, MovementSpeed.speed * 2), 2));
				speed = 5;
				numOfRoundsFired++;
			}
			if(numOfRoundsFired == 2) {
				attackTimer = 120;
				numOfRoundsFired = 0;
			}
		}
	}
	
	private void doExplosionAttack() {
		// Compares the old value with 0, so starting from 200 this fires on the 201st call and
		// then restarts.
		if(explosionTimer-- == 0) {
			Log.i("dk.telrevia.servoterra", "Doing explosion Attack");
			// Subtracting half the player image size centres a player-sized box on the target
			// point.
			attacks.add(new ExplosionAttack(new Point(Player.targetX - ImageFactory.getImageFactory(null).getImg("player").getWidth() / 2, Player.targetY  - ImageFactory.getImageFactory(null).getImg("player").getHeight() / 2), 500));
			explosionTimer = 200;
		}
	}
	
	@Override
	public void takeDamage(int damage, List<Enemy> enemies) {
		// While armor is positive it absorbs the whole hit, and any excess is not carried over to
		// life. For example, armor 3 and damage 5 leaves armor at -2 and life unchanged.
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
