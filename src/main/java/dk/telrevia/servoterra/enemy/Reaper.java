/*
 * An enemy that moves, draws itself, and every 31 frames fires four shots from its centre along
 * the diagonals. The shots are added to the inherited attacks list and drawn in the same draw
 * call.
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
 * A strong gliding enemy with a unique attack
 */
public class Reaper extends Enemy {

	public Reaper(Point position, Bitmap img, Movement movement,int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		super(position, img, movement, life, armor, player, money, explosions);
		attackTimer = 30;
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
		// Compares the old value with 0, so the first volley comes on the 31st call and the
		// counter then restarts at 30.
		if(attackTimer-- == 0) {
			// Each component is plus or minus (int)(1.5s), where s is MovementSpeed.speed. With s
			// = 4 this gives the four diagonals (-6,-6), (6,-6), (-6,6) and (6,6). The casts come
			// before the negation, so all four have the same speed.
			createAttack(-(int)(MovementSpeed.speed*1.5), -(int)(MovementSpeed.speed*1.5));
			createAttack((int)(MovementSpeed.speed*1.5), -(int)(MovementSpeed.speed*1.5));
			createAttack(-(int)(MovementSpeed.speed*1.5), (int)(MovementSpeed.speed*1.5));
			createAttack((int)(MovementSpeed.speed*1.5), (int)(MovementSpeed.speed*1.5));
			attackTimer = 30;
		}
	}
	
	/**
	 * Fetches the normal attack image on each call and centres the shot on the sprite's middle,
	 * using half the sizes of both the image and the shot.
	 */
	private void createAttack(int xDirection, int yDirection) {
		Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
		attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2, position.y + img.getHeight() / 2 - b.getHeight() / 2), new Point(xDirection, yDirection), 5));
	}
}
