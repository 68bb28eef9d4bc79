/*
 * Sweeps an enemy left and right with no vertical motion. It starts rightward and reverses when
 * its right edge reaches screenWidth or its left edge reaches 0.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class StayBackAndStrafeHorizontal extends Movement {
	
	private boolean movingRight = true;

	public StayBackAndStrafeHorizontal(int enemyWidth, int screenWidth,
			double factor) {
		super(enemyWidth, screenWidth, factor);
	}

	@Override
	public void updatePosition(Point position) {
		if(movingRight){
			position.x += (MovementSpeed.speed * factor);
			
			if(position.x + enemyWidth >= screenWidth)
				movingRight = false;
		}else{
			position.x -= (MovementSpeed.speed * factor);
			
			if(position.x <= 0)
				movingRight = true;
		}	
	}

}
