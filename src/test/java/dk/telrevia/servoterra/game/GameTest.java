/*
 * Drives Game under Robolectric through Host and checks several things: the tutorial prompt and
 * its saved flag, which activity each map tap starts, the Tutorial screen, what pausing and
 * resuming do to the loop, the music and the view, and how a surface that is destroyed and made
 * again gets its loop. Started activities are read from the shadow's queue, and each assertStarted
 * call consumes one intent, so the checks must follow the order of the taps.
 */
package dk.telrevia.servoterra.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import dk.telrevia.servoterra.DisplayStandIn;
import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.player.PlayerProfile;
import dk.telrevia.servoterra.settings.Settings;
import dk.telrevia.servoterra.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3, 9 and 10: the first-start prompt, the map's taps, the tutorial, pause and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayStandIn.class)
public class GameTest {
	@Test
	public void theFirstStartRecommendsTheTutorialOnce() throws Exception {
		Game game = Host.startGame().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tutorial", shadowOf(prompt).getTitle());
		// Declining runs the dismissal through the main looper; after that, no activity may have
		// been started.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(game).getNextStartedActivity());

		Host.startGame();
		// No new dialog was made, so the latest one is still the first prompt, because the decline
		// was saved.
		assertSame("a restart reads the saved flag", prompt, ShadowAlertDialog.getLatestAlertDialog());

		// Clearing the flag makes the next start prompt again, and accepting that prompt starts
		// Tutorial.
		PlayerProfile.getPlayerProfile(null).setShownTutorial(false);
		game = Host.startGame().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertStarted(Tutorial.class, game);
	}

	@Test
	public void mapTapsOpenTheStationSettingsAndTutorialAndLockedPlanetsStayShut() throws Exception {
		Game game = Host.startGame().get();
		GameView view = Host.view(game);
		// Each tap is matched with assertStarted at once, before the next tap can queue another
		// intent.
		Host.tap(view, 200, 400);
		assertStarted(Shop.class, game);
		Host.tap(view, 40, 50);
		assertStarted(Settings.class, game);
		Host.tap(view, 288, 220);
		assertStarted(Tutorial.class, game);
		Host.tap(view, 144, 314);
		// A null intent means the tap on this planet started nothing, and the map stays the active
		// component.
		assertNull("Isis Kha is locked", shadowOf(game).getNextStartedActivity());
		assertTrue(view.getMapActive());
	}

	@Test
	public void theTutorialShowsItsImagesRotatedAndBackClosesIt() throws Exception {
		Host.startGame();
		Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
		BitmapDrawable ship = (BitmapDrawable) ((ImageView) tutorial.findViewById(R.id.tutorial_player)).getDrawable();
		BitmapDrawable shot = (BitmapDrawable) ((ImageView) tutorial.findViewById(R.id.tutorial_attack_3)).getDrawable();
		// the shot, 4 by 12, turned a quarter
		assertEquals(12, shot.getBitmap().getWidth());
		assertEquals(4, shot.getBitmap().getHeight());
		// The ship image is checked by its width only.
		assertEquals(40, ship.getBitmap().getWidth());
		assertTrue(tutorial.findViewById(R.id.tutorial_bg).getBackground() instanceof BitmapDrawable);
		tutorial.findViewById(R.id.back_to_map_tutorial).performClick();
		// The back button finishes Tutorial; Robolectric reports that as isFinishing.
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void pausingStopsTheMapLoopAndDropsAStageForANewGame() throws Exception {
		ActivityController<Game> controller = Host.startGame();
		GameView view = Host.view(controller.get());
		DisplayStandIn.bringUp(view);
		controller.pause();
		// The join is bounded, so a loop that pause failed to stop shows up as a failing isAlive
		// check.
		view.getGameLoopThread().join(2000);
		assertFalse(view.getGameLoopThread().isAlive());
		assertFalse(Host.music().isPlaying());

		controller.resume();
		GameView resumed = Host.view(controller.get());
		// Resume builds a new GameView, so the view fetched before the pause is no longer the one
		// on screen.
		assertNotSame(view, resumed);
		assertTrue(resumed.getMapActive());

		// The tap enters a stage. Pausing during a stage then starts a fresh Game and finishes
		// this one.
		Host.tap(resumed, 64, 408);
		assertFalse(resumed.getMapActive());
		controller.pause();
		assertStarted(Game.class, controller.get());
		assertTrue("the stage's Game makes way for the new one", controller.get().isFinishing());
	}

	@Test
	public void aSurfaceThatComesBackOnTheSameViewGetsANewLoop() throws Exception {
		GameView view = Host.view(Host.startGame().get());
		DisplayStandIn.Surface surface = DisplayStandIn.bringUp(view);
		GameLoopThread first = view.getGameLoopThread();
		for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
			// surfaceDestroyed is called directly here. The isAlive check follows with no join, so
			// the callback must have ended the first thread by the time it returns.
			callback.surfaceDestroyed(surface);
		}
		assertFalse(first.isAlive());
		DisplayStandIn.bringUp(view);
		GameLoopThread second = view.getGameLoopThread();
		assertTrue(second.isAlive());
		// The second loop is stopped and joined so that it does not keep drawing after the test.
		second.setRunning(false);
		second.join(2000);
	}

	static void assertStarted(Class<?> activity, Game game) {
		// If nothing was started this is null, and getComponent throws, which fails the test.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(activity.getName(), started.getComponent().getClassName());
	}
}
