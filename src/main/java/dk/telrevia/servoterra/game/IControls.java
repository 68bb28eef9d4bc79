package dk.telrevia.servoterra.game;

import android.graphics.Canvas;

/**
 * Interface for controls. Section of screen that can be touched and draws a controller.
 *
 */
public interface IControls {
	/**
	 * x and y are the touch position in view pixels.
	 */
	void buttonPress(int x, int y, boolean onlyShooting);
	void buttonRelease();
	void draw(Canvas canvas);
	int getTopButtonY();
}
