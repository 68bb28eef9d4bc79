package dk.telrevia.servoterra.map;

import dk.telrevia.servoterra.background.CreateBackground;
import dk.telrevia.servoterra.game.GameView;
import dk.telrevia.servoterra.game.IGameComponent;
import dk.telrevia.servoterra.game.Level;
import dk.telrevia.servoterra.game.StageFive;
import dk.telrevia.servoterra.game.StageFour;
import dk.telrevia.servoterra.game.StageOne;
import dk.telrevia.servoterra.game.StageThree;
import dk.telrevia.servoterra.game.StageTwo;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

/**
 * Controller for loading the correct level from map
 */
public class StartLevel {

	private GameView view;
	
	public StartLevel(GameView view){
		this.view = view;
	}
	
	// METHODS ==================================
	/**
	 * Start level with given levelId, 
	 * if it is unlocked
	 * @param levelId
	 */
	public void start(int levelId){
		// This stays null for shop, settings, tutorial, locked stages and unknown ids. Only an
		// unlocked stage swaps the view's component.
		IGameComponent level = null;
		
		// Start shop activity
		if (levelId == 0) {
			SoundFactory.getSoundFactory(null).playSound("button");
			view.startShopActivity();
		}
		
		// Set level one
		if (levelId == 1) {
			// Stage one has no atLevel check, so it can always be started.
			level = new Level(CreateBackground.getBackgroundOne(), new StageOne(), view, 1);
		}
		
		// Set level two
		if (levelId == 2 
			&& PlayerProfile.getPlayerProfile(null).atLevel >= 2) {
			// Unlock rule: stage n needs atLevel >= n. A locked stage does nothing, not even a
			// sound.
			level = new Level(CreateBackground.getBackgroundTwo(), new StageTwo(), view, 2);
		}
		
		// Set level three
		if (levelId == 3
				&& PlayerProfile.getPlayerProfile(null).atLevel >= 3) {
			level = new Level(CreateBackground.getBackgroundThree(), new StageThree(), view, 3);
		}
		
		// Set level four
		if (levelId == 4
				&& PlayerProfile.getPlayerProfile(null).atLevel >= 4) {
			level = new Level(CreateBackground.getBackgroundFour(), new StageFour(), view, 4);
		}
		
		// Set level five
		if (levelId == 5
				&& PlayerProfile.getPlayerProfile(null).atLevel >= 5) {
			level = new Level(CreateBackground.getBackgroundFive(), new StageFive(), view, 5);
		}
		
		// Open settings activity
		if (levelId == -1) {
			SoundFactory.getSoundFactory(null).playSound("button");
			view.startSettingsActivity();
		}
		
		// Open tutorial activity
		if (levelId == -100) {
			SoundFactory.getSoundFactory(null).playSound("button");
			view.startTutorialActivity();
		}
		
		// If level has been set (reference not null), 
		// clear game images, and call change of active component on view
		if(level != null){
			// The button sound plays only when a stage is actually chosen. The other ids play
			// their own sound above.
			SoundFactory.getSoundFactory(null).playSound("button");
			// Clear game images
			ImageFactory.getImageFactory(null).clearMemory();
			view.setGameComponent(level);
		}
	}
}
