/*
 * Moves an enemy down until its y reaches moveDownDistance times the screen height, then wanders
 * around that line. Each frame a vertical helper and a horizontal helper run independently. Each
 * one either draws a random direction and resets its counter, or moves one step. The vertical walk
 * bounces within 10% of the screen height above and below the line, while the horizontal walk
 * relies on haveHitEdges at the sides. An axis draws a new direction after it has covered half the
 * screen height or width.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

import java.util.Random;

public class StayInMiddleMovement extends Movement {
	
	private boolean startMovingHorizontal;
	private boolean moveRight;
	
	private boolean startMovingVertical;
	private boolean moveUp;
	
	private boolean reachedMiddle;
	
	/**
	 * Fraction of screen height: 0.4 on a 1000-pixel screen stops the descent at y 400 and keeps
	 * the vertical wander roughly between 300 and 500.
	 */
	private double moveDownDistance;
	
	private Random rand;
	private int horzDistanceMoved;
	private int vertDistanceMoved;

	public StayInMiddleMovement(int enemyWidth, int screenWidth, double factor, double moveDownDistance) {
		super(enemyWidth, screenWidth, factor);
		
		this.moveDownDistance = moveDownDistance;
		
		this.startMovingHorizontal = false;
		this.startMovingVertical = false;
		
		this.reachedMiddle = false;
		
		this.rand = new Random();
		this.horzDistanceMoved = 0;
		this.vertDistanceMoved = 0;
	}

	@Override
	public void updatePosition(Point position) {
		if(!reachedMiddle){
			position.y += (MovementSpeed.speed * factor);
			
			if(position.y >= Screen.getScreen(null).getScreenSize().y * moveDownDistance)
				reachedMiddle = true;
		}else{		
			//randomly move a bit up/down around the middle
			updateVerticalPosition(position);
			
			//randomly move a bit left/right
			updateHorizontalPosition(position);
		}
	}

	private void updateVerticalPosition(Point position) {
		// A frame that draws a new direction does not move on that axis.
		if(!startMovingVertical){
			randomizeVertDirectionAndDistance();
		}else{
			moveVertical(position);
		}
	}
	
	private void updateHorizontalPosition(Point position) {
		if(!startMovingHorizontal){
			randomizeHorzDirectionAndDistance();
		}else{
			moveHorizontal(position);
		}
	}

	private void moveVertical(Point position) {
		if(!moveUp){
			// Reaching the band edge only flips moveUp, so the frame that flips does not move
			// vertically.
			if(position.y <= Screen.getScreen(null).getScreenSize().y * (moveDownDistance + 0.1)){
				position.y += (MovementSpeed.speed * factor);
				vertDistanceMoved += MovementSpeed.speed * factor;
			}else{
				moveUp = true;
			}
		}else{
			if(position.y >= Screen.getScreen(null).getScreenSize().y * (moveDownDistance - 0.1)){
				position.y -= (MovementSpeed.speed * factor);
				vertDistanceMoved += MovementSpeed.speed * factor;
			}else{
				moveUp = false;
			}
		}
		
		// Counts total travel including bounces, so the direction is redrawn after half a screen
		// height however often the walk bounced.
		if(vertDistanceMoved >= Screen.getScreen(null).getScreenSize().y * 0.5)
			startMovingVertical = false;
	}

	private void moveHorizontal(Point position) {
		// haveHitEdges pushes the enemy back at the sides.
		if(moveRight){
			position.x += (MovementSpeed.speed * factor);
			horzDistanceMoved += MovementSpeed.speed * factor;
		}else{
			position.x -= (MovementSpeed.speed * factor);
			horzDistanceMoved += MovementSpeed.speed * factor;
		}
		
		if(horzDistanceMoved >= Screen.getScreen(null).getScreenSize().x * 0.5)
			startMovingHorizontal = false;
		
		haveHitEdges(position);
	}

	private void randomizeVertDirectionAndDistance() {
		// Even odds for each direction; the new draw may repeat the previous one.
		moveUp = rand.nextBoolean();
		startMovingVertical = true;
		
		vertDistanceMoved = 0;
	}
	
	private void randomizeHorzDirectionAndDistance() {
		moveRight = rand.nextBoolean();
		startMovingHorizontal = true;
		
		horzDistanceMoved = 0;
	}

}
