package dk.telrevia.servoterra.game;

import android.graphics.Canvas;

/**
 * A common interface for Map and Level, which are drawn on the surface. The same interface allows GameView to
 * handle controls without having to know which one of them currently is drawn.
 *
 */
public interface IGameComponent {
	void draw(Canvas canvas);
	/**
	 * GameView calls this on every touch without a null check.
	 */
	IControls getControls();
}
