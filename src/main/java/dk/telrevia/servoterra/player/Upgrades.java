/*
 * Copies the profile's upgrade values at construction. On each addExtraAttacks call it counts down
 * a separate timer for each owned upgrade and appends that upgrade's shots to the shared attack
 * list. Missiles fire a pair of straight-up shots with damage 10 on every 76th call. Side cannons
 * fire a pair of diagonal shots with damage 5 plus the boost on every 7th call. Player and
 * AvailableAttacks read the speed and damage boosts through the getters.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

import java.util.List;

public class Upgrades {
	private boolean hasMissiles;
	private boolean hasSideCannons;

	private double speedBoost;
	private int damageBoost;

	private int missileTimer;
	private int sideCannonsTimer;

	public Upgrades() {
		// Copied once, so upgrades bought later take effect only for a newly built Upgrades.
		speedBoost = PlayerProfile.getPlayerProfile(null).speedBoost;
		damageBoost = PlayerProfile.getPlayerProfile(null).damageBoost;
		hasMissiles = PlayerProfile.getPlayerProfile(null).hasMissiles;
		hasSideCannons = PlayerProfile.getPlayerProfile(null).hasSideCannons;

		missileTimer = 75;
		sideCannonsTimer = 6;
	}

	public void addExtraAttacks(List<IAttack> attacks, Player player) {
		if (hasMissiles) {
			// Post-decrement: starting from 75, a pair fires on the 76th call; the timer only runs
			// while missiles are owned.
			if (missileTimer-- == 0) {
				Bitmap img = ImageFactory.getImageFactory(null).getImg("missileAttack");
				// The left missile sits at the ship's top-left corner, and the right one is placed
				// so its right edge meets the ship's right edge.
				Point position = new Point(player.getPosition().x - player.getImg().getWidth() / 2,
						player.getPosition().y - player.getImg().getHeight() / 2);
				// Missile damage is a fixed 10 and does not include damageBoost.
				IAttack attack = new DirectionAttack(img, position, new Point(0, -MovementSpeed.speed * 2), 10);

				attacks.add(attack);

				position = new Point(player.getPosition().x + player.getImg().getWidth() / 2 - img.getWidth(),
						player.getPosition().y - player.getImg().getHeight() / 2);
				attack = new DirectionAttack(img, position, new Point(0, -MovementSpeed.speed * 2), 10);

				attacks.add(attack);

				missileTimer = 75;
			}
		}

		if (hasSideCannons) {
			if (sideCannonsTimer-- == 0) {
				Bitmap img = ImageFactory.getImageFactory(null).getImg("normalAttack");
				Point position = new Point(player.getPosition().x - player.getImg().getWidth() / 2,
						player.getPosition().y - player.getImg().getHeight() / 2);
				// The left cannon shot moves left at movement speed and up at twice that speed;
				// the right shot mirrors it horizontally.
				IAttack attack = new DirectionAttack(img, position, new Point(-MovementSpeed.speed * 1, -MovementSpeed.speed * 2), 5 + damageBoost);

				attacks.add(attack);

				position = new Point(player.getPosition().x + player.getImg().getWidth() / 2 - img.getWidth(),
						player.getPosition().y - player.getImg().getHeight() / 2);
				attack = new DirectionAttack(img, position, new Point(MovementSpeed.speed * 1, -MovementSpeed.speed * 2), 5 + damageBoost);

				attacks.add(attack);

				sideCannonsTimer = 6;
			}
		}
	}

	public double getSpeedBoost() {
		return speedBoost;
	}

	public int getDamageBoost() {
		return damageBoost;
	}
}
