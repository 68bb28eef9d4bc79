/*
 * Moves a boss in two phases. First it descends until it has covered a fifth of the screen height.
 * Then it keeps picking one of four axis directions at random, travels a tenth of the screen width
 * that way and the same distance back. updatePosition mutates the caller's Point in place each
 * frame. distanceMoved is shared by the descent, updatePosition and move, and is reset at the end
 * of each leg, so each excursion ends near where it began.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

import java.util.Random;

public class BossRandomStraightMovement extends Movement {
	
	/**
	 * True while an out-and-back excursion is running; move clears it when the return leg ends, so
	 * the next frame draws a new direction.
	 */
	private boolean isMoving = false;
	private boolean isAtStartPosition = false;
	
	private int direction;
	
	private int distanceToStartPos;
	private int distanceToMove;
	private int distanceMoved;
	
	private Random rand;
	private boolean movingOut;

	public BossRandomStraightMovement(int enemyWidth, int screenWidth,
			double factor) {
		super(enemyWidth, screenWidth, factor);
		
		// Example: on a screen 1000 pixels high the descent lasts until 200 pixels have been
		// covered; compound assignment truncates each double step to int.
		distanceToStartPos = (int) (Screen.getScreen(null).getScreenSize().y * 0.20);
		distanceToMove = (int) (Screen.getScreen(null).getScreenSize().x * 0.1);
		distanceMoved = 0;
		
		rand = new Random();
	}

	@Override
	public void updatePosition(Point position) {
		if(!isAtStartPosition){
			position.y += (MovementSpeed.speed * factor);
			distanceMoved += (MovementSpeed.speed * factor);
			
			if(distanceMoved >= distanceToStartPos)
				isAtStartPosition = true;
		}else{
			if(!isMoving){
				// Values 1 to 4 give left, right, up and down for the outward leg, with y growing
				// downward; the return leg uses the opposite sign.
				direction = rand.nextInt(4) + 1;
				distanceMoved = 0;
				isMoving = true;
				movingOut = true;
			}
			
			switch(direction){
			case 1:
				if(movingOut)
					move(position, -(int)(MovementSpeed.speed * factor), 0, true);
				else
					move(position, (int)(MovementSpeed.speed * factor), 0, false);
				break;
			case 2:
				if(movingOut)
					move(position, (int)(MovementSpeed.speed * factor), 0, true);
				else
					move(position, -(int)(MovementSpeed.speed * factor), 0, false);
				break;
			case 3:
				if(movingOut)
					move(position, 0, -(int)(MovementSpeed.speed * factor), true);
				else
					move(position, 0, (int)(MovementSpeed.speed * factor), false);
				break;
			case 4:
				if(movingOut)
					move(position, 0, (int)(MovementSpeed.speed * factor), true);
				else
					move(position, 0, -(int)(MovementSpeed.speed * factor), false);
				break;
			}	
		}
	}
	
	private void move(Point pos, int directionX, int directionY, boolean changeMovingOut){
		pos.x += directionX;
		pos.y += directionY;
		// Only one axis is non-zero per call, so the larger absolute value is the step length.
		distanceMoved += Math.max(Math.abs(directionX), Math.abs(directionY));
		
		if(distanceMoved >= distanceToMove){
			if(changeMovingOut)
				movingOut = false;
			else
				isMoving = false;
				
			distanceMoved = 0;
		}
	}

}
