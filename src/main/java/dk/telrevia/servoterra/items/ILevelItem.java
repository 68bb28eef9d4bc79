/*
 * Common contract for drawable level items, exposing their image and current position.
 */
package dk.telrevia.servoterra.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

public interface ILevelItem {
	public void draw(Canvas canvas);
	public Bitmap getImg();
	public Point getPosition();
}
