/*
 * Keeps an enemy still between jumps. Every 151st call it moves the enemy to a random x that keeps
 * it within the screen width and a random y in the top 35% of the screen.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;

import java.util.Random;

public class TeleportMovement extends Movement {
	
	private Point destination;
	private int teleportTimer;
	private Random rand;

	public TeleportMovement(int enemyWidth, int screenWidth, double factor) {
		super(enemyWidth, screenWidth, factor);

		destination = new Point(-1, -1);
		teleportTimer = 150;
		rand = new Random();
	}

	@Override
	public void updatePosition(Point position) {
		// Post-decrement compares the old value, so counting down from 150 the jump happens on the
		// 151st call.
		if(teleportTimer-- == 0){
			randomizeTeleportPosition(position);
			
			teleportTimer = 150;
		}
	}

	private void randomizeTeleportPosition(Point position) {
		// nextInt needs a positive bound, so this throws IllegalArgumentException if the screen
		// width is not larger than enemyWidth.
		position.x = rand.nextInt(Screen.getScreen(null).getScreenSize().x - enemyWidth);
		position.y = rand.nextInt((int) (Screen.getScreen(null).getScreenSize().y * 0.35));
	}

}
