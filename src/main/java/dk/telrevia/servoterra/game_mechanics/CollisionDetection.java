/*
 * Runs one round of collision checks over the player and the enemy and money lists it was given,
 * changing those lists in place. testForCollisions first drops attacks and money that left the
 * screen, then collects money the player touches and applies ship-to-ship damage. It then culls
 * enemies outside the play area and finally resolves player shots on enemies and enemy shots on
 * the player. Every removal loop walks its list from the end, so deleting index i leaves the
 * indices still to visit unchanged.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Armageddon;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Turret;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public class CollisionDetection {

	private Player player;
	private List<Enemy> enemies;
	private Point screenSize;
	private List<Money> money;

	public CollisionDetection(Player player, List<Enemy> enemies,
			Point screenSize, List<Money> money) {
		this.player = player;
		this.enemies = enemies;
		this.screenSize = screenSize;
		this.money = money;
	}

	public void testForCollisions() {

		attacksEdgeOfScreenCollision();
		moneyEdgeOfScreenDetection();
		detectPlayerOnMoneyCollision();
		detectPlayerOnEnemyCollision();
		enemyEdgeOfScreenDetection();
		collisionDetectPlayerAttacks();
		collisionDetectEnemyAttacks();
	}

	private void attacksEdgeOfScreenCollision() {
		int i;

		for (i = player.getAttacks().size() - 1; i >= 0; i--) {

			if (player.getAttacks().get(i).haveHitEdges()) {
				player.getAttacks().remove(i);
			}
		}

		for (Enemy e : enemies) {

			for (i = e.getAttacks().size() - 1; i >= 0; i--) {

				if (e.getAttacks().get(i).haveHitEdges()) {
					e.getAttacks().remove(i);
				}
			}
		}
	}

	private void moneyEdgeOfScreenDetection() {
		
		for (int i = money.size() - 1; i >= 0; i--) {
			if (money.get(i).getPosition().y > screenSize.y)
				money.remove(i);
		}

	}
	
	private void detectPlayerOnMoneyCollision() {
		
		for (int i = money.size() - 1; i >= 0; i--) {

			// The player's position is its centre (x minus half the width is its left edge), while
			// the money's position is its top-left corner, and the four strict tests form a box
			// overlap. Example: a 40-wide player at x=100 spans 80..120 and a 10-wide coin at
			// x=115 spans 115..125; 120>115 and 80<125, so they overlap on x.
			if ((player.getPosition().x - player.getImg().getWidth() / 2)
					+ player.getImg().getWidth() > money.get(i).getPosition().x
					&& player.getPosition().x
							- player.getImg().getWidth() / 2 < money.get(i)
							.getPosition().x
							+ money.get(i).getImg().getWidth()

					&& player.getPosition().y - player.getImg().getHeight() / 2
							+ player.getImg().getHeight() > money.get(i)
							.getPosition().y
					&& player.getPosition().y
							- player.getImg().getHeight() / 2 < money
							.get(i).getPosition().y
							+ money.get(i).getImg().getHeight()) {
				
				SoundFactory.getSoundFactory(null).playSound("money");
				
				player.setMoneyCollected(player.getMoneyCollected() + money.get(i).getWorth());
				
				money.remove(i);

			}

		}
		
	}

	private void enemyEdgeOfScreenDetection() {

		for (int i = enemies.size() - 1; i >= 0; i--) {

			// Only the bottom edge culls vertically, so enemies above the top of the screen are
			// kept.
			if (enemies.get(i).getPosition().y > screenSize.y
			/**
			 * 100 modifier added to enable enemies to go outside of the
			 * screen sides without being destroyed immediately
			 */
			|| enemies.get(i).getPosition().x < -100
					|| enemies.get(i).getPosition().x > Screen.getScreen(null)
							.getScreenSize().x + 100) {
				enemies.remove(i);
			}

		}

	}

	private void detectPlayerOnEnemyCollision() {
		for (int i = enemies.size() - 1; i >= 0; i--) {

			Enemy e = enemies.get(i);

			if ((player.getPosition().x - player.getImg().getWidth() / 2)
					+ player.getImg().getWidth() > e.getPosition().x
					&& player.getPosition().x
							- player.getImg().getWidth() / 2 < e.getPosition().x
							+ e.getImg().getWidth()

					&& player.getPosition().y - player.getImg().getHeight() / 2
							+ player.getImg().getHeight() > e.getPosition().y
					&& player.getPosition().y
							- player.getImg().getHeight() / 2 < e
							.getPosition().y
							+ e.getImg().getHeight()) {

				// A boss deals 1000 damage to the player and stays in the list; any other enemy
				// deals 20 and is removed by the contact.
				if (e.getIsBoss()) {
					player.takeDamage(1000);

				} else {
					player.takeDamage(20);
					enemies.remove(i);
				}

			}

		}
	}

	private void collisionDetectPlayerAttacks() {

		for (int i = player.getAttacks().size() - 1; i >= 0; i--) {
			IAttack a = player.getAttacks().get(i);

			for (int j = enemies.size() - 1; j >= 0; j--) {
				Enemy e = enemies.get(j);

				if (a.collisionDetect(e.getPosition().x, e.getPosition().y, e
						.getImg().getWidth(), e.getImg().getHeight())) {

					e.takeDamage(a.getDamage(), enemies);

					handleSpecialCase(e, a);

					// A shot hits one enemy only: it is removed and the search for this shot ends.
					player.getAttacks().remove(a);
					break;

				}
			}
		}

	}

	private void collisionDetectEnemyAttacks() {

		for (Enemy e : enemies) {

			for (int j = e.getAttacks().size() - 1; j >= 0; j--) {

				// Enemy shots are tested against the player's box rebuilt as its top-left corner
				// plus full width and height, because player positions are centres.
				if (e.getAttacks()
						.get(j)
						.collisionDetect(
								player.getPosition().x
										- player.getImg().getWidth() / 2,
								player.getPosition().y
										- player.getImg().getHeight() / 2,
								player.getImg().getWidth(),
								player.getImg().getHeight())) {

					int damage = e.getAttacks().get(j).getDamage();

					player.takeDamage(damage);

					// Shots dealing exactly 1 or 14 damage stay in the list after a hit, so they
					// can damage the player again on later checks while they still overlap; every
					// other shot is removed on impact.
					if (damage != 1 && damage != 14) {
						e.getAttacks().remove(j);
					}

				}
			}

		}

	}

	private void handleSpecialCase(Enemy e, IAttack a) {

		// Armageddon and Turret enemies receive the attack that hit them through reflectDamage
		// after its damage has been applied.
		if (e instanceof Armageddon) {
			((Armageddon) e).reflectDamage(a);
		}

		if (e instanceof Turret) {
			((Turret) e).reflectDamage(a);
		}

	}

}
