/*
 * Plays a three-frame sprite strip where the screen was touched. The constructor offsets the
 * target by half the player image size and shows the first third of the "click" image. Every
 * seventh draw call moves the source window one frame right, and once the window passes the
 * strip's end the object removes itself from Player.clicks.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import dk.telrevia.servoterra.game_mechanics.ImageFactory;

/**
 * Animated marker shown where the screen was touched.
 */
public class Click {
	private int imgWidth;
	private int imgHeight;

	private Bitmap img;

	private Rect src;
	private Rect dst;

	private int timer;

	public Click(int targetX, int targetY) {
		int tempTargetX = targetX - ImageFactory.getImageFactory(null).getImg("player").getWidth() / 2;
		int tempTargetY = targetY - ImageFactory.getImageFactory(null).getImg("player").getHeight() / 2;

		img = ImageFactory.getImageFactory(null).getImg("click");

		// The strip holds three equal frames side by side, so one frame is a third of the full
		// width.
		imgWidth = img.getWidth() / 3;
		imgHeight = img.getHeight();

		timer = 0;

		src = new Rect(0, 0, imgWidth, imgHeight);
		dst = new Rect(tempTargetX, tempTargetY, tempTargetX + imgWidth, tempTargetY + imgHeight);
	}

	public void draw(Canvas c) {
		c.drawBitmap(img, src, dst, null);
		timer++;

		if (timer % 7 == 0) {
			// move to next sprite
			src.left = src.left + imgWidth;
			src.right = src.right + imgWidth;
		}

		// After three advances (21 draws) src.left reaches the full width; e.g. with a width of
		// 300, left goes 0, 100, 200, 300.
		if (src.left == img.getWidth()) {
			// delete object
			try {
				Player.clicks.remove(this);
			} catch (Exception e) {
			}
		}
	}
}
