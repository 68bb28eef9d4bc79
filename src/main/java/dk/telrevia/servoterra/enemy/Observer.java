/*
 * Each draw call moves and draws this enemy and then runs a two-stage timer. After 100 quiet
 * frames it fires a stream of straight-down shots six frames apart, and after the sixth shot the
 * quiet period starts again.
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
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

/**
 * A weak gliding enemy with a straight ranged attack
 * @see DirectionAttack
 */
public class Observer extends Enemy {
	/**
	 * Starts at 0 by default and counts the shots in the current stream.
	 */
	private int numberOfAttacks;
	/**
	 * Counts 5 down through 0, so shots in a stream are six frames apart.
	 */
	private int attackStreamTimer;

	public Observer(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		attackTimer = 100;
		attackStreamTimer = 5;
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
		// Once the old value is 0, the counter keeps decreasing below zero until the stream ends
		// and resets it.
		if(attackTimer-- <= 0) {
			if(attackStreamTimer-- == 0) {
				Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
				attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2, position.y + img.getHeight()), new Point(0, MovementSpeed.speed * 2), 5));
				attackStreamTimer = 5;
				// The post-increment compares the old count, so the reset happens when the count
				// was 5, which is on the sixth shot, not the fifth.
				if(numberOfAttacks++ == 5) {
					numberOfAttacks = 0;
					attackTimer = 100;
				}
			}
		}
	}
}
