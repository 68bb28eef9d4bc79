/*
 * Changes the shared profile through its methods, then reads a second PlayerProfile built from the
 * application to check what was stored. The expected values assume a start of money 0, stage 1,
 * armor 100, the first damage and speed tier, and no weapons.
 */
package dk.telrevia.servoterra.player;

import dk.telrevia.servoterra.game.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 11 and the profile's rules: upgrade tiers, stages reached, repairs and reset. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {
	private PlayerProfile profile;

	@Before
	public void start() throws Exception {
		Host.startGame();
		// Every test changes this profile, obtained after Host.startGame; restart builds a
		// separate instance that sees only stored values.
		profile = PlayerProfile.getPlayerProfile(null);
	}

	private static PlayerProfile restart() {
		return new PlayerProfile(RuntimeEnvironment.getApplication());
	}

	@Test
	public void aNewProfileReadsBackWhatWasSaved() {
		profile.calculateMoney(300);
		profile.increaseAtLevel(1);
		profile.upgradeDamage();
		profile.upgradeSpeed();
		profile.addMissiles();
		profile.addSideCannons();
		profile.updateArmor(55);
		profile.setSoundEnabled(false);
		profile.setShownTutorial(true);
		profile.getDifficulty().setDifficulty("Easy");

		PlayerProfile read = restart();
		// calculateMoney adds its argument to the money, so a start of 0 gives 300.
		assertEquals(300, read.money);
		assertEquals(2, read.atLevel);
		assertEquals(2, read.damageBoost);
		assertEquals(1.2, read.speedBoost, 0);
		assertTrue(read.hasMissiles && read.hasSideCannons);
		assertEquals(55, read.armor);
		assertFalse(read.soundEnabled);
		assertTrue(read.shownTutorial);
		assertEquals("Easy", read.getDifficulty().getDifficulty());
	}

	@Test
	public void upgradesComeInTwoTiers() {
		profile.upgradeDamage();
		assertEquals(2, profile.damageBoost);
		profile.upgradeDamage();
		// Damage goes to 2 and then 3, and speed to 1.2 and then 1.5. Restart shows that the
		// second tier was stored.
		assertEquals(3, restart().damageBoost);
		profile.upgradeSpeed();
		assertEquals(1.2, profile.speedBoost, 0);
		profile.upgradeSpeed();
		assertEquals(1.5, restart().speedBoost, 0);
	}

	@Test
	public void onlyBeatingTheStageReachedUnlocksTheNext() {
		// increaseAtLevel moves up only when given the current stage. Passing 2 at stage 1 does
		// nothing, the first 1 takes the profile to 2, and the second 1 then does nothing.
		profile.increaseAtLevel(2);
		assertEquals(1, profile.atLevel);
		profile.increaseAtLevel(1);
		profile.increaseAtLevel(1);
		assertEquals(2, restart().atLevel);
	}

	@Test
	public void aRepairCostsTenAMissingArmorPoint() {
		profile.calculateMoney(1000);
		profile.updateArmor(60);
		// The cost is ten per missing point: (100 - 60) * 10 = 400, and paying it leaves 1000 -
		// 400 = 600.
		assertEquals(400, profile.getRepairCost());
		profile.repairShip();
		PlayerProfile read = restart();
		assertEquals(600, read.money);
		assertEquals(100, read.armor);
		assertEquals(0, read.getRepairCost());
	}

	@Test
	public void resetClearsTheProgress() {
		profile.calculateMoney(900);
		profile.increaseAtLevel(1);
		profile.addMissiles();
		profile.updateArmor(10);
		// resetToStart changes both the live profile and the stored values, as the two sets of
		// checks show.
		profile.resetToStart();
		assertEquals(0, profile.money);
		assertEquals(1, profile.atLevel);
		assertFalse(profile.hasMissiles);
		assertEquals(100, profile.armor);
		PlayerProfile read = restart();
		assertEquals(0, read.money);
		assertEquals(1, read.atLevel);
		assertFalse(read.hasMissiles);
		assertEquals(100, read.armor);
	}
}
