/*
 * Builds a table of starting health and armor for each enemy kind from a stored difficulty setting
 * and the level number. The constructor reads the setting from private shared preferences,
 * defaulting to Medium, and fills the map. setDifficulty saves a new setting and refills the map,
 * so later getHealthAndArmor calls reflect the latest choice. Each entry is a two-element array
 * with health at index 0 and armor at index 1.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Difficulty {
	
	private Context context;
	private String difficulty;
	/**
	 * Preference key for the difficulty name, read in the constructor and written in
	 * setDifficulty.
	 */
	private final static String DIFFICULTY = "getDifficulty";
	/**
	 * Maps an enemy name such as fighter to {health, armor}; refilling replaces the entries, so
	 * arrays handed out earlier keep their old values.
	 */
	private Map<String, Integer[]> enemyHealthAndArmor;
	/**
	 * Level the table is scaled for; it is fixed at construction, so setDifficulty recomputes with
	 * the same level.
	 */
	private int atLevel;
	
	public Difficulty(Context context, int atLevel) {
		this.context = context;
		this.atLevel = atLevel;
		// The difficulty key is read from, and written to, this same file under the name held in
		// DIFFICULTY.
		SharedPreferences prefs = context.getSharedPreferences("myPrefsFile", Context.MODE_PRIVATE);
		difficulty = prefs.getString(DIFFICULTY, "Medium");
		enemyHealthAndArmor = new HashMap<String, Integer[]>();
		loadHealthIntoMap();
		Log.i("dk.telrevia.servoterra",difficulty);
	}
	
	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
		SharedPreferences prefs = context.getSharedPreferences("myPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(DIFFICULTY, difficulty);
		// commit writes synchronously, so the new setting is stored before the table is rebuilt.
		edit.commit();
		loadHealthIntoMap();
		Log.i("dk.telrevia.servoterra","Fighter: " + this.getHealthAndArmor("fighter")[0]+", "+this.getHealthAndArmor("fighter")[1]);
	}
	
	public Integer[] getHealthAndArmor(String enemy) {
		// Returns null for any name not loaded by loadHealthIntoMap; otherwise it returns the
		// array held in the map itself.
		return enemyHealthAndArmor.get(enemy);
	}
	
	/**
	 * These fifteen names are the only keys, and any other name yields null from
	 * getHealthAndArmor.
	 */
	public void loadHealthIntoMap() {
		enemyHealthAndArmor.put("fighter", calculateHealthAndArmor("fighter"));
		enemyHealthAndArmor.put("marauder", calculateHealthAndArmor("marauder"));
		enemyHealthAndArmor.put("reaper", calculateHealthAndArmor("reaper"));
		enemyHealthAndArmor.put("kamikaze", calculateHealthAndArmor("kamikaze"));
		enemyHealthAndArmor.put("starDestroyer", calculateHealthAndArmor("starDestroyer"));
		enemyHealthAndArmor.put("observer", calculateHealthAndArmor("observer"));
		enemyHealthAndArmor.put("glider", calculateHealthAndArmor("glider"));
		enemyHealthAndArmor.put("havoc", calculateHealthAndArmor("havoc"));
		enemyHealthAndArmor.put("rogue", calculateHealthAndArmor("rogue"));
		enemyHealthAndArmor.put("flash", calculateHealthAndArmor("flash"));
		enemyHealthAndArmor.put("striker", calculateHealthAndArmor("striker"));
		enemyHealthAndArmor.put("armageddon", calculateHealthAndArmor("armageddon"));
		enemyHealthAndArmor.put("turret", calculateHealthAndArmor("turret"));
		enemyHealthAndArmor.put("lightning", calculateHealthAndArmor("lightning"));
		enemyHealthAndArmor.put("grimReaper", calculateHealthAndArmor("grimReaper"));
	}
	
	private int increaseByLevel() {
		// The bonus is the square of the level from level 2 up and 0 at level 1 or below: level 2
		// adds 4, level 3 adds 9, level 5 adds 25.
		return (atLevel > 1) ? (atLevel*atLevel) : 0;
	}
	
	/**
	 * Each enemy block fills both entries only for the names Easy, Medium and Hard; for any other
	 * difficulty string or an unlisted enemy, both entries stay null. The tests are separate ifs,
	 * but at most one difficulty name can match.
	 */
	private Integer[] calculateHealthAndArmor(String enemy) {
		Integer[] healthAndArmor = new Integer[2];
		if(enemy.equals("fighter")) {
			if(difficulty.equals("Easy")) {
				// Example: a fighter on Easy at level 3 gets 10+9 = 19 health and 0+9 = 9 armor.
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 0 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 10 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 20 + increaseByLevel();
				healthAndArmor[1] = 20 + increaseByLevel();
			}
		}
		if(enemy.equals("marauder")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 5 + increaseByLevel();
				healthAndArmor[1] = 15 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 30 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 15 + increaseByLevel();
				healthAndArmor[1] = 40 + increaseByLevel();
			}
		}
		if(enemy.equals("reaper")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 10 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 20 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 20 + increaseByLevel();
				healthAndArmor[1] = 30 + increaseByLevel();
			}
		}
		if(enemy.equals("kamikaze")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 5 + increaseByLevel();
				healthAndArmor[1] = 5 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 5 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 15 + increaseByLevel();
				healthAndArmor[1] = 10 + increaseByLevel();
			}
		}
		// These values ignore the level bonus, as do those of havoc, flash, armageddon, turret,
		// lightning and grimReaper; only the other enemies scale with the level.
		if(enemy.equals("starDestroyer")) {
			if(difficulty.equals("Easy")){
				healthAndArmor[0] = 200;
				healthAndArmor[1] = 200;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 350;
				healthAndArmor[1] = 350;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 450;
				healthAndArmor[1] = 450;
			}
		}
		if(enemy.equals("observer")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 45 + increaseByLevel();
				healthAndArmor[1] = 45 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 65 + increaseByLevel();
				healthAndArmor[1] = 65 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 100 + increaseByLevel();
				healthAndArmor[1] = 100 + increaseByLevel();
			}
		}
		if(enemy.equals("glider")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 15 + increaseByLevel();
				healthAndArmor[1] = 15 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 25 + increaseByLevel();
				healthAndArmor[1] = 25 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 40 + increaseByLevel();
				healthAndArmor[1] = 40 + increaseByLevel();
			}
		}
		if(enemy.equals("havoc")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 350;
				healthAndArmor[1] = 350;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 450;
				healthAndArmor[1] = 450;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 650;
				healthAndArmor[1] = 650;
			}
		}
		if(enemy.equals("rogue")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 10 + increaseByLevel();
				healthAndArmor[1] = 10 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 20 + increaseByLevel();
				healthAndArmor[1] = 20 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 30 + increaseByLevel();
				healthAndArmor[1] = 30 + increaseByLevel();
			}
		}
		if(enemy.equals("flash")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 250;
				healthAndArmor[1] = 250;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 450;
				healthAndArmor[1] = 450;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 550;
				healthAndArmor[1] = 550;
			}
		}
		if(enemy.equals("striker")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 20 + increaseByLevel();
				healthAndArmor[1] = 20 + increaseByLevel();
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 30 + increaseByLevel();
				healthAndArmor[1] = 30 + increaseByLevel();
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 45 + increaseByLevel();
				healthAndArmor[1] = 45 + increaseByLevel();
			}
		}
		if(enemy.equals("armageddon")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 450;
				healthAndArmor[1] = 450;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 650;
				healthAndArmor[1] = 650;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 750;
				healthAndArmor[1] = 750;
			}
		}
		if(enemy.equals("turret")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 35;
				healthAndArmor[1] = 35;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 50;
				healthAndArmor[1] = 50;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 75;
				healthAndArmor[1] = 75;
			}
		}
		// Lightning gets 1000 health and 1000 armor on every difficulty.
		if(enemy.equals("lightning")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 1000;
				healthAndArmor[1] = 1000;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 1000;
				healthAndArmor[1] = 1000;
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 1000;
				healthAndArmor[1] = 1000;
			}
		}
		if(enemy.equals("grimReaper")) {
			if(difficulty.equals("Easy")) {
				healthAndArmor[0] = 400;
				healthAndArmor[1] = 400;
			}
			if(difficulty.equals("Medium")) {
				healthAndArmor[0] = 600;
				healthAndArmor[1] = 600;
			
			}
			if(difficulty.equals("Hard")) {
				healthAndArmor[0] = 750;
				healthAndArmor[1] = 750;
			}
		}
		// A new array is built on each call, so no two map entries share storage.
		return healthAndArmor;
	}
	
	public String getDifficulty() {
		return difficulty;
	}

}
