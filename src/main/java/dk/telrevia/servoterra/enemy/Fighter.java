/*
 * Plain enemy that moves, draws itself and its shots, and fires one downward shot every 46 frames.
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

public class Fighter extends Enemy {

	public Fighter(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		
		super(position, img, movement, life, armor, player, money, explosions);

		attackTimer = 45;
	}

	@Override
	public void draw(Canvas canvas) {

		movement.updatePosition(position);
		
		canvas.drawBitmap(img, position.x, position.y, null);

		doAttack();

		for (IAttack attack: attacks)
		{
			attack.draw(canvas);
		}
	}

	private void doAttack()
	{
		// Post-decrement: fires when the counter was 0, so a start of 45 gives a shot on the 46th
		// frame.
		if (attackTimer-- == 0) {
			
			Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
			
			// The shot starts centred on the bottom edge: a fighter 60 wide and 60 tall at
			// (200,100) with a 10-wide shot gives (225,160). It moves straight down at twice the
			// movement speed.
			attacks.add(new DirectionAttack(b,
					new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2,
							position.y + img.getHeight()), 
							new Point(0, (MovementSpeed.speed * 2)),
							5));  // Damage dealt by this attack
			attackTimer = 45;
		}
	}
}
