package dk.telrevia.servoterra.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game.GameView;
import dk.telrevia.servoterra.game.IControls;
import dk.telrevia.servoterra.game.IGameComponent;
import dk.telrevia.servoterra.game.Tutorial;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

/**
 * The map for selecting worlds/levels
 */
public class Map implements IGameComponent {
	
	private IControls controls;
	private World[] worlds;
	private Bitmap bg;
	private Context context;
	
	// CONSTRUCTOR ==============================
	/**
	 * Create a map
	 * @param view
	 */
	public Map(GameView view){
		// The view is marked as showing the map before worlds, controls and background are built.
		view.setMapActive(true);
		this.context = view.getContext();
		
		// Create worlds
		worlds = new CreateWorlds().create();
		// The controls get the same array that draw renders, so touch hit tests match what is on
		// screen.
		controls = new MapControls(worlds, view);
		
		// Set background image for screen
		// The background is stretched to the exact screen size without filtering, ignoring the
		// source aspect ratio.
		bg = Bitmap.createScaledBitmap(
				ImageFactory.getImageFactory(null).getImg("mapBg"), 
				Screen.getScreen(null).getScreenSize().x, 
				Screen.getScreen(null).getScreenSize().y,
				false);
	
		showTutorial();
	}
	
	// METHODS ==================================
	/**
	 * See if player has read tutorial. If not, then let him
	 */
	private void showTutorial(){
		// The flag is set before the dialog is shown, so the prompt appears only once, even if the
		// player taps No.
		if(!PlayerProfile.getPlayerProfile(null).shownTutorial){
			PlayerProfile.getPlayerProfile(null).setShownTutorial(true);
			
			AlertDialog dialog = createDialog(
					"I recommend you have a look at the tutorial before you start playing", 
					"Tutorial", 
					"Yes", 
					"No", 
					true);
			
			dialog.show();
		}
	}
	
	private AlertDialog createDialog(String message, String title, String but1Message, String but2Message, final boolean isTutorial){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		// message and title
		builder.setMessage(message).setTitle(title);
		
		// button1
		builder.setPositiveButton(but1Message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Only a dialog built with isTutorial true launches an activity. Otherwise the
				// positive button just closes the dialog.
				if(isTutorial){
					Intent intent = new Intent(context, Tutorial.class);
					context.startActivity(intent);
				}
			}
		});
		
		// button2
		builder.setNegativeButton(but2Message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// don't do anything
			}
		});
		
		return builder.create();
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The background is drawn first so the worlds and their names land on top of it.
		canvas.drawBitmap(bg, 0, 0, null);
		
		// draw worlds
		for(World w : worlds){
			w.draw(canvas);
		}	
	}

	@Override
	public IControls getControls() {
		return controls;
	}

}
