/*
 * Base for decorators that hold another Movement and forward each updatePosition call to it, so
 * subclasses can override the wrapped behaviour for some frames only.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

public abstract class MovementDecorator extends Movement {
	
	protected Movement movement;
	
	public MovementDecorator(int enemyWidth, int screenWidth, double factor, Movement movement) {
		super(enemyWidth, screenWidth, factor);
		
		this.movement = movement;
	}

	@Override
	public void updatePosition(Point position) {
		movement.updatePosition(position);
	}
	
}
