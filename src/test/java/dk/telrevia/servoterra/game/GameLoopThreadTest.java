/*
 * Runs the real GameLoopThread on the DisplayStandIn surface and reads pixels from the frames it
 * draws: the map with a planet and the station, then the stage that a tap on that planet opens,
 * then checks that stopping the loop lets its thread end. The expected colours are sampled from
 * the drawables themselves, not written as fixed values.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dk.telrevia.servoterra.DisplayStandIn;
import dk.telrevia.servoterra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 and 3: the game's own loop draws the map, then stage 1 after a tap on its planet, and ends
 * when stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayStandIn.class)
public class GameLoopThreadTest {
	@Test
	public void theLoopDrawsTheMapThenTheStageTappedAndEndsWhenStopped() throws Exception {
		Game game = Host.startGame().get();
		GameView view = Host.view(game);
		assertTrue("map music plays", Host.music().isPlaying());
		// surfaceCreated is what starts the loop, so no frame exists before this call.
		DisplayStandIn.Surface surface = DisplayStandIn.bringUp(view);

		// The loop draws on its own thread, so the test polls for a frame with the map background
		// at 5,300 rather than reading one at once.
		Bitmap map = await(surface, 5, 300, colour(R.drawable.map_bg));
		assertEquals("Anu Tar", colour(R.drawable.red_planet), map.getPixel(64, 408));
		assertEquals("the station", colour(R.drawable.space_station), map.getPixel(256, 376));

		// This is the same point checked as the red planet above; after the tap the test waits for
		// opaque black at 280,400.
		Host.tap(view, 64, 408);
		Bitmap stage = await(surface, 280, 400, 0xFF000000);
		assertEquals("the ship at the centre", colour(R.drawable.player_ship), stage.getPixel(160, 250));

		GameLoopThread loop = view.getGameLoopThread();
		loop.setRunning(false);
		// The bounded join makes a loop that keeps running fail the assert instead of hanging the
		// test.
		loop.join(2000);
		assertFalse(loop.isAlive());
	}

	/** The first frame the loop draws with the given colour at x, y, waiting up to 5 seconds. */
	private static Bitmap await(DisplayStandIn.Surface surface, int x, int y, int colour) throws Exception {
		// 50 tries 100 ms apart give the five-second limit; frame() is null until the loop has
		// locked the canvas once.
		for (int i = 0; i < 50; i++) {
			Bitmap frame = surface.frame();
			if (frame != null && frame.getPixel(x, y) == colour) {
				return frame;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no frame drawn with " + Integer.toHexString(colour) + " at " + x + "," + y);
	}

	private static int colour(int drawable) {
		Bitmap image = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		// For example, a 40 by 40 image is sampled at 20,30.
		return image.getPixel(image.getWidth() / 2, image.getHeight() * 3 / 4);
	}
}
