package dk.telrevia.servoterra.player;

import android.graphics.Canvas;

import dk.telrevia.servoterra.game.IControls;

/**
 * Touch handler that steers the player
 * 
 */
public class PlayerControls implements IControls
{
	@Override
	public void buttonPress(int x, int y, boolean down)
	{
		// Sets the static target the ship steers toward. Player.clicks exists only after a Player
		// has been constructed.
		Player.targetX = x;
		Player.targetY = y;

		Player.clicks.add(new Click(Player.targetX, Player.targetY));
	}

	@Override
	public void buttonRelease()
	{
		// does nothing
	}

	@Override
	public int getTopButtonY()
	{
		// no top buttons
		return 0;
	}

	@Override
	public void draw(Canvas c)
	{
		// draws nothing		
	}	
}
