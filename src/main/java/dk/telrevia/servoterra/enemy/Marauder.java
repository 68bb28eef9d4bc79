/*
 * An enemy that moves, draws itself, and every 61 frames drops one missile straight down from the
 * centre of its bottom edge. The missile is added to the inherited attacks list and drawn in the
 * same call.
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

public class Marauder extends Enemy {
	public Marauder(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		attackTimer = 60;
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
		// Compares the old value with 0, so starting from 60 the missile fires on the 61st call
		// and the counter restarts at 60.
		if(attackTimer-- == 0) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("missileAttack");
			// The missile is centred horizontally by subtracting half its own width. It moves at
			// 1.5 times MovementSpeed.speed, truncated to int.
			attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2, position.y + img.getHeight()), new Point(0, (int)(MovementSpeed.speed * 1.5)), 15));
			attackTimer = 60;
		}
	}
}
