/*
 * Base for enemy movement strategies. It stores the enemy width, screen width and a speed
 * multiplier, and each updatePosition call moves a caller-owned Point by one frame.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public abstract class Movement {
	
	protected int enemyWidth;
	protected int screenWidth;
	protected double factor;
	
	
	public Movement(int enemyWidth, int screenWidth, double factor) {
		this.enemyWidth = enemyWidth;
		this.screenWidth = screenWidth;
		this.factor = factor;
	}
	
	public abstract void updatePosition(Point position);
	
	/**
	 * Pushes the position back by one speed step per frame when it is past a side; it does not
	 * clamp, so a larger overshoot takes several frames to undo.
	 */
	protected void haveHitEdges(Point position){
		if(position.x < 0)
			position.x += (MovementSpeed.speed * factor);
		
		if(position.x + enemyWidth > screenWidth)
			position.x -= (MovementSpeed.speed * factor);
	}
	
	
}
