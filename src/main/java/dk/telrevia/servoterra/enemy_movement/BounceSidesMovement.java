/*
 * Moves an enemy down every frame while sweeping sideways at the same step. It starts leftward and
 * reverses once its left edge reaches 0 or its right edge (x plus enemyWidth) reaches screenWidth.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class BounceSidesMovement extends Movement {
	
	private boolean movingLeft = true;

	public BounceSidesMovement(int enemyWidth, int screenWidth, double factor) {
		super(enemyWidth, screenWidth, factor);
	}

	@Override
	public void updatePosition(Point position) {
		position.y += (MovementSpeed.speed * factor);

		if(movingLeft){
			position.x -= (MovementSpeed.speed * factor);
			if(position.x <= 0)
				movingLeft = false;
		}else{
			position.x += (MovementSpeed.speed * factor);
			if(position.x + enemyWidth >= screenWidth)
				movingLeft = true;
		}
	}

}
