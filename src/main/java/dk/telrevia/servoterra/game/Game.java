/*
 * Hosts the game as a full-screen activity that keeps the screen on. Shared profile, image, sound
 * and screen objects are fetched with the activity when it is created. Each resume builds a fresh
 * GameView that starts on the map with map music, and each pause stops the view's loop thread and
 * drops the view.
 */
package dk.telrevia.servoterra.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

public class Game extends Activity {
	private GameView gameView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Each of these is fetched here with the activity before any code in these files fetches
		// it with null.
		PlayerProfile.getPlayerProfile(this);
		ImageFactory.getImageFactory(this);
		SoundFactory.getSoundFactory(this);
		Screen.getScreen(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// On the map the loop is stopped and the view dropped, and onResume builds a new one; a
		// missing loop thread leaves the view in place.
		if(gameView.getMapActive())
		{
			if(gameView.getGameLoopThread() != null) {
				SoundFactory.getSoundFactory(null).stopMusicIfPlaying();
				gameView.getGameLoopThread().setRunning(false);
				gameView = null;
			}			
		}
		else
		{
			// The level is dropped and a fresh Game, which begins on the map, takes this one's place.
			gameView.getGameLoopThread().setRunning(false);
			gameView = null;
			SoundFactory.getSoundFactory(null).stopMusicIfPlaying();
			Intent startGame = new Intent(this, Game.class);
			startActivity(startGame);
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SoundFactory.getSoundFactory(null).playMapMusic();
		gameView = new GameView(this);
		setContentView(gameView);
	}
}
