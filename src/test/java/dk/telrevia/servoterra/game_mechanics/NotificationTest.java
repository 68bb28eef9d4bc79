/*
 * Drives a Notification one frame for each notify call and records whether any white pixel
 * appeared. This builds a 40-character pattern of shown and hidden frames.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import dk.telrevia.servoterra.game.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A notification flashes, 16 frames shown and 14 hidden, for the frames it was given. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	@Test
	public void aNotificationFlashesForItsDuration() throws Exception {
		Host.startGame();
		Notification notification = new Notification();
		notification.setNotification("Stage 1", "Good Luck", 40);
		StringBuilder shown = new StringBuilder();
		for (int frame = 1; frame <= 40; frame++) {
			shown.append(drawn(notification) ? '#' : '.');
			assertTrue(notification.getIsActive());
		}
		assertEquals("################..............##########", shown.toString());
		// The pattern ends partway through a second flash, after 10 shown frames. The 41st call
		// draws nothing and leaves the notification inactive.
		assertFalse(drawn(notification));
		assertFalse(notification.getIsActive());
	}

	private static boolean drawn(Notification notification) {
		// A new bitmap for each call keeps pixels from earlier frames out of the scan. Only rows
		// 178 and 225 are checked for white.
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		notification.notify(new Canvas(bitmap));
		for (int x = 0; x < 320; x++) {
			if (bitmap.getPixel(x, 188 - 10) == Color.WHITE || bitmap.getPixel(x, 235 - 10) == Color.WHITE) {
				return true;
			}
		}
		return false;
	}
}
