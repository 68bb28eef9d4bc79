/*
 * Slides an enemy purely sideways at speed times factor in the direction fixed at construction;
 * the direction never changes and no edge check is applied here.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class HorizontalMovement extends Movement {
	
	private boolean movingLeft;

	public HorizontalMovement(int enemyWidth, int screenWidth, double factor, boolean startMovingLeft) {
		super(enemyWidth, screenWidth, factor);
		this.movingLeft = startMovingLeft;
	}
	
	@Override
	public void updatePosition(Point position) {
		if(movingLeft)
			position.x -= (MovementSpeed.speed * factor);
		else
			position.x += (MovementSpeed.speed * factor);
	}

}
