/*
 * Draws the armor gauge as a filled rectangle down the right edge of the screen, starting from the
 * armor saved in PlayerProfile. Player shrinks it on damage by moving the start point's y down
 * through the Point that getStartPos returns.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public class ArmorBar
{
	private Point startPos;
	private Point endPos;
	
	private int armor;
	
	private Paint paint;
	
	public ArmorBar(Point dimensions)
	{		
		// The bar is 3% of the screen width and half its height; e.g. a 1000 x 1600 screen gives x
		// from 970 to 1000 and y from 0 to 800.
		startPos = new Point(dimensions.x - (int)(dimensions.x * 0.03), 0);
		endPos = new Point(dimensions.x, (int)(dimensions.y * 0.5));
		
		armor = PlayerProfile.getPlayerProfile(null).armor;
		
		paint = new Paint();
		paint.setColor(Color.parseColor("#615959"));
	}
	
	public void draw(Canvas c)
	{
		if(armor > 0)
			c.drawRect(startPos.x, startPos.y, endPos.x, endPos.y, paint);
	}
	
	public int getArmor()
	{
		return armor;
	}
	
	public void setArmor(int factor)
	{
		armor = factor;
	}
	
	public Point getStartPos()
	{
		return startPos;
	}
	
	public Point getEndPos()
	{
		return endPos;
	}
}
