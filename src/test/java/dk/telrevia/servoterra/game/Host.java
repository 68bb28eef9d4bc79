package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the tests and the start command: the game started as the phone starts it, its view,
 * frames drawn by the view, and taps.
 */
public class Host {
	/**
	 * Starts Game as on a first start. Robolectric keeps static fields from test to test, so the
	 * shared instances are dropped first and Game makes them anew from this run's context. The
	 * phone's audio is stood in for by Robolectric's media player, with every sound a second long,
	 * and its sound pool, told here that the four effects SoundFactory asked for are loaded, as the
	 * phone's loader tells it once they are ready.
	 */
	public static ActivityController<Game> startGame() throws Exception {
		for (Class<?> type : new Class<?>[] {PlayerProfile.class, ImageFactory.class, SoundFactory.class, Screen.class}) {
			Field shared = field(type, type);
			shared.set(null, null);
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		ShadowSoundPool pool = shadowOf(effects());
		for (int sound : new int[] {R.raw.button, R.raw.explosion, R.raw.player_hit, R.raw.money_pickup}) {
			pool.notifyResourceLoaded(sound, true);
		}
		return game;
	}

	/** The sound pool of SoundFactory, which plays the effects. */
	public static SoundPool effects() throws Exception {
		return get(SoundFactory.getSoundFactory(null), SoundPool.class);
	}

	private static Field field(Class<?> owner, Class<?> type) {
		for (Field f : owner.getDeclaredFields()) {
			if (f.getType() == type) {
				f.setAccessible(true);
				return f;
			}
		}
		throw new IllegalArgumentException(owner + " holds no " + type);
	}

	/** The part of the given type that the object keeps to itself, e.g. a Level's Player. */
	public static <T> T get(Object object, Class<T> type) throws Exception {
		return type.cast(field(object.getClass(), type).get(object));
	}

	public static GameView view(Game game) {
		return (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The music player of SoundFactory. */
	public static MediaPlayer music() throws Exception {
		return get(SoundFactory.getSoundFactory(null), MediaPlayer.class);
	}

	/** A blank bitmap of the screen's size. */
	public static Bitmap screen() {
		Point size = Screen.getScreen(null).getScreenSize();
		return Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
	}

	/** Has the view draw n frames, as the loop does. */
	public static void frames(GameView view, int n) {
		Canvas canvas = new Canvas(screen());
		for (int i = 0; i < n; i++) {
			view.onDraw(canvas);
		}
	}

	/** A finger down and up at x, y, then what the main thread was handed (a click) runs. */
	public static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		ShadowLooper.idleMainLooper();
	}
}
