/*
 * Fires the player's basic shot on a countdown. Each addAttack call first lets Upgrades append its
 * extra shots, then decrements the timer; when it reaches zero, one upward DirectionAttack is
 * appended and the timer is rewound to 6.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

import java.util.List;

public class AvailableAttacks
{
	private Upgrades upgrades;
	
	private int timer;
	
	public AvailableAttacks(Upgrades upgrades)
	{
		this.upgrades = upgrades;
		
		timer = 6;
	}
	
	public void addAttack(List<IAttack> attacks, Player player)
	{
		upgrades.addExtraAttacks(attacks, player);

		// shoot once the timer runs out
		if(timer-- == 0)
		{
			int damageBoost = upgrades.getDamageBoost();
			
			Bitmap img = ImageFactory.getImageFactory(null).getImg("normalAttack");
			// The two half-width terms of the player image cancel, so x reduces to player x minus
			// half the shot width, which centres the shot on the ship.
			int x = player.getPosition().x + player.getImg().getWidth()/2 - player.getImg().getWidth()/2 - img.getWidth()/2;
			Point position = new Point(x, player.getPosition().y);
			
			// The shot moves straight up at twice the movement speed and deals 5 plus the
			// profile's damage boost.
			IAttack attack = new DirectionAttack(img, position, new Point(0, -MovementSpeed.speed*2), 5 + damageBoost);
			
			attacks.add(attack);
			
			timer = 6;
		}
	}
}
