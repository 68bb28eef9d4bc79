/*
 * Checks one call of CollisionDetection.testForCollisions at a time, over enemy, money and
 * explosion lists that belong to the test. Each enemy and the detector are handed the same lists,
 * so the removals and drops the rules make can be seen here directly. The Player's armor and
 * health are read from its bars through Host.get. The results are asserted as list contents and
 * bar values.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Armageddon;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.StarDestroyer;
import dk.telrevia.servoterra.enemy.Turret;
import dk.telrevia.servoterra.enemy_movement.StraightMovement;
import dk.telrevia.servoterra.game.Host;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.ArmorBar;
import dk.telrevia.servoterra.player.HealthBar;
import dk.telrevia.servoterra.player.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of a frame's hits: what leaves the screen, contact, shots on the ship and on enemies,
 * and the shields that send shots back. The ship is at the centre, 140..180 by 215..255.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionDetectionTest {
	/**
	 * These lists are passed to every enemy and to CollisionDetection, so the removals the
	 * detector makes can be seen through these references.
	 */
	private final List<Enemy> enemies = new ArrayList<>();
	private final List<Money> money = new ArrayList<>();
	private final List<Explosion> explosions = new ArrayList<>();
	private Player player;
	private CollisionDetection collisions;
	private Bitmap shot;

	@Before
	public void start() throws Exception {
		Host.startGame();
		// The damage test's numbers show that this player starts with 100 armor and 100 health.
		player = new Player(null, 1);
		// The screen size comes from Screen, which startGame sets up; 471 and 321 below are the
		// first points just past its edges.
		collisions = new CollisionDetection(player, enemies, Screen.getScreen(null).getScreenSize(), money);
		shot = ImageFactory.getImageFactory(null).getImg("normalAttack");
	}

	private <T extends Enemy> T add(Class<T> type, int x, int y, int life, int armor, String image) throws Exception {
		Bitmap img = ImageFactory.getImageFactory(null).getImg(image);
		// getConstructor needs a public constructor with exactly these eight parameter types;
		// otherwise it throws NoSuchMethodException and the test fails.
		T enemy = type.getConstructor(Point.class, Bitmap.class, dk.telrevia.servoterra.enemy_movement.Movement.class,
				int.class, int.class, Player.class, List.class, List.class)
				.newInstance(new Point(x, y), img, new StraightMovement(img.getWidth(), 320, 0), life, armor, player, money, explosions);
		enemies.add(enemy);
		return enemy;
	}

	private DirectionAttack attack(int x, int y, int damage) {
		return new DirectionAttack(shot, new Point(x, y), new Point(0, 0), damage);
	}

	private int armor() throws Exception {
		return Host.get(player, ArmorBar.class).getArmor();
	}

	private int health() throws Exception {
		return Host.get(player, HealthBar.class).getHealth();
	}

	@Test
	public void whatLeavesTheScreenIsDropped() throws Exception {
		// low starts at y 471, just below the screen. wide at x -101 is dropped, while aside at x
		// -50 is kept.
		Fighter low = add(Fighter.class, 10, 471, 10, 10, "fighter");
		Fighter wide = add(Fighter.class, -101, 10, 10, 10, "fighter");
		Fighter aside = add(Fighter.class, -50, 10, 10, 10, "fighter");
		// The player's shot sits one pixel above the screen and the enemy's shot one pixel past
		// the right edge, so both are removed.
		player.getAttacks().add(attack(10, -1, 5));
		aside.getAttacks().add(attack(321, 10, 5));
		money.add(new Money(5, new Point(10, 471), shot));
		money.add(new Money(5, new Point(10, -50), shot));
		collisions.testForCollisions();
		assertEquals(1, enemies.size());
		assertTrue(enemies.contains(aside));
		assertFalse(enemies.contains(low) || enemies.contains(wide));
		assertTrue(player.getAttacks().isEmpty());
		assertTrue(aside.getAttacks().isEmpty());
		assertEquals(1, money.size());
	}

	@Test
	public void aBossSurvivesContactOthersDieOfIt() throws Exception {
		// At 130,200 the kamikaze overlaps the ship's box. Contact removes it and costs 20 armor,
		// from 100 to 80.
		Kamikaze kamikaze = add(Kamikaze.class, 130, 200, 10, 10, "kamikaze");
		collisions.testForCollisions();
		assertFalse(enemies.contains(kamikaze));
		assertEquals(80, armor());
		// The boss's contact takes all 80 remaining armor. Health stays at 100, and the boss stays
		// in the list.
		StarDestroyer boss = add(StarDestroyer.class, 110, 200, 10, 10, "starDestroyer");
		collisions.testForCollisions();
		assertTrue(enemies.contains(boss));
		assertEquals(0, armor());
		assertEquals(100, health());
	}

	@Test
	public void enemyShotsOfDamageOneAndFourteenStayOnTheShip() throws Exception {
		// The fighter sits at 0,0, away from the ship, so only its shots, placed at 150,220 inside
		// the ship's box, act on the player.
		Fighter fighter = add(Fighter.class, 0, 0, 10, 10, "fighter");
		DirectionAttack one = attack(150, 220, 1);
		DirectionAttack fourteen = attack(150, 220, 14);
		DirectionAttack five = attack(150, 220, 5);
		fighter.getAttacks().add(one);
		fighter.getAttacks().add(fourteen);
		fighter.getAttacks().add(five);
		collisions.testForCollisions();
		assertEquals(80, armor());
		assertTrue(fighter.getAttacks().contains(one) && fighter.getAttacks().contains(fourteen));
		assertFalse(fighter.getAttacks().contains(five));
	}

	@Test
	public void theShipsArmorTakesHitsBeforeItsHealthAndTheBarsShrink() throws Exception {
		// Traced: 60 takes armor from 100 to 40. Then 50 takes it to 0, and the other 10 does not
		// reach health. Then 30 takes health from 100 to 70.
		player.takeDamage(60);
		assertEquals(40, armor());
		assertEquals(100, health());
		player.takeDamage(50);
		assertEquals(0, armor());
		assertEquals(100, health());
		player.takeDamage(30);
		assertEquals(70, health());

		Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		player.drawShip(new Canvas(frame));
		// bars half the screen high (235), on the left the health and on the right the armor
		int green = 0xFF36B609;
		// At 70 health the top of the left bar lies between y 60 and 80. With armor at 0, the
		// right bar leaves 315,200 empty.
		assertEquals(0, frame.getPixel(4, 60));
		assertEquals(green, frame.getPixel(4, 80));
		assertEquals(0, frame.getPixel(315, 200));
	}

	@Test
	public void anEnemysArmorTakesWholeHitsThenItsLifeThenItDropsMoney() throws Exception {
		Fighter fighter = add(Fighter.class, 140, 100, 10, 3, "fighter");
		// the excess of a hit on armor is lost
		fighter.takeDamage(5, enemies);
		fighter.takeDamage(5, enemies);
		assertTrue(enemies.contains(fighter));
		fighter.takeDamage(5, enemies);
		assertFalse(enemies.contains(fighter));
		// The explosion and the money both land in this test's lists, which were passed to the
		// fighter.
		assertEquals(1, explosions.size());
		// 0..199 plus the stage reached to the fourth power
		assertTrue(money.get(0).getWorth() >= 1 && money.get(0).getWorth() <= 200);
	}

	@Test
	public void shieldsOfArmageddonAndTurretSendShotsBack() throws Exception {
		// With life 1 and armor 0, either enemy would die from a hit of 5. Their survival shows
		// that the shield acted on the shot.
		Turret turret = add(Turret.class, 140, 20, 1, 0, "turret");
		Armageddon armageddon = add(Armageddon.class, 0, 100, 1, 0, "armageddon");
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// the shields come up on the 101st frame of a turret and the 301st of Armageddon
		for (int frame = 1; frame <= 301; frame++) {
			armageddon.draw(canvas);
			// The turret is drawn only on passes 201 to 301, which is 101 draws. Both shields are
			// therefore up after the last pass.
			if (frame > 200) {
				turret.draw(canvas);
			}
		}
		// The shots each enemy fired while drawn are counted first, so the +1 below is only the
		// returned shot.
		int turretShots = turret.getAttacks().size();
		int armageddonShots = armageddon.getAttacks().size();
		// The first shot lands on the turret at 140,20 and the second on Armageddon at 0,100.
		player.getAttacks().add(attack(150, 30, 5));
		player.getAttacks().add(attack(20, 120, 5));
		collisions.testForCollisions();
		assertTrue(enemies.contains(turret) && enemies.contains(armageddon));
		assertEquals(turretShots + 1, turret.getAttacks().size());
		assertEquals(armageddonShots + 1, armageddon.getAttacks().size());
		IAttack back = turret.getAttacks().get(turretShots);
		// The returned shot carries damage 2, not the 5 of the shot it turned back.
		assertEquals(2, back.getDamage());
		back.draw(canvas);
		// After one draw, the returned shot has moved from y 30 down the screen by twice the
		// movement speed.
		assertEquals(30 + 2 * MovementSpeed.speed, back.getPosition().y);
	}
}
