/*
 * Wraps another Movement. Once the enemy reaches half the screen height, one burst replaces it,
 * moving down by speed times factor and sideways by angle times factor each frame. The burst ends
 * after 15% of the screen height has been covered. Before and after the burst, calls go to the
 * wrapped movement.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class MoveBackDecorator extends MovementDecorator {
	
	private boolean startMove = false;
	private boolean haveMovedBack = false;
	
	private int distanceMoved;
	private int angle;

	public MoveBackDecorator(int enemyWidth, int screenWidth, double factor, Movement movement, int angle) {
		super(enemyWidth, screenWidth, factor, movement);
		
		this.distanceMoved = 0;
		this.angle = angle;
	}

	@Override
	public void updatePosition(Point position) {
		// startMove is never reset, so the burst keeps running until haveMovedBack even if the
		// enemy is later above the halfway line.
		if(position.y >= Screen.getScreen(null).getScreenSize().y * 0.5)
			startMove = true;

		if(startMove && !haveMovedBack){
			position.y += (MovementSpeed.speed * factor);
			position.x += (angle * factor);
			distanceMoved += (MovementSpeed.speed * factor);
			
			if(Math.abs(distanceMoved) >= Screen.getScreen(null).getScreenSize().y * 0.15)
				haveMovedBack = true;
		}else{
			super.updatePosition(position);	
		}
	}

}
