/*
 * Reads the default display's pixel size and density once and keeps them in one lazily created
 * shared instance.
 */
package dk.telrevia.servoterra;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class Screen {

	private static Screen screen;
	private Point screenSize;
	private float density;

	public Screen(Context context) {

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		
		Display display = wm.getDefaultDisplay();

		screenSize = new Point();
		display.getSize(screenSize);
		
		density = context.getResources().getDisplayMetrics().density;
	}

	public static Screen getScreen(Context context) {
		
		// Only the first call's context is used, so later callers may pass null but the first call
		// must not.
		if (screen == null) {
			screen = new Screen(context);
		}
		return screen;
	}

	public Point getScreenSize() {
		return screenSize;
	}
	
	public float getDensity() {
		return density;
	}
}
