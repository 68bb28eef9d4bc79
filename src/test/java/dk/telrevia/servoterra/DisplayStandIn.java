package dk.telrevia.servoterra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dk.telrevia.servoterra.game.Host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's display, which Robolectric does not have: a SurfaceView's surface is a
 * Bitmap of the screen's size, and bringing it up calls the view's surfaceCreated callbacks as the
 * phone does.
 */
@Implements(SurfaceView.class)
public class DisplayStandIn extends ShadowSurfaceView {
	private final Surface surface = new Surface();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return surface;
	}

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return surface;
	}

	/** Creates the surface of a view that uses this shadow; its loop starts drawing. */
	public static Surface bringUp(SurfaceView view) {
		Surface s = (Surface) view.getHolder();
		for (SurfaceHolder.Callback callback : s.getCallbacks()) {
			callback.surfaceCreated(s);
		}
		return s;
	}

	public static class Surface extends FakeSurfaceHolder {
		private Bitmap bitmap;

		@Override
		public Canvas lockCanvas() {
			if (bitmap == null) {
				bitmap = Host.screen();
			}
			return new Canvas(bitmap);
		}

		/** A copy of the last frame, taken between frames. */
		public Bitmap frame() {
			synchronized (this) {
				return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
		}
	}
}
