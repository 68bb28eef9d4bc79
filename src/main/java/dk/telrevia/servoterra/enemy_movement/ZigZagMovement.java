/*
 * Moves an enemy diagonally down, switching between left and right legs. A leg ends when
 * distanceMoved, which grows by one step per frame, reaches strafeLength.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class ZigZagMovement extends Movement {
	
	private int strafeLength;

	private boolean movingLeft;
	private int distanceMoved;

	public ZigZagMovement(int enemyWidth, int screenWidth, double factor, int strafeLength) {
		super(enemyWidth, screenWidth, factor);

		this.strafeLength = strafeLength;
		this.movingLeft = true;
		this.distanceMoved = 0;
	}

	@Override
	public void updatePosition(Point position) {
		if(movingLeft){
			position.x -= MovementSpeed.speed * factor;
			position.y += MovementSpeed.speed * factor;
			// The argument is the direction to switch to. The check runs before this frame's step
			// is counted and resets to 0 first, so with step 5 and strafeLength 20 the first leg
			// takes 5 steps and later legs take 4.
			checkChangeDirection(false);
		}else{
			position.x += MovementSpeed.speed * factor;
			position.y += MovementSpeed.speed * factor;
			checkChangeDirection(true);
		}
		
		distanceMoved += MovementSpeed.speed * factor;
	}

	private void checkChangeDirection(boolean movingLeft) {
		if(distanceMoved >= strafeLength){
			this.movingLeft = movingLeft;
			distanceMoved = 0;
		}
	}

}
