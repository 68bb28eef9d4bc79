/*
 * Builds Difficulty objects for stages 1 and 3 and checks the health and armor pair returned for
 * each enemy name, first under the default setting and then after switching to Easy and Hard. A
 * fresh object then shows that the last setting was kept.
 */
package dk.telrevia.servoterra.game_mechanics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

/** Enemy health and armor by difficulty and by the stage reached. */
@RunWith(RobolectricTestRunner.class)
public class DifficultyTest {
	@Test
	public void valuesFollowTheDifficultyAndGrowWithTheStageButNotForBosses() {
		Difficulty first = new Difficulty(RuntimeEnvironment.getApplication(), 1);
		assertArrayEquals(new Integer[] {10, 10}, first.getHealthAndArmor("fighter"));
		assertArrayEquals(new Integer[] {350, 350}, first.getHealthAndArmor("starDestroyer"));

		Difficulty third = new Difficulty(RuntimeEnvironment.getApplication(), 3);
		// From stage 1 to stage 3 ordinary enemies grow, while starDestroyer stays at 350 and 350
		// under the default setting.
		assertArrayEquals(new Integer[] {19, 39}, third.getHealthAndArmor("marauder"));
		assertArrayEquals(new Integer[] {350, 350}, third.getHealthAndArmor("starDestroyer"));
		third.setDifficulty("Easy");
		assertArrayEquals(new Integer[] {19, 9}, third.getHealthAndArmor("fighter"));
		assertArrayEquals(new Integer[] {200, 200}, third.getHealthAndArmor("starDestroyer"));
		third.setDifficulty("Hard");
		assertArrayEquals(new Integer[] {29, 29}, third.getHealthAndArmor("fighter"));
		assertArrayEquals(new Integer[] {750, 750}, third.getHealthAndArmor("grimReaper"));

		// A new object for the same stage still returns the Hard fighter pair, so setDifficulty
		// stores the choice outside the object; an unknown name gives null.
		Difficulty saved = new Difficulty(RuntimeEnvironment.getApplication(), 3);
		assertArrayEquals(new Integer[] {29, 29}, saved.getHealthAndArmor("fighter"));
		assertNull(saved.getHealthAndArmor("unknown"));
	}
}
