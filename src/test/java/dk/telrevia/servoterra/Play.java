package dk.telrevia.servoterra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import dk.telrevia.servoterra.game.Game;
import dk.telrevia.servoterra.game.GameView;
import dk.telrevia.servoterra.game.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner, a stand-in for the phone's screen and touch: it launches Game under
 * Robolectric as the phone does, brings up the GameView's surface (DisplayStandIn) so that the
 * game's own GameLoopThread draws the frames, and plays the steps of -Dtaps, separated by ";": a
 * tap "x,y" on what is in front (a showing dialog, else the activity the game last started, else
 * the game), or a wait in milliseconds. After each step it prints what is in front and any new
 * toast or dialog, and writes a PNG of it under target/play/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayStandIn.class)
public class Play {
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	private DisplayStandIn.Surface surface;
	private AlertDialog dialog;
	private int toasts;

	@Test
	public void play() throws Exception {
		screens.push(Host.startGame());
		surface = DisplayStandIn.bringUp(Host.view((Game) front()));
		Thread.sleep(200);
		int step = 0;
		show(step++, "start");
		for (String s : System.getProperty("taps", "").split(";")) {
			s = s.trim();
			if (s.isEmpty()) {
				continue;
			}
			if (s.contains(",")) {
				String[] xy = s.split(",");
				tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
				Thread.sleep(100);
			} else {
				Thread.sleep(Long.parseLong(s));
			}
			follow();
			show(step++, s);
		}
		if (front() instanceof Game) {
			Host.view((Game) front()).getGameLoopThread().setRunning(false);
			Host.view((Game) front()).getGameLoopThread().join();
		}
	}

	private Activity front() {
		return screens.peek().get();
	}

	private boolean dialogShowing() {
		return dialog != null && dialog.isShowing();
	}

	private void tap(float x, float y) {
		if (dialogShowing()) {
			View window = dialog.getWindow().getDecorView();
			Host.tap(window, x - left(window), y - top(window));
		} else if (front() instanceof Game) {
			Host.tap(Host.view((Game) front()), x, y);
		} else {
			Host.tap(front().getWindow().getDecorView(), x, y);
		}
	}

	/** A dialog's window stands in the middle of the screen, as on the phone. */
	private int left(View window) {
		return (Screen.getScreen(null).getScreenSize().x - window.getWidth()) / 2;
	}

	private int top(View window) {
		return (Screen.getScreen(null).getScreenSize().y - window.getHeight()) / 2;
	}

	/** Opens what the game started and closes what finished, as the phone does. */
	private void follow() throws Exception {
		ShadowLooper.idleMainLooper();
		while (screens.size() > 1 && front().isFinishing()) {
			screens.pop().pause().stop().destroy();
			screens.peek().restart().resume();
			bringUpGame();
		}
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			screens.peek().pause().stop();
			Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
			screens.push(Robolectric.buildActivity(type, started).setup());
			bringUpGame();
			ShadowLooper.idleMainLooper();
		}
	}

	private void bringUpGame() throws InterruptedException {
		if (front() instanceof Game) {
			surface = DisplayStandIn.bringUp(Host.view((Game) front()));
			Thread.sleep(100);
		}
	}

	private void show(int step, String what) throws Exception {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		if (latest != dialog && latest != null && latest.isShowing()) {
			dialog = latest;
			System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		Bitmap screen = front() instanceof Game ? surface.frame() : null;
		if (screen == null) {
			screen = draw(front().getWindow().getDecorView());
		}
		if (dialogShowing()) {
			Canvas canvas = new Canvas(screen);
			canvas.drawColor(Color.argb(128, 0, 0, 0));
			View window = dialog.getWindow().getDecorView();
			canvas.translate(left(window), top(window));
			window.draw(canvas);
		}
		File png = new File("target/play/step-" + step + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("step " + step + " (" + what + "): " + front().getClass().getSimpleName()
				+ (dialogShowing() ? " with dialog" : "") + " -> " + png);
	}

	private static Bitmap draw(View view) {
		Bitmap bitmap = Host.screen();
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
