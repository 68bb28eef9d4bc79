/*
 * Turns a tap on the map into a StartLevel call for the world under it; release, drawing and the
 * top button height do nothing here.
 */
package dk.telrevia.servoterra.map;

import android.graphics.Canvas;

import dk.telrevia.servoterra.game.GameView;
import dk.telrevia.servoterra.game.IControls;

/**
 * Controls for the map
 */
public class MapControls implements IControls {

	// VARIABLES ================================
	private World[] worlds;
	private StartLevel startLevel;

	// CONSTRUCTOR ==============================
	/**
	 * Create controls for the map
	 * @param worlds
	 * @param view
	 */
	public MapControls(World[] worlds, GameView view){
		this.worlds = worlds;
		startLevel = new StartLevel(view);
	}
	
	@Override
	public void buttonPress(int x, int y, boolean startAction) {
		// No break: every world whose image contains the point is started, so overlapping icons
		// would trigger more than one.
		for(World w : worlds){
			if(w.clickedWorld(x, y)){
				startLevel.start(w.getLevelId());
			}
		}
	}

	@Override
	public void buttonRelease() {
		
	}

	@Override
	public void draw(Canvas canvas) {
		
	}

	@Override
	public int getTopButtonY() {
		return 0;
	}
}
