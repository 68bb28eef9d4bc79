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
		case 120: speed = 3;
		break;
		case 160: speed = 4;
		break;
		case 240: speed = 6;
		break;
		case 320: speed = 8;
		break;
		case 480: speed = 12;
		break;
		case 640: speed = 16;
		break;
		default: speed = densityDpi / 40;
		}

        Log.i(TAG, "" + speed);
	}
}
