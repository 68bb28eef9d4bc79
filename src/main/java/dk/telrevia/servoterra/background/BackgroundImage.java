/*
 * Pairs a bitmap with a Point kept by reference, so Background moves the image by changing that
 * Point in place.
 */
package dk.telrevia.servoterra.background;

import android.graphics.Bitmap;
import android.graphics.Point;

public class BackgroundImage {

	private Bitmap img;
	private Point position;
	
	public BackgroundImage(Bitmap img, Point position)
	{
		this.img = img;
		this.position = position;
	}

	public Bitmap getImg() {
		return img;
	}

	public Point getPosition() {
		return position;
	}
}
