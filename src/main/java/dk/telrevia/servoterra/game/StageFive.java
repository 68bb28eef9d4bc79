/*
 * Runs the scripted final stage as a tick-driven spawn schedule. Each createStage call runs
 * spawnEnemy against the current timer value and then increments it, so timer works as a frame
 * counter. Every if-block in spawnEnemy fires on exactly one tick value and adds one enemy, or
 * sets one notification. Each enemy is handed the same player, money and explosions references, so
 * coins and explosions it creates end up in lists the game reads through the getters. setPlayer
 * has to run before tick 100, because each enemy receives the player value current at its
 * construction.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Glider;
import dk.telrevia.servoterra.enemy.GrimReaper;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.Lightning;
import dk.telrevia.servoterra.enemy.Marauder;
import dk.telrevia.servoterra.enemy.Observer;
import dk.telrevia.servoterra.enemy.Reaper;
import dk.telrevia.servoterra.enemy.Rogue;
import dk.telrevia.servoterra.enemy.Striker;
import dk.telrevia.servoterra.enemy.Turret;
import dk.telrevia.servoterra.enemy_movement.BounceSidesMovement;
import dk.telrevia.servoterra.enemy_movement.FastToCenterThenStandstill;
import dk.telrevia.servoterra.enemy_movement.HorizontalMovement;
import dk.telrevia.servoterra.enemy_movement.MoveBackDecorator;
import dk.telrevia.servoterra.enemy_movement.MoveTowardsPlayerDecorator;
import dk.telrevia.servoterra.enemy_movement.StayBackAndStrafeHorizontal;
import dk.telrevia.servoterra.enemy_movement.StayInMiddleMovement;
import dk.telrevia.servoterra.enemy_movement.StrafeLeftMovement;
import dk.telrevia.servoterra.enemy_movement.StrafeRightMovement;
import dk.telrevia.servoterra.enemy_movement.StraightMovement;
import dk.telrevia.servoterra.enemy_movement.ZigZagMovement;
import dk.telrevia.servoterra.game_mechanics.Difficulty;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.Notification;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;
import dk.telrevia.servoterra.player.PlayerProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of stage five.
 * The class gets information from the shared variables such as difficulty, screenSize etc.
 * 
 * Class is responsible to spawn all enemies, including the final boss, at the correct time.
 */
public class StageFive implements IStage {

	/**
	 * Passed into every enemy constructor at spawn time; it stays null until setPlayer is called,
	 * and enemies built before that call keep whatever value it had then.
	 */
	private Player player;

	/**
	 * The live enemy list: spawnEnemy appends to it, getEnemies returns this same object, and the
	 * final boss at tick 4350 is also given a reference to it.
	 */
	private List<Enemy> enemies = new ArrayList<Enemy>();
	/**
	 * Shared with every spawned enemy as a constructor argument and returned unchanged by
	 * getMoney, so the enemies and the caller both see the same list.
	 */
	private List<Money> money = new ArrayList<Money>();
	/**
	 * Shared the same way as money: each enemy gets this list and getExplosions returns it
	 * directly.
	 */
	private List<Explosion> explosions = new ArrayList<Explosion>();
	
	/**
	 * Starts negative so that the first 101 createStage calls (timer -100 through 0) spawn
	 * nothing; the first event, the notification at timer 1, happens on call 102, and the first
	 * fighter (timer 100) on call 201.
	 */
	private int timer = -100;

	/**
	 * Read once when the stage object is created; movement bounds below use this cached value,
	 * while the spawn x positions query the screen again on every spawn.
	 */
	private Point screenSize = Screen.getScreen(null).getScreenSize();
	/**
	 * Also looked up once at construction, so every spawn in this stage uses the same difficulty
	 * object for its health and armor values.
	 */
	private Difficulty difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty();

	/**
	 * Set at tick 1 and tick 4150, returned by getNotification, and passed to the boss, which
	 * therefore holds the same object the caller displays.
	 */
	private Notification notification = new Notification();

	/**
	 * One game tick: spawn first, then advance, so a block written for value n fires on the call
	 * that sees timer == n before the increment. If this stops being called, the schedule pauses,
	 * because the timer advances only here.
	 */
	@Override
	public void createStage () {
		spawnEnemy();
		timer++;		
	}

	// Spawn enemies on the correct timer value;
	private void spawnEnemy() {	

		// Opening banner; the third argument is 100, and the first enemy block fires 99 ticks
		// later at timer 100.
		if (timer == 1) {
			notification.setNotification("Final Stage !", "Good Luck !", 100);
		}

		if (timer == 100) {

			// Each spawn block follows the same pattern: fetch the bitmap by key, compute a start
			// position as a fraction of screen width, and build the enemy with its movement and
			// the two values from getHealthAndArmor for that key (index 0, then index 1).
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			// Fraction of the current width, truncated to int below; for example 1080 px wide
			// gives 0.8 * 1080 = 864.0, so the fighter starts at (864, 0), the top edge.
			double x = Screen.getScreen(null).getScreenSize().x * 0.8;

			// The strafe movement is wrapped in MoveTowardsPlayerDecorator with three -1
			// arguments; the inner movement receives the bitmap width and the cached screen width
			// as its bounds.
			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.75, 0.15)), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));			
		}

		// Second fighter, at 0.6 of the width, uses StrafeRightMovement where the fighter at tick
		// 100 used StrafeLeftMovement; the other arguments are the same.
		if (timer == 200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
	
			double x = Screen.getScreen(null).getScreenSize().x * 0.6;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.75, 0.15)), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));	
		}

		if (timer == 285) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
	
			double x = Screen.getScreen(null).getScreenSize().x * 0.1;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.75, 0.15)), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));	
		}

		// First marauder; its strafe passes 0.60 as the third argument, against 0.75 for the
		// fighters.
		if (timer == 355) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.25;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.60, 0.15)), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));	
		}

		if (timer == 410) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.7;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StraightMovement(b.getWidth(), screenSize.x, 0.6)), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));			
		}

		// This block and the next both test 600, so two fighters spawn on the same tick, at 0.1
		// and 0.25 of the width, added to the list in source order.
		if (timer == 600) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.1;

			// Uses MoveBackDecorator instead of MoveTowardsPlayerDecorator; it takes a fifth
			// argument, here the negated MovementSpeed.speed.
			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.75, 0.15), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));				
		}

		// Paired with the previous block on tick 600; splitting one tick into two if-statements
		// just runs both in order.
		if (timer == 600) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.25;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.75, 0.15), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));				
		}

		// Second same-tick pair (715), mirrored from tick 600: spawns at 0.9 and 0.75 of the
		// width, StrafeLeftMovement, and a positive MovementSpeed.speed as the last argument.
		if (timer == 715) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.9;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.75, 0.15), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		if (timer == 715) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.75;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.75, 0.15), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		// Tick 850 spawns a marauder and, in the next block, a reaper; they get opposite strafe
		// directions and opposite signs for the MoveBackDecorator speed.
		if (timer == 850) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.4;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.60, 0.20), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));
		}

		// The reaper uses its own "reaper" bitmap and its own health and armor values, but it is
		// built with the same argument list as the fighters and marauders.
		if (timer == 850) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");

			double x = Screen.getScreen(null).getScreenSize().x * 0.6;

			enemies.add(new Reaper(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.60, 0.20), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("reaper")[0].intValue(), 
					difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));			
		}

		// ZigZagMovement's fourth argument is an integer pixel amount taken from the cached width:
		// (int)(1080 * 0.15) = 162 on a 1080 px screen.
		if (timer == 1000) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.35;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (screenSize.x * 0.15))), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));				
		}

		// Starts at 0.05 of the width, the leftmost fighter spawn in the stage; 1080 px gives x =
		// 54.
		if (timer == 1075) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.05;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, (int) (screenSize.x * 0.15))), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));	
		}

		if (timer == 1175) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.8;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (screenSize.x * 0.15))), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		// Second enemy on tick 1175, spawned after the zig-zag fighter of the previous block; both
		// enemies appear on the same frame.
		if (timer == 1175) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");

			double x = Screen.getScreen(null).getScreenSize().x * 0.15;

			// Kamikazes use BounceSidesMovement at 0.9, the highest third argument among the
			// movements wrapped in a decorator here.
			enemies.add(new Kamikaze(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9)), 
					difficulty.getHealthAndArmor("kamikaze")[0].intValue(), 
					difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}

		// Kamikaze from the right side, 50 ticks after the one on the left at 0.15.
		if (timer == 1225) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");

			double x = Screen.getScreen(null).getScreenSize().x * 0.9;

			enemies.add(new Kamikaze(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9)), 
					difficulty.getHealthAndArmor("kamikaze")[0].intValue(), 
					difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}

		if (timer == 1300) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.25;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, (int) (screenSize.x * 0.15))), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		if (timer == 1355) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.6;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StraightMovement(b.getWidth(), screenSize.x, 0.75)), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		if (timer == 1400) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");

			double x = Screen.getScreen(null).getScreenSize().x * 0.1;

			enemies.add(new Kamikaze(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9)), 
					difficulty.getHealthAndArmor("kamikaze")[0].intValue(), 
					difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}

		if (timer == 1435) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");

			double x = Screen.getScreen(null).getScreenSize().x * 0.55;

			enemies.add(new Kamikaze(new Point((int)x, 0), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9)), 
					difficulty.getHealthAndArmor("kamikaze")[0].intValue(), 
					difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}

		// Turret phase: FastToCenterThenStandstill receives a vertical pixel value from the cached
		// height, for example (int)(1920 * 0.35) = 672. Turrets are not wrapped in a decorator.
		if (timer == 1600) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("turret");

			double x = Screen.getScreen(null).getScreenSize().x * 0.15;

			enemies.add(new Turret(new Point((int)x, 0), b, 
					new FastToCenterThenStandstill(b.getWidth(), screenSize.x, 1.0, 
							(int)(screenSize.y * 0.35)), 
							difficulty.getHealthAndArmor("turret")[0].intValue(), 
							difficulty.getHealthAndArmor("turret")[1].intValue(), player, money, explosions));
		} 

		// Second turret: right side, with a smaller vertical value (0.15 of the height, 288 px on
		// a 1920 px screen).
		if (timer == 1700) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("turret");

			double x = Screen.getScreen(null).getScreenSize().x * 0.8;

			enemies.add(new Turret(new Point((int)x, 0), b, 
					new FastToCenterThenStandstill(b.getWidth(), screenSize.x, 1.0,
							(int) (screenSize.y * 0.15)), 
							difficulty.getHealthAndArmor("turret")[0].intValue(), 
							difficulty.getHealthAndArmor("turret")[1].intValue(), player, money, explosions));
		} 

		// Observer at 0.85 of the width; StayInMiddleMovement takes two fractions (0.6 and 0.4)
		// and no decorator.
		if (timer == 2100) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");

			double x = Screen.getScreen(null).getScreenSize().x * 0.85;

			enemies.add(new Observer(new Point((int)x, 0), b, 
					new StayInMiddleMovement(b.getWidth(), screenSize.x, 0.6, 0.4), 
					difficulty.getHealthAndArmor("observer")[0].intValue(), 
					difficulty.getHealthAndArmor("observer")[1].intValue(), player, money, explosions));
		}

		// Start of five lightning spawns 75 ticks apart (2200 to 2500), all using StraightMovement
		// with 2.0 as the third argument, the largest such value in this stage.
		if (timer == 2200) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("lightning");

			double x = Screen.getScreen(null).getScreenSize().x * 0.4;

			enemies.add(new Lightning(new Point((int)x, 0), b, 
					new StraightMovement(b.getWidth(), screenSize.x, 2.0), 
					difficulty.getHealthAndArmor("lightning")[0].intValue(), 
					difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
		}

		if (timer == 2275) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("lightning");

			double x = Screen.getScreen(null).getScreenSize().x * 0.15;

			enemies.add(new Lightning(new Point((int)x, 0), b, 
					new StraightMovement(b.getWidth(), screenSize.x, 2.0), 
					difficulty.getHealthAndArmor("lightning")[0].intValue(), 
					difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
		}

		if (timer == 2350) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("lightning");

			double x = Screen.getScreen(null).getScreenSize().x * 0.8;

			enemies.add(new Lightning(new Point((int)x, 0), b, 
					new StraightMovement(b.getWidth(), screenSize.x, 2.0), 
					difficulty.getHealthAndArmor("lightning")[0].intValue(), 
					difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
		}

		if (timer == 2425) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("lightning");

			double x = Screen.getScreen(null).getScreenSize().x * 0.4;

			enemies.add(new Lightning(new Point((int)x, 0), b, 
					new StraightMovement(b.getWidth(), screenSize.x, 2.0), 
					difficulty.getHealthAndArmor("lightning")[0].intValue(), 
					difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
		}

		if (timer == 2500) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("lightning");

			double x = Screen.getScreen(null).getScreenSize().x * 0.6;

			enemies.add(new Lightning(new Point((int)x, 0), b, 
					new StraightMovement(b.getWidth(), screenSize.x, 2.0), 
					difficulty.getHealthAndArmor("lightning")[0].intValue(), 
					difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
		}

		// Two reapers on tick 2700 at 0.35 and 0.55 of the width; apart from x they differ only in
		// the sign of the MoveBackDecorator speed (negative here, positive in the next block).
		if (timer == 2700) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");

			double x = Screen.getScreen(null).getScreenSize().x * 0.35;

			enemies.add(new Reaper(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StraightMovement (b.getWidth(), screenSize.x, 0.60), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("reaper")[0].intValue(), 
					difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));			
		}

		if (timer == 2700) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");

			double x = Screen.getScreen(null).getScreenSize().x * 0.55;

			enemies.add(new Reaper(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StraightMovement(b.getWidth(), screenSize.x, 0.60), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("reaper")[0].intValue(), 
					difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));				
		}

		// Tick 2825 spawns a marauder pair at the two sides; both use a negative MoveBackDecorator
		// speed even though their strafe directions differ.
		if (timer == 2825) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.1;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.60, 0.15), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));				
		}

		// Subtracts the bitmap width, so the sprite's right edge lands at 0.9 of the screen: 0.9 *
		// 1080 = 972, minus a 100 px bitmap, gives x = 872.
		if (timer == 2825) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.9 - b.getWidth();

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.60, 0.15), -MovementSpeed.speed), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));				
		}

		// First glider; unlike the other spawns it fixes y (0.4 of the height) and starts at x =
		// 0, the left edge.
		if (timer == 3000) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");

			double y = Screen.getScreen(null).getScreenSize().y * 0.4;

			// HorizontalMovement receives false here and true for the glider at tick 3150, which
			// starts at the right edge instead.
			enemies.add(new Glider(new Point(0, (int)y), b, 
					new HorizontalMovement(b.getWidth(), screenSize.x, 0.5, false), 
					difficulty.getHealthAndArmor("glider")[0].intValue(), 
					difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions));
		}

		if (timer == 3100) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.15;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		// Second glider, higher on the screen (0.3 of the height, against 0.4 at tick 3000).
		if (timer == 3150) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");

			double y = Screen.getScreen(null).getScreenSize().y * 0.3;

			// Starts at x = screenSize.x, the right edge of the cached width, rather than at a
			// fraction.
			enemies.add(new Glider(new Point(screenSize.x, (int)y), b, 
					new HorizontalMovement(b.getWidth(), screenSize.x, 0.5, true), 
					difficulty.getHealthAndArmor("glider")[0].intValue(), 
					difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions));
		}

		if (timer == 3225) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.7;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		if (timer == 3300) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");

			double x = Screen.getScreen(null).getScreenSize().x * 0.5;

			enemies.add(new Fighter(new Point((int)x, 0), b, 
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), 
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}

		// The rogues start partway down the screen, at (int)(0.35 * height), instead of y = 0; on
		// a 1920 px screen that is 672.
		if (timer == 3500) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");

			double x = Screen.getScreen(null).getScreenSize().x * 0.60;

			// Rogue at 0.60 of the width, strafing right inside MoveTowardsPlayerDecorator; the
			// rogue at tick 3650 mirrors it with a left strafe.
			enemies.add(new Rogue(new Point((int)x, (int)(screenSize.y * 0.35)), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeRightMovement(b.getWidth(), 
								screenSize.x, 0.65, 0.15)), 
								difficulty.getHealthAndArmor("rogue")[0].intValue(), 
								difficulty.getHealthAndArmor("rogue")[1].intValue(), player, money, 
								explosions));
		}

		if (timer == 3650) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");

			double x = Screen.getScreen(null).getScreenSize().x * 0.4;

			enemies.add(new Rogue(new Point((int)x, (int)(screenSize.y * 0.20)), b, 
					new MoveTowardsPlayerDecorator(-1, -1, -1.0,
						new StrafeLeftMovement(b.getWidth(), 
								screenSize.x, 0.65, 0.15)), 
								difficulty.getHealthAndArmor("rogue")[0].intValue(), 
								difficulty.getHealthAndArmor("rogue")[1].intValue(), player, money, 
								explosions));
		}

		if (timer == 3750) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.8;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeLeftMovement (b.getWidth(), screenSize.x, 0.60, 0.15), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));				
		}

		if (timer == 3850) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");

			double x = Screen.getScreen(null).getScreenSize().x * 0.25;

			enemies.add(new Marauder(new Point((int)x, 0), b, 
					new MoveBackDecorator(-1, -1, -1.0,
						new StrafeRightMovement (b.getWidth(), screenSize.x, 0.60, 0.15), MovementSpeed.speed), 
					difficulty.getHealthAndArmor("marauder")[0].intValue(), 
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));				
		}

		// Strikers are centred: x = half the width minus half the bitmap width. b.getWidth() / 2
		// is integer division, so a 101 px bitmap on a 1080 px screen gives 540.0 - 50 = 490.
		if (timer == 4000) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");

			double x = Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2;

			enemies.add(new Striker(new Point((int)x, 0), b, 
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.35, 0.15), 
					difficulty.getHealthAndArmor("striker")[0].intValue(), 
					difficulty.getHealthAndArmor("striker")[1].intValue(), player, money, explosions));
		}

		// Second striker, same centred start as the first, strafing left; it is 75 ticks behind
		// the first one.
		if (timer == 4075) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");

			double x = Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2;

			enemies.add(new Striker(new Point((int)x, 0), b, 
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.35, 0.15), 
					difficulty.getHealthAndArmor("striker")[0].intValue(), 
					difficulty.getHealthAndArmor("striker")[1].intValue(), player, money, explosions));
		}

		// The boss warning gets 200 as its third argument, and the boss block fires exactly 200
		// ticks later, at 4350.
		if (timer == 4150) {
			notification.setNotification("Final Boss !", "Prepare Yourself !", 200);
		}

		// Last scheduled event; after this tick no block matches, so later calls only advance the
		// timer.
		if (timer == 4350) {

			Bitmap b = ImageFactory.getImageFactory(null).getImg("grimReaper");

			double x = Screen.getScreen(null).getScreenSize().x * 0.5;

			// The boss constructor takes three extra arguments: the stage's own enemies list, the
			// difficulty and the notification. It holds the same objects that getEnemies and
			// getNotification return. Its start x is half the width with no bitmap-width
			// adjustment.
			enemies.add(new GrimReaper(new Point((int)x, 0), b, 
					new StayBackAndStrafeHorizontal(
							b.getWidth(), screenSize.x, 1.5), 
							difficulty.getHealthAndArmor("grimReaper")[0].intValue(), 
							difficulty.getHealthAndArmor("grimReaper")[1].intValue(), player, money, explosions, enemies, difficulty, notification));
		}

	}

	/**
	 * Returns the field itself, not a copy; any changes the caller makes act on the list
	 * spawnEnemy appends to.
	 */
	@Override
	public List<Enemy> getEnemies() {
		return enemies;
	}

	/**
	 * Same list object that every spawned enemy received.
	 */
	@Override
	public List<Money> getMoney() {
		return money;
	}

	/**
	 * Same list object that every spawned enemy received.
	 */
	@Override
	public List<Explosion> getExplosions() {
		return explosions;
	}

	/**
	 * Only enemies spawned after this call receive the new player, because the field's value is
	 * passed at construction.
	 */
	@Override
	public void setPlayer (Player player) {
		this.player = player;
	}

	/**
	 * Returns the one Notification instance that is set at ticks 1 and 4150 and shared with the
	 * boss.
	 */
	@Override
	public Notification getNotification() {
		return notification;
	}

}
