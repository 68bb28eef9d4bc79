/*
 * Moves an enemy down every frame. After it has descended 20% of the screen height, it also shifts
 * right each frame until its horizontal travel passes strafeDistance times the screen width, with
 * haveHitEdges nudging it back from the sides.
 */
package dk.telrevia.servoterra.enemy_movement;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;

public class StrafeRightMovement extends Movement {
	
	private int distanceVerticalCovered;
	private int distaceHorizontalCovered;
	private double strafeDistance;

	public StrafeRightMovement(int enemyWidth, int screenWidth, double factor, double strafeDistancePercentageOfWidth) {
		super(enemyWidth, screenWidth, factor);
		this.distanceVerticalCovered = 0;
		this.distaceHorizontalCovered = 0;
		this.strafeDistance = strafeDistancePercentageOfWidth;
	}

	@Override
	public void updatePosition(Point position) {
		position.y += (MovementSpeed.speed * factor);
		distanceVerticalCovered += MovementSpeed.speed * factor;
		
		// Example: screen height 1000 and width 800 with 0.25 start the strafe after 200 pixels
		// down and keep it going while travel is at most 200.
		if(distanceVerticalCovered >= Screen.getScreen(null).getScreenSize().y * 0.20
				&& distaceHorizontalCovered <= Screen.getScreen(null).getScreenSize().x * strafeDistance){
			position.x += (MovementSpeed.speed * factor);
			distaceHorizontalCovered += MovementSpeed.speed * factor;
		}
			
		
		haveHitEdges(position);
	}

}
