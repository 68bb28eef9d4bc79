/*
 * An enemy with no attacks. Each draw call only moves it and draws its sprite, and it uses the
 * inherited damage handling.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class Kamikaze extends Enemy {

	public Kamikaze(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
	}

	/**
	 * No attack timer is set and no attacks are created or drawn.
	 */
	@Override
	public void draw(Canvas canvas) {
		movement.updatePosition(position);
		canvas.drawBitmap(img, position.x, position.y, null);
	}

}
