package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.background.CreateBackground;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.StarDestroyer;
import dk.telrevia.servoterra.enemy_movement.StraightMovement;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.map.Map;
import dk.telrevia.servoterra.player.HealthBar;
import dk.telrevia.servoterra.player.Player;
import dk.telrevia.servoterra.player.PlayerProfile;
import dk.telrevia.servoterra.shop.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4 to 6 and the lock rule: stage 1 as StartLevel builds it, driven frame by frame by the
 * view as the loop drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	private Game game;
	private GameView view;
	private StageOne stage;
	private Player player;
	private PlayerProfile profile;

	@Before
	public void startStageOne() throws Exception {
		game = Host.startGame().get();
		view = Host.view(game);
		profile = PlayerProfile.getPlayerProfile(null);
		stage = new StageOne();
		enterStage();
	}

	/** A Level over the stage, with a Player built from the profile as it stands now. */
	private void enterStage() throws Exception {
		Level level = new Level(CreateBackground.getBackgroundOne(), stage, view, 1);
		view.setGameComponent(level);
		player = Host.get(level, Player.class);
	}

	@Test
	public void theStageSendsItsEnemiesAndTheShipShootsThemAndCollectsTheirMoney() throws Exception {
		assertEquals(new Point(160, 235), player.getPosition());
		Host.frames(view, 300);
		// the first fighter comes at x 32; its centre is 52
		Host.tap(view, 52, 400);
		assertEquals(52, Player.targetX);
		assertEquals(1, Player.clicks.size());
		Host.frames(view, 160);
		// it stops once within 2% of the screen's width (6 px) of the target
		assertTrue(Math.abs(player.getPosition().x - 52) < 6 && Math.abs(player.getPosition().y - 400) < 6);
		assertTrue(stage.getEnemies().isEmpty());
		Host.frames(view, 1);
		assertEquals(2, stage.getEnemies().size());
		Enemy fighter = stage.getEnemies().get(0);

		assertFalse(shadowOf(Host.effects()).wasResourcePlayed(R.raw.explosion));
		// Medium at level 1 gives a fighter armor 10 and health 10: four shots of 5
		for (int i = 0; i < 30 && stage.getEnemies().contains(fighter); i++) {
			Host.frames(view, 1);
		}
		assertFalse("shot down", stage.getEnemies().contains(fighter));
		assertTrue(shadowOf(Host.effects()).wasResourcePlayed(R.raw.explosion));
		assertFalse(shadowOf(Host.effects()).wasResourcePlayed(R.raw.money_pickup));
		assertEquals(1, stage.getMoney().size());
		Money dropped = stage.getMoney().get(0);
		for (int i = 0; i < 150 && stage.getMoney().contains(dropped); i++) {
			Host.frames(view, 1);
		}
		assertEquals(dropped.getWorth(), player.getMoneyCollected());
		assertTrue(shadowOf(Host.effects()).wasResourcePlayed(R.raw.money_pickup));
	}

	@Test
	@Config(qualifiers = "420dpi")
	public void theShipMovesAtItsScreensSpeedAtADensityNotListed() {
		Point start = new Point(player.getPosition());
		Host.tap(view, start.x, 0);
		Host.frames(view, 1);
		// 420 dpi / 40 = 10 pixels a frame
		assertEquals(start.y - 10, player.getPosition().y);
	}

	@Test
	public void theSideCannonsFireAPairOfEqualShots() throws Exception {
		profile.addSideCannons();
		enterStage();
		Host.frames(view, 7);
		List<IAttack> shots = player.getAttacks();
		// the main shot and the two side shots, each 5
		assertEquals(3, shots.size());
		for (IAttack shot : shots) {
			assertEquals(5, shot.getDamage());
		}
	}

	@Test
	public void theShipStaysOnScreen() {
		Host.tap(view, 0, 470);
		Host.frames(view, 100);
		assertEquals(new Point(20, 450), player.getPosition());
	}

	@Test
	public void killingTheBossSavesTheRunThenTheMapAndShopComeBack() throws Exception {
		collect(120);
		player.takeDamage(30);
		// a boss right above the ship, with 5 health left
		stage.getEnemies().add(boss(new Point(110, 0), 5));
		Host.frames(view, 30);
		assertTrue(Player.finishedLevel);
		assertEquals(1, profile.atLevel);
		Host.frames(view, 140);

		assertEquals(120, profile.money);
		assertEquals(2, profile.atLevel);
		assertEquals(70, profile.armor);
		assertTrue(view.getMapActive());
		GameTest.assertStarted(Shop.class, game);
	}

	@Test
	public void losingReturnsToTheMapAndShopSavingNothing() throws Exception {
		collect(120);
		// a boss on the ship: each frame of contact deals 1000
		stage.getEnemies().add(boss(new Point(110, 200), 1000));
		Host.frames(view, 2);
		assertTrue(Host.get(player, HealthBar.class).getHealth() <= 0);
		assertTrue(view.getMapActive());
		GameTest.assertStarted(Shop.class, game);
		assertEquals(0, profile.money);
		assertEquals(1, profile.atLevel);
		assertEquals(100, profile.armor);
	}

	@Test
	public void onlyUnlockedPlanetsStartTheirStage() throws Exception {
		view.setGameComponent(new Map(view));
		profile.increaseAtLevel(1);
		Host.tap(view, 112, 196);
		assertTrue("Zerox needs stage 3", view.getMapActive());
		Host.tap(view, 144, 314);
		assertFalse("Isis Kha is open at stage 2", view.getMapActive());
	}

	/** Money lying on the ship, collected on the next frame. */
	private void collect(int worth) {
		Bitmap coin = ImageFactory.getImageFactory(null).getImg("money");
		stage.getMoney().add(new Money(worth, new Point(152, 227), coin));
		Host.frames(view, 1);
		assertEquals(worth, player.getMoneyCollected());
	}

	private StarDestroyer boss(Point at, int health) {
		Bitmap image = ImageFactory.getImageFactory(null).getImg("starDestroyer");
		return new StarDestroyer(at, image, new StraightMovement(image.getWidth(), 320, 0), health, 0,
				player, stage.getMoney(), stage.getExplosions());
	}
}
