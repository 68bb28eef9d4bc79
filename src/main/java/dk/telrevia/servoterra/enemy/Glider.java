/*
 * A regular enemy that moves and draws itself every frame. On a 51-frame cycle it fires three
 * shots at once: two outward diagonals from the bottom corners and a missile straight down from
 * the bottom centre.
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
 * A normal gliding enemy
 */
public class Glider extends Enemy {

	public Glider(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		// Read by doAttack, which fires on the call where the old value is 0, so the first volley
		// comes on the 51st draw.
		attackTimer = 50;
	}

	@Override
	public void draw(Canvas canvas) {
		movement.updatePosition(position);
		canvas.drawBitmap(img, position.x, position.y, null);
		// The attack is spawned before the loop below, so new shots are drawn in the same frame.
		doAttack();
		for (IAttack a : attacks) {
			a.draw(canvas);
		}
	}
	
	private void doAttack() {
		if(attackTimer-- <= 0) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
			// The right shot leaves the bottom-right corner with velocity (1.5s, 2s), where s is
			// MovementSpeed.speed. With s = 4 this gives (6, 8), and the next line mirrors it as
			// (-6, 8) from the bottom-left corner.
			attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth(), position.y + img.getHeight()), new Point((int)(MovementSpeed.speed * 1.5), MovementSpeed.speed * 2), 5));
			attacks.add(new DirectionAttack(b, new Point(position.x, position.y + img.getHeight()), new Point((int)(-MovementSpeed.speed * 1.5), MovementSpeed.speed * 2), 5));
			Bitmap missileImg = ImageFactory.getImageFactory(null).getImg("missileAttack");
			// The missile is centred horizontally on the sprite by subtracting half its own width,
			// and it moves at 1.5s straight down.
			attacks.add(new DirectionAttack(missileImg, new Point(position.x + img.getWidth() / 2 - missileImg.getWidth() / 2, position.y + img.getHeight()), new Point(0, (int)(MovementSpeed.speed * 1.5)), 15));
			attackTimer = 50;
		}
	}
}
