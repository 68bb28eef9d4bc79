/*
 * Holds the player's persistent progress as one shared instance. The first getPlayerProfile call
 * loads money, level, upgrades, armor and settings from a private SharedPreferences file. Each
 * mutator updates a public field and writes the matching key with commit. Other classes read the
 * public fields directly; Upgrades and ArmorBar copy them when they are built. A Difficulty built
 * for the loaded level is told to reload its health values when the level advances or everything
 * is unlocked.
 */
package dk.telrevia.servoterra.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import dk.telrevia.servoterra.game_mechanics.Difficulty;

public class PlayerProfile {
	/**
	 * Created lazily by getPlayerProfile.
	 */
	private static PlayerProfile playerProfile;

	/**
	 * Preference file name, followed by the key under which each value is stored.
	 */
	public final String PREFERENCES = "myPrefsFile";
	public final String MONEY = "playerMoney";
	public final String LEVEL = "level";
	public final String SPEED_BOOST = "speed";
	public final String DAMAGE_BOOST = "damage";
	public final String HAS_MISSILES = "hasMissiles";
	public final String HAS_SIDECANNONS = "sideCannons";
	public final String ARMOR = "armor";
	public final String SOUND_ENABLED = "soundEnabled";
	public final String SHOWN_TUTORIAL = "shownTutorial";

	private Context context;

	public boolean hasUpgradedSpeed;
	public boolean hasUpgradedDamage;

	public int money;
	public int atLevel;

	public double speedBoost;
	public int damageBoost;

	public boolean hasMissiles;
	public boolean hasSideCannons;

	public int armor;

	public boolean soundEnabled;
	
	public boolean shownTutorial;

	private Difficulty difficulty;

	public PlayerProfile(Context context) {
		this.context = context;

		// load level/money/upgrades/everything else

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

		money = settings.getInt(MONEY, 0);
		atLevel = settings.getInt(LEVEL, 1);
		// Speed is stored as a string and parsed, defaulting to "1.0"; a stored non-numeric string
		// would make parseDouble throw NumberFormatException.
		speedBoost = Double.parseDouble(settings.getString(SPEED_BOOST, "1.0"));
		damageBoost = settings.getInt(DAMAGE_BOOST, 0);
		hasMissiles = settings.getBoolean(HAS_MISSILES, false);
		hasSideCannons = settings.getBoolean(HAS_SIDECANNONS, false);
		armor = settings.getInt(ARMOR, 100);
		soundEnabled = settings.getBoolean(SOUND_ENABLED, true);
		shownTutorial = settings.getBoolean(SHOWN_TUTORIAL, false);

		difficulty = new Difficulty(context, atLevel);

		Log.i("dk.telrevia.servoterra", "Starting money: " + money + ", At level " + atLevel + ", Speed "
				+ speedBoost + ", Damage " + damageBoost + ", Missiles " + hasMissiles + ", Cannons " + hasSideCannons
				+ ", Armor " + armor);
	}

	/**
	 * Only the first call uses its context, so later callers may pass null; a first call with null
	 * fails with a NullPointerException at getSharedPreferences.
	 */
	public static PlayerProfile getPlayerProfile(Context context) {
		if (playerProfile == null) {
			playerProfile = new PlayerProfile(context);
		}

		return playerProfile;
	}

	public void setSoundEnabled(boolean status) {
		soundEnabled = status;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(SOUND_ENABLED, status);

		// commit writes synchronously and returns whether it succeeded; the result is not checked
		// here or in the other setters.
		editor.commit();
	}

	public void setShownTutorial(boolean status) {
		shownTutorial = status;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(SHOWN_TUTORIAL, status);

		editor.commit();
	}

	/**
	 * Adds the money collected in a level to the running total and saves the new total.
	 */
	public void calculateMoney(int collected) {
		money += collected;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(MONEY, money);
		editor.commit();

		Log.i("dk.telrevia.servoterra", "new total money " + money);
	}

	public void increaseAtLevel(int levelBeat) {
		// only advance when the level just beaten is the current one
		if (levelBeat == atLevel) {
			atLevel++;

			difficulty.loadHealthIntoMap();

			SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(LEVEL, atLevel);
			editor.commit();
		}
	}

	public void upgradeDamage() {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		damageBoost = 0;

		// The first call in a profile's lifetime sets the boost to 2, and later calls set it to 3.
		// hasUpgradedDamage lives only in memory, so the count starts over each time the profile
		// is loaded.
		if (!hasUpgradedDamage)
			damageBoost = 2;
		else
			damageBoost = 3;

		hasUpgradedDamage = true;

		editor.putInt(DAMAGE_BOOST, damageBoost);
		editor.commit();

		Log.i("dk.telrevia.servoterra", "Damage is " + damageBoost);
	}

	public void upgradeSpeed() {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// default
		speedBoost = 1.0;

		// Same two-step pattern for speed, 1.2 then 1.5, stored as strings to match the parse used
		// when loading.
		if (!hasUpgradedSpeed) {
			speedBoost = 1.2;

			editor.putString(SPEED_BOOST, "1.2");
		} else {
			speedBoost = 1.5;

			editor.putString(SPEED_BOOST, "1.5");
		}

		hasUpgradedSpeed = true;

		editor.commit();

		Log.i("dk.telrevia.servoterra", "Speed is " + speedBoost);
	}

	public void addMissiles() {
		hasMissiles = true;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(HAS_MISSILES, true);

		editor.commit();
	}

	public void addSideCannons() {
		hasSideCannons = true;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(HAS_SIDECANNONS, true);

		editor.commit();
	}

	/**
	 * Stores the armor left at the end of a level, so the next ArmorBar starts from it.
	 */
	public void updateArmor(int factor) {
		armor = factor;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(ARMOR, armor);

		editor.commit();
	}

	public int getRepairCost() {
		// Costs 10 per missing armor point; e.g. armor 65 gives 350.
		return 10 * (100 - armor);
	}

	public void repairShip() {
		// Deducts the same amount getRepairCost reports, then restores armor to 100 and saves both
		// values.
		money -= 10 * (100 - armor);
		armor = 100;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(MONEY, money);
		editor.putInt(ARMOR, armor);

		editor.commit();
	}

	public void resetToStart() {
		money = 0;
		atLevel = 1;
		speedBoost = 1.0;
		damageBoost = 0;
		hasMissiles = false;
		hasSideCannons = false;
		armor = 100;

		SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// clear removes every stored key, so the next load falls back to the defaults, including
		// sound on and tutorial not shown.
		editor.clear();

		editor.commit();
	}

	/**
	 * Sets maxed values in memory only; nothing is written to preferences here.
	 */
	public void unlockEverything() {
		money = 10000;
		atLevel = 5;
		speedBoost = 1.5;
		damageBoost = 3;
		hasMissiles = true;
		hasSideCannons = true;
		armor = 100;

		difficulty.loadHealthIntoMap();
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}
}
