package dk.telrevia.servoterra.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.player.PlayerProfile;

/**
 * A world/level which is shown on the map
 * The map is relative to screensize
 */
public class World {

	// VARIABLES ================================
	private Bitmap img;
	private String name;
	private Paint paint;
	private Point position;
	private int levelId;
	
	// CONSTRUCTOR ==============================
	/**
	 * New map-level
	 * @param img
	 * @param name
	 * @param position
	 * @param levelId
	 */
	public World(Bitmap img, String name, Point position, int levelId){
		this.img = img;
		this.name = name;
		this.position = position;
		this.levelId = levelId;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		
		// Locked worlds get a red name
		if(PlayerProfile.getPlayerProfile(null).atLevel < levelId){
			paint.setColor(Color.RED);
		}
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextAlign(Paint.Align.LEFT);
		// Text size scales with screen density: density 2 gives 30 px.
		paint.setTextSize(Screen.getScreen(null).getDensity() * 15);
	}
	
	// METHODS ==================================
	/**
	 * Draw level
	 * @param canvas
	 */
	public void draw(Canvas canvas){
		canvas.drawBitmap(img, position.x, position.y, null);
		
		// The text baseline sits one text height above the bitmap's top edge, so the name floats
		// above the image.
		canvas.drawText(name, 
				position.x, 
				position.y - paint.getTextSize(), 
				paint);
	}
	
	public boolean clickedWorld(int x, int y){
		// The comparisons are strict, so a touch exactly on an edge of the bitmap counts as a
		// miss.
		if(x  >  position.x
		&& x < (position.x + img.getWidth())
		&& y  >  position.y 
		&& y < (position.y + img.getHeight())){
			return true;
		}
		return false;
	}
	
	public int getLevelId(){
		return levelId;
	}
}
