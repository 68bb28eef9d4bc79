/*
 * Moves an enemy straight down by MovementSpeed.speed per frame, without applying factor, until
 * the accumulated distance reaches middleHeight.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class FastToCenterThenStandstill extends Movement {
	
	private int distanceToMove;
	private int distanceMoved;

	public FastToCenterThenStandstill(int enemyWidth, int screenWidth, double factor, int middleHeight) {
		super(enemyWidth, screenWidth, factor);
		this.distanceToMove = middleHeight;
		this.distanceMoved = 0;
	}

	@Override
	public void updatePosition(Point position) {
		// Nothing resets distanceMoved, so once the limit is reached every later call leaves the
		// position unchanged.
		if(distanceMoved < distanceToMove){
			position.y += MovementSpeed.speed;
			distanceMoved += MovementSpeed.speed;
			haveHitEdges(position);
		}
	}

}
