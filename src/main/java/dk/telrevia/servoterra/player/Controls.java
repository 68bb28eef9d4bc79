/*
 * Draws four direction buttons from bitmaps at stored coordinates and reports the up button's y as
 * the top button position, while touch presses and releases are ignored. The draw and
 * getTopButtonY methods read the bitmap and Point fields, so these need values before the first
 * draw. rotateBitmap builds a rotated copy of a bitmap through a rotation Matrix.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import dk.telrevia.servoterra.game.IControls;

public class Controls implements IControls
{
	private double leftY;
	private double rightY;
	private double upY;
	private double downY;
	private double leftRightX;
	
	private Bitmap up;
	private Bitmap down;
	private Bitmap left;
	private Bitmap right;
	
	private Point upCords;
	private Point downCords;
	private Point leftCords;
	private Point rightCords;
	
	public Controls()
	{
		createCoordinatesForButtons();
	}
	
	@Override
	public void draw(Canvas c)
	{		
		c.drawBitmap(up, upCords.x, upCords.y, null);
		c.drawBitmap(left, leftCords.x, leftCords.y, null);
		c.drawBitmap(right, rightCords.x, rightCords.y, null);
		c.drawBitmap(down, downCords.x, downCords.y, null);
	}
	
	@Override
	public void buttonPress(int x, int y, boolean down)
	{
		// does nothing
	}

	@Override
	public void buttonRelease()
	{
		// does nothing
	}

	@Override
	public int getTopButtonY()
	{
		return upCords.y;
	}

	private void createCoordinatesForButtons()
	{		
	}
	
	private Bitmap rotateBitmap(Bitmap original, float degrees)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);

		// createBitmap with the matrix returns a new rotated bitmap, and the final true turns on
		// filtering to smooth the rotated pixels.
		return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
	}
}
