/*
 * Wraps another Movement and triggers a one-time chase. The chase starts when the enemy is within
 * 35% of the screen width and 20% of the screen height of the player's target point, offset by
 * half the player image size. It then steers toward Player.targetX and targetY at half speed until
 * a quarter of the screen width has been covered horizontally. At all other times calls go to the
 * wrapped movement. Neither flag is ever reset.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.player.Player;

public class MoveTowardsPlayerDecorator extends MovementDecorator {
	
	private int distanceToFollow;
	private int distanceFollowed;
	
	private boolean startFollowing;
	private boolean hasMoved;

	public MoveTowardsPlayerDecorator(int enemyWidth, int screenWidth, double factor, Movement movement) {
		super(enemyWidth, screenWidth, factor, movement);
		
		this.distanceToFollow = (int) (Screen.getScreen(null).getScreenSize().x * 0.25);
		this.distanceFollowed = 0;
	}

	@Override
	public void updatePosition(Point position) {
		// Once set, startFollowing stays true even if the player later moves out of range.
		if(Math.abs(Player.targetX - ImageFactory.getImageFactory(null).getImg("player").getWidth() / 2 - position.x) < Screen.getScreen(null).getScreenSize().x * 0.35 
				&& Math.abs(Player.targetY - ImageFactory.getImageFactory(null).getImg("player").getHeight() / 2 - position.y) < Screen.getScreen(null).getScreenSize().y * 0.2)
			startFollowing = true;

		if((startFollowing && !hasMoved))
			moveTowardsPlayer(position);
		else
			super.updatePosition(position);	
	}
	
	private void moveTowardsPlayer(Point position){
		int pathX = Player.targetX - position.x;
		int pathY = Player.targetY - position.y;
		
		double distance = Math.sqrt(pathX * pathX + pathY * pathY);
		// If the enemy sits exactly on the target, distance is zero, both directions become NaN
		// and the int casts below turn the step into 0.
		double directionX = pathX / distance;
		double directionY = pathY / distance;
		
		double movementX = directionX * (MovementSpeed.speed * 0.5);
		double movementY = directionY * (MovementSpeed.speed * 0.5);
		
		position.x += (int) movementX;
		position.y += (int) movementY;
		
		// Only horizontal progress counts: with speed 10 the step length is 5, and at 45 degrees
		// each axis gets about 3.5, cast to 3, so the counter grows by 3 per frame.
		distanceFollowed += Math.abs((int) movementX);
		
		if(distanceFollowed >= distanceToFollow)
			hasMoved = true;
	}

}
