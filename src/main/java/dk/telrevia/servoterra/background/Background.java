/*
 * Holds background images and, on each draw, scrolls every one down by a fifth of the shared
 * movement speed, moves it back above the top once it passes the bottom edge, then paints it.
 */
package dk.telrevia.servoterra.background;

import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

import java.util.LinkedList;
import java.util.List;

public class Background {

	private List<BackgroundImage> bgImgs;
	
	public Background() {
		
		bgImgs = new LinkedList<BackgroundImage>();
	}
	
	public void draw(Canvas canvas) {
		
		for (BackgroundImage bi : bgImgs) {
			
			// The compound assignment casts the sum back to int, which truncates; a speed of 10
			// gives 2 pixels a frame.
			bi.getPosition().y += (MovementSpeed.speed * 0.2);
			
			// Wrap around to the top once the image leaves the bottom of the screen
			if (bi.getPosition().y > Screen.getScreen(null).getScreenSize().y) {
				bi.getPosition().y = 0 - bi.getImg().getHeight();
			}
			
			canvas.drawBitmap(bi.getImg(), bi.getPosition().x, bi.getPosition().y, null);
		}
	}
	
	public void addImage(BackgroundImage bgImage) {
		
		bgImgs.add(bgImage);
	}
}
