/*
 * Moves an enemy straight down by speed times factor each frame, then lets haveHitEdges nudge it
 * back if it sits past a screen side.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class StraightMovement extends Movement {
	
	public StraightMovement(int enemyWidth, int screenWidth, double factor) {
		super(enemyWidth, screenWidth, factor);
	}

	@Override
	public void updatePosition(Point position) {
		position.y += (MovementSpeed.speed * factor);
		haveHitEdges(position);
	}

}
