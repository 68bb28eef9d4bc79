/*
 * Drives the Settings activity by clicking its buttons. It then checks the shared profile, the
 * Host music and effect players, and what a freshly built profile reads back. The steps run as one
 * sequence, so each check depends on the ones before it; for example, sound is back on before the
 * difficulty click.
 */
package dk.telrevia.servoterra.settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.game.Host;
import dk.telrevia.servoterra.player.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: sound, difficulty, credits, reset and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void theSettingsAreSavedAndTakeEffect() throws Exception {
		Host.startGame();
		PlayerProfile profile = PlayerProfile.getPlayerProfile(null);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertTrue(Host.music().isPlaying());

		settings.findViewById(R.id.settings_sound_off).performClick();
		assertFalse(profile.soundEnabled);
		assertFalse(Host.music().isPlaying());
		settings.findViewById(R.id.settings_credits_button).performClick();
		// The credits click here only probes the effect player. It must come after sound is turned
		// off to show that clicks are silent then.
		assertFalse("no effect with the sound off", shadowOf(Host.effects()).wasResourcePlayed(R.raw.button));
		settings.findViewById(R.id.settings_sound_on).performClick();
		assertTrue(profile.soundEnabled);
		assertTrue(Host.music().isPlaying());

		assertEquals(Color.CYAN, background(settings, R.id.difficulty_medium));
		settings.findViewById(R.id.difficulty_hard).performClick();
		// Sound is on again by now, so a recorded button effect is expected.
		assertTrue(shadowOf(Host.effects()).wasResourcePlayed(R.raw.button));
		assertEquals(Color.CYAN, background(settings, R.id.difficulty_hard));
		// The old choice loses its ColorDrawable, so the background helper, which casts, would
		// throw here; an instanceof check is used instead.
		assertFalse(settings.findViewById(R.id.difficulty_medium).getBackground() instanceof ColorDrawable);
		assertEquals("Hard", profile.getDifficulty().getDifficulty());
		assertEquals(20, (int) profile.getDifficulty().getHealthAndArmor("fighter")[0]);

		settings.findViewById(R.id.settings_credits_button).performClick();
		TextView credits = settings.findViewById(R.id.settings_show_credits);
		assertTrue(credits.getText().toString().startsWith("All the artwork is from opengameart.org"));

		profile.calculateMoney(500);
		profile.increaseAtLevel(1);
		settings.findViewById(R.id.reset_game).performClick();
		PlayerProfile restarted = new PlayerProfile(RuntimeEnvironment.getApplication());
		assertEquals(0, restarted.money);
		assertEquals(1, restarted.atLevel);
		// Reset also puts the difficulty back to Medium, not only the money and the stage.
		assertEquals("Medium", restarted.getDifficulty().getDifficulty());

		settings.findViewById(R.id.back_to_map).performClick();
		assertTrue(settings.isFinishing());
	}

	private static int background(Settings settings, int button) {
		// Throws ClassCastException if the button's background is not a ColorDrawable.
		return ((ColorDrawable) settings.findViewById(button).getBackground()).getColor();
	}
}
