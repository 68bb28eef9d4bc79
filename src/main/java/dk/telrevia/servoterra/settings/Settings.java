/*
 * Lets the player switch sound on or off, pick a difficulty, reset progress, read credits and
 * return, on a full-screen display kept awake. onCreate looks up the views, mirrors the stored
 * sound flag in two radio buttons and highlights the stored difficulty in cyan. Clicks then write
 * changes back to PlayerProfile and start or stop music through SoundFactory, both reached through
 * static getters called with null. Difficulty is kept as one of the strings "Easy", "Medium" or
 * "Hard", and the highlighting and saving code must use the same spellings.
 */
package dk.telrevia.servoterra.settings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

public class Settings extends Activity implements View.OnClickListener {
	private Button backToMap;
	private Button easy, medium, hard;
	private Button creditButton;
	private Button resetGame;
	private RadioButton soundOn;
	private RadioButton soundOff;
	private TextView creditView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_settings);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// initializeComponents must run before setSavedDifficulty, which colors the easy, medium
		// and hard fields assigned there; in the other order those fields would still be null.
		initializeComponents();
		setCheckBoxes();
		setSavedDifficulty();
		
		// Music starts once the screen is built; onPause and onResume then stop and restart it.
		SoundFactory.getSoundFactory(null).playActivityMusic();
	}

	/**
	 * Every button is routed to this activity's single onClick, which switches on view id;
	 * creditView is only looked up here and is filled in when the credits button is pressed.
	 */
	private void initializeComponents() {
		backToMap = (Button) findViewById(R.id.back_to_map);
		backToMap.setOnClickListener(this);
		resetGame = (Button) findViewById(R.id.reset_game);
		resetGame.setOnClickListener(this);

		creditButton = (Button) findViewById(R.id.settings_credits_button);
		creditButton.setOnClickListener(this);
		creditView = (TextView) findViewById(R.id.settings_show_credits);

		easy = (Button) findViewById(R.id.difficulty_easy);
		easy.setOnClickListener(this);
		medium = (Button) findViewById(R.id.difficulty_medium);
		medium.setOnClickListener(this);
		hard = (Button) findViewById(R.id.difficulty_hard);
		hard.setOnClickListener(this);
	}

	/**
	 * Both buttons are set explicitly so exactly one is checked, matching the saved soundEnabled
	 * flag whatever the layout's default state.
	 */
	private void setCheckBoxes() {
		soundOn = (RadioButton) findViewById(R.id.settings_sound_on);
		soundOff = (RadioButton) findViewById(R.id.settings_sound_off);

		if (PlayerProfile.getPlayerProfile(null).soundEnabled == true) {
			soundOn.setChecked(true);
			soundOff.setChecked(false);
		} else {
			soundOff.setChecked(true);
			soundOn.setChecked(false);
		}
	}

	private void setSavedDifficulty() {
		String difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty()
				.getDifficulty();

		// Matching is exact and case-sensitive, so a stored value such as "easy" or any other
		// string leaves all three buttons with their default background.
		if (difficulty.equals("Easy")) {
			easy.setBackgroundColor(Color.CYAN);
		}
		if (difficulty.equals("Medium")) {
			medium.setBackgroundColor(Color.CYAN);
		}
		if (difficulty.equals("Hard")) {
			hard.setBackgroundColor(Color.CYAN);
		}
	}

	/**
	 * Acts only when the clicked button is now checked: turning sound on saves true and starts the
	 * music, turning it off saves false and stops any music playing.
	 */
	public void onRadioButtonClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.settings_sound_on:
			if (checked) {
				// Enable sound
				PlayerProfile.getPlayerProfile(null).setSoundEnabled(true);
				SoundFactory.getSoundFactory(null).playActivityMusic();
				Log.i("dk.telrevia.servoterra", "Sound enabled");
			}
			break;
		case R.id.settings_sound_off:
			if (checked) {
				// Disable sound
				PlayerProfile.getPlayerProfile(null).setSoundEnabled(false);
				SoundFactory.getSoundFactory(null).stopMusicIfPlaying();
				Log.i("dk.telrevia.servoterra", "Sound disabled");
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Resets the profile with no confirmation step and no visible change on this screen.
		case R.id.reset_game:
			SoundFactory.getSoundFactory(null).playSound("button");
			PlayerProfile.getPlayerProfile(null).resetToStart();
			break;
		case R.id.settings_credits_button:
			SoundFactory.getSoundFactory(null).playSound("button");
			creditView
					.setText("All the artwork is from opengameart.org \n Check out the work of these amazing artists "
							+ "\n Nebulon - All space ships used are from his set "
							+ "\n OrbitMaker - Created the beautiful planets "
							+ "\nIconSmith - Made the icons used in the shop "
							+ "\n VoidPainter - Space background used in the promo pictures "
							+ "\nHullWright - Space ship used in the promo pictures");
			break;
		// Each difficulty case restores the other two buttons to the platform default button
		// drawable before coloring the chosen one cyan, so only one stays highlighted, then saves
		// the string that setSavedDifficulty reads back.
		case R.id.difficulty_easy:
			SoundFactory.getSoundFactory(null).playSound("button");
			medium.setBackgroundResource(android.R.drawable.btn_default);
			hard.setBackgroundResource(android.R.drawable.btn_default);
			easy.setBackgroundColor(Color.CYAN);
			PlayerProfile.getPlayerProfile(null).getDifficulty().setDifficulty("Easy");
			break;
		case R.id.difficulty_medium:
			SoundFactory.getSoundFactory(null).playSound("button");
			easy.setBackgroundResource(android.R.drawable.btn_default);
			hard.setBackgroundResource(android.R.drawable.btn_default);
			medium.setBackgroundColor(Color.CYAN);
			PlayerProfile.getPlayerProfile(null).getDifficulty().setDifficulty("Medium");
			break;
		case R.id.difficulty_hard:
			SoundFactory.getSoundFactory(null).playSound("button");
			medium.setBackgroundResource(android.R.drawable.btn_default);
			easy.setBackgroundResource(android.R.drawable.btn_default);
			hard.setBackgroundColor(Color.CYAN);
			PlayerProfile.getPlayerProfile(null).getDifficulty().setDifficulty("Hard");
			break;

		case R.id.back_to_map:
			SoundFactory.getSoundFactory(null).playSound("button");
			closeActivity();
			break;
		}

	}

	private void closeActivity() {
		finish();
	}
	
	/**
	 * Music stops whenever the screen leaves the foreground and restarts in onResume.
	 */
	@Override
	protected void onPause() {
	  super.onPause();
	  SoundFactory.getSoundFactory(null).stopMusicIfPlaying();
	}

	@Override
	protected void onResume() {
	  super.onResume();
	  SoundFactory.getSoundFactory(null).playActivityMusic();
	}

}
