package dk.telrevia.servoterra.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

/**
 * Money collectable
 */
public class Money implements ILevelItem {
	
	private int worth;
	private Point position;
	private Bitmap img;
	
	/**
	 * Create a piece of money
	 * @param price
	 * @param position
	 * @param img
	 */
	public Money(int price, Point position, Bitmap img){
		this.worth = price;
		this.position = position;
		this.img = img;
	}
	
	/**
	 * Draw this money and drift downward continuously
	 */
	public void draw(Canvas canvas){
		// Drawing comes before the move, so each frame shows the old position and then shifts it.
		canvas.drawBitmap(img, position.x, position.y, null);
		driftDownward();
	}
	
	/**
	 * Drift downward
	 */
	private void driftDownward(){
		// This changes the same Point that getPosition returns. The fractional step is cut off
		// when added to the int y: speed 3 gives 10 + 2.4 = 12.
		position.y += MovementSpeed.speed * 0.8;
	}
	
	public Bitmap getImg(){
		return img;
	}
	
	public Point getPosition(){
		return position;
	}
	
	public int getWorth(){
		return worth;
	}
}
