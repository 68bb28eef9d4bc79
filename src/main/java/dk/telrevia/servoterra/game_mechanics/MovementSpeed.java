package dk.telrevia.servoterra.game_mechanics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class MovementSpeed {
	private static final String TAG = "dk.telrevia.servoterra";

    /** The devices movement speed **/
	public static int speed;
	
	/** Sets the movement speed based on the dpi of the screen.
	 */
	
	public static void setSpeed(Context con){
		
		//Getting the screen density in dpi
		DisplayMetrics metrics = con.getResources().getDisplayMetrics();
		// The speed comes out as densityDpi / 40, so 160 dpi gives 4.
		int densityDpi = metrics.densityDpi;
		
		switch (densityDpi){
		case DisplayMetrics.DENSITY_LOW: speed = 3;
		break;
		case DisplayMetrics.DENSITY_MEDIUM: speed = 4;
		break;
		case DisplayMetrics.DENSITY_HIGH: speed = 6;
		break;
		case DisplayMetrics.DENSITY_XHIGH: speed = 8;
		break;
		case DisplayMetrics.DENSITY_XXHIGH: speed = 12;
		break;
		case DisplayMetrics.DENSITY_XXXHIGH: speed = 16;
		break;
		default: speed = densityDpi / 40;
		}

        Log.i(TAG, "" + speed);
	}
}
