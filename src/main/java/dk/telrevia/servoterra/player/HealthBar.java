/*
 * Draws the health gauge as a rectangle on the left edge, 3% of the screen wide and half its
 * height tall, starting at 100 health. Player shrinks it by moving the start point down.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public class HealthBar
{
	private Point startPos = new Point(0, 0);
	private Point endPos;
	
	private int health;
	
	private Paint paint;
	
	public HealthBar(Point dimensions)
	{				
		endPos = new Point((int)(dimensions.x * 0.03), (int)(dimensions.y * 0.5));
		
		health = 100;
		
		paint = new Paint();
		paint.setColor(Color.parseColor("#36b609"));
	}
	
	public void draw(Canvas c)
	{
		// Once health is 20 or below, the paint switches to a second color, and nothing here sets
		// it back.
		if(health <= 20)
		{
			paint.setColor(Color.parseColor("#750000"));
		}
		// At zero or negative health nothing is drawn.
		if(health > 0)
			c.drawRect(startPos.x, startPos.y, endPos.x, endPos.y, paint);
	}
	
	public int getHealth()
	{
		return health;
	}
	
	public void setHealth(int factor)
	{
		health = factor;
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
