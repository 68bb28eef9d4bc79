/*
 * Runs a fixed, tick-driven spawn script for one stage. Each createStage call checks the current
 * timer value against a list of spawn ticks and then advances it, so enemies are added in a set
 * order and at set positions. Two notifications go out at given ticks, fifteen fighters come in
 * three rows, and a single boss arrives at tick 3600. Every enemy is built with the shared money
 * and explosions lists and with the player as it is at spawn time. Callers read these lists and
 * the notification through the getters. setPlayer should run before tick 100, since the first
 * enemies capture whatever player reference is stored then.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Flash;
import dk.telrevia.servoterra.enemy.Glider;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.Marauder;
import dk.telrevia.servoterra.enemy.Observer;
import dk.telrevia.servoterra.enemy.Reaper;
import dk.telrevia.servoterra.enemy.Rogue;
import dk.telrevia.servoterra.enemy_movement.BounceSidesMovement;
import dk.telrevia.servoterra.enemy_movement.HorizontalMovement;
import dk.telrevia.servoterra.enemy_movement.MoveBackDecorator;
import dk.telrevia.servoterra.enemy_movement.MoveTowardsPlayerDecorator;
import dk.telrevia.servoterra.enemy_movement.StayInMiddleMovement;
import dk.telrevia.servoterra.enemy_movement.StrafeLeftMovement;
import dk.telrevia.servoterra.enemy_movement.StrafeRightMovement;
import dk.telrevia.servoterra.enemy_movement.StraightMovement;
import dk.telrevia.servoterra.enemy_movement.TeleportMovement;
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

public class StageThree implements IStage{
	
	/**
	 * Enemies are only ever appended here, never removed. getEnemies hands out this same list
	 * object, so any pruning of dead or off-screen enemies must happen in the caller.
	 */
	private List<Enemy> enemies = new ArrayList<Enemy>();
	/**
	 * The same list instance is passed to every enemy constructor below, so money those enemies
	 * add lands here and is visible through getMoney.
	 */
	private List<Money> money = new ArrayList<Money>();
	/**
	 * Shared with every spawned enemy in the same way as money, and exposed through getExplosions.
	 */
	private List<Explosion> explosions = new ArrayList<Explosion>();
	/**
	 * Stays null until setPlayer is called. Each enemy receives the reference held at the moment
	 * it spawns, so a later setPlayer call does not reach enemies that already exist.
	 */
	private Player player;
	
	/**
	 * Starts below zero to leave a lead-in before the first spawn. Call n of createStage sees -100
	 * + (n - 1), so tick -99 is the 2nd call, tick 100 is the 201st call and the boss tick 3600 is
	 * the 3701st call.
	 */
	private int timer = -100;
	
	/**
	 * Read once when the stage is constructed and used as the second argument to every movement.
	 * Spawn positions, by contrast, query Screen again at the moment of the spawn.
	 */
	private Point screenSize = Screen.getScreen(null).getScreenSize();
	/**
	 * Fixed at construction. Each spawn looks up the two-entry array for its enemy type and
	 * converts both entries with intValue, which truncates any fractional part.
	 */
	private Difficulty difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty();
	private Notification notification = new Notification();

	/**
	 * The spawn check runs before the increment, so each tick value is tested in exactly one call.
	 * Once the timer passes 3600 no block matches again, and later calls only keep raising the
	 * timer.
	 */
	@Override
	public void createStage() {
		spawnEnemies();
		timer ++;
	}
	
	/**
	 * Each block below is a separate equality test rather than an else-if chain. Every block whose
	 * tick matches fires in the same call: two at 100, 485 and 2100, and five at 3000, 3100 and
	 * 3200. Because the timer only grows, each block fires at most once per StageThree instance.
	 * Positions are fractions of the screen size, and for all these enemies except the boss a y of
	 * 0 places them at the top edge. The fractional third argument to each movement varies by
	 * type: 0.5 for gliders, 0.65 for rogues, 0.75 for fighters, 0.9 for kamikazes and 0.6 for
	 * marauders, reapers and observers.
	 */
	private void spawnEnemies() {
		
		// The check uses -99, not -100, so the opening message appears on the second call. The
		// third argument, 100, is passed with the two texts.
		if (timer == -99) {
			notification.setNotification("Stage 3", "Good luck", 100);
		}
		
		// glider spawn right
		if (timer == 100) {
			// This glider enters at x = 0, 40% down the screen, with the HorizontalMovement flag
			// false. On a 1080x1920 screen it starts at (0, 768).
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			double y = (Screen.getScreen(null).getScreenSize().y * 0.4);
			enemies.add(new Glider(new Point(0, (int) y), b, new HorizontalMovement(b.getWidth(),screenSize.x,0.5, false), 
				difficulty.getHealthAndArmor("glider")[0].intValue(), difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions
			));
		}
		
		// glider spawn left
		if (timer == 100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			// Its partner in the same tick starts at the right edge (x = screen width), 10% down
			// (y = 192 on a 1920-high screen), with the flag true. The flag is false for the
			// glider starting at x 0 and true for the one starting at the right edge.
			double y = (Screen.getScreen(null).getScreenSize().y * 0.1);
			enemies.add(new Glider(
				new Point(Screen.getScreen(null).getScreenSize().x, (int) y), b, 
				new HorizontalMovement(b.getWidth(),screenSize.x,0.5, true),
				difficulty.getHealthAndArmor("glider")[0].intValue(), difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions
			));
		}	
		
		// rogue center
		if (timer == 230) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.4);
			// The -1, -1, -1.0 arguments are passed unchanged to the decorator. The wrapped
			// StraightMovement supplies the base motion with the rogue's 0.65 value.
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(
				-1, -1, -1.0, 
				new StraightMovement(b.getWidth(), screenSize.x,0.65)
			);
			// Placed at 40% of the width and 20% of the height, for example (432, 384) on a
			// 1080x1920 screen.
			enemies.add(new Rogue(
				new Point((int) x, (int) (Screen.getScreen(null).getScreenSize().y * 0.2)), b, m,
				difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty.getHealthAndArmor("rogue")[1].intValue(), player, money, explosions
			));
		}
		
		// fighter right -> left
		if (timer == 400) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.7);
			// The strafing fighters differ from the straight ones by a fourth argument, 0.1 here.
			// This one starts at 70% of the width (756 on a 1080-wide screen) and uses
			// StrafeLeftMovement.
			enemies.add(new Fighter(new Point((int) x, 0), b, 
				new StrafeLeftMovement(b.getWidth(),screenSize.x,0.75,0.1), 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
			));		
		}
		
		// fighter left -> right
		if (timer == 425) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			// Mirrors the fighter from tick 400, arriving 25 ticks later at 15% of the width (162
			// px at 1080) with StrafeRightMovement.
			enemies.add(new Fighter(new Point((int) x, 0), b, 
				new StrafeRightMovement(b.getWidth(),screenSize.x,0.75,0.1), 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
			));		
		}
		
		// fighter right, bouncing between the sides
		if (timer == 485) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9);
			// Spawns in the same call as the next block. The two bouncing fighters start at 90%
			// and 10% of the width, 864 and 108 px on a 1080-wide screen.
			enemies.add(new Fighter(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.75), 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
			));		
		}
		
		// fighter left, bouncing between the sides
		if (timer == 485) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.75), 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
			));		
		}
		
		// kamikaze left side
		if (timer == 570) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			// Starts a run of six bouncing kamikazes at ticks 570, 720, 850, 980, 1110 and 1240.
			// They alternate between 15% and 80% of the width, and the gaps are 150 ticks and then
			// 130 ticks.
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9),
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// rogue strafing right
		if (timer == 620) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			// Same decorator arguments as the first rogue, but the wrapped movement strafes right
			// with a 0.1 fourth argument. The rogue starts at 15% of the width and 30% of the
			// height.
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(
				-1,-1,-1.0, 
				new StrafeRightMovement(b.getWidth(), screenSize.x, 0.65, 0.1)
			);
			enemies.add(new Rogue(
				new Point((int) x, (int) (Screen.getScreen(null).getScreenSize().y * 0.3)), b, m,
				difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty.getHealthAndArmor("rogue")[1].intValue(), player, money, explosions));
		}
		
		// kamikaze right side
		if (timer == 720) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9), 
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// marauder right -> left
		if (timer == 750) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			// The marauder uses a 0.15 strafe argument where the fighters use 0.1, starting at 80%
			// of the width.
			enemies.add(new Marauder(new Point((int) x, 0), b, 
				new StrafeLeftMovement(b.getWidth(),screenSize.x,0.6,0.15), 
				difficulty.getHealthAndArmor("marauder")[0].intValue(), difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions
			));	
		}
		
		// kamikaze left
		if (timer == 850) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9), 
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// fighter left - zigzag
		if (timer == 880) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			// The extra int argument is 15% of the width, recomputed from Screen at this moment,
			// for example 162 px on a 1080-wide screen. The fighter's start x uses the same
			// fraction.
			enemies.add(new Fighter(new Point((int) x, 0), b, 
				new ZigZagMovement(b.getWidth(),screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		
		// kamikaze right
		if (timer == 980) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9), 
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// rogue strafing left
		if (timer == 1010) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(
					-1,-1,-1.0, 
					new StrafeLeftMovement(b.getWidth(),screenSize.x,0.65, 0.1)
			);
			// Third rogue, starting at 80% of the width and 10% of the height and strafing left.
			// It keeps the same -1, -1, -1.0 decorator arguments.
			enemies.add(new Rogue(
				new Point((int) x, (int) (Screen.getScreen(null).getScreenSize().y * 0.1)), b, m,
				difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty.getHealthAndArmor("rogue")[1].intValue(), player, money, explosions
			));
		}
		
		// kamikaze left
		if (timer == 1110) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9), 
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// marauder left, moving back
		if (timer == 1140) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15);
			// The sign of the last MoveBackDecorator argument follows the spawn side. Enemies
			// starting in the left half (15% and 25%) get -MovementSpeed.speed, and those starting
			// at 65% or 80% get +MovementSpeed.speed. The blocks at 1270, 1450, 1600, 1750 and
			// 1900 follow this pattern.
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StraightMovement(b.getWidth(),screenSize.x,0.6),-MovementSpeed.speed
			);
			enemies.add(new Marauder(new Point((int) x, 0), b, m,
				difficulty.getHealthAndArmor("marauder")[0].intValue(), difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions
			));	
		}
				
		// kamikaze right
		if (timer == 1240) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, 
				new BounceSidesMovement(b.getWidth(),screenSize.x,0.9), 
				difficulty.getHealthAndArmor("kamikaze")[0].intValue(), difficulty.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions
			));	
		}
		
		// fighter right, strafing left, moving back
		if (timer == 1270) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			// This is the only block that wraps a strafing movement in MoveBackDecorator instead
			// of a StraightMovement. It uses the positive speed because the fighter starts at 80%
			// of the width.
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75, 0.15),
				MovementSpeed.speed
			);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, 
				difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions)
			);		
		}
		
		// reaper left
		if (timer == 1450) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.25);
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StraightMovement(b.getWidth(), screenSize.x, 0.6),
				-MovementSpeed.speed
			);
			// First of four reapers at ticks 1450, 1600, 1750 and 1900. The first two start at 25%
			// of the width with negative speed, and the last two at 65% with positive speed.
			enemies.add(new Reaper(new Point((int) x, 0), b, m, 
				difficulty.getHealthAndArmor("reaper")[0].intValue(), difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions
			));		
		}
		
		// glider left
		if (timer == 1525) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			double y = (Screen.getScreen(null).getScreenSize().y * 0.4);
			// Repeats the right-edge glider from tick 100, but at 40% height instead of 10%. It
			// uses the same flag value, true, for a start at x = screen width.
			enemies.add(new Glider(
				new Point(Screen.getScreen(null).getScreenSize().x, (int) y), b,
				new HorizontalMovement(b.getWidth(),screenSize.x,0.5, true),
				difficulty.getHealthAndArmor("glider")[0].intValue(), difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions
			));
		}
		
		// reaper left
		if (timer == 1600) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.25);
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StraightMovement(b.getWidth(), screenSize.x, 0.6),
				-MovementSpeed.speed
			);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, 
				difficulty.getHealthAndArmor("reaper")[0].intValue(), difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions
			));		
		}	
		
		// reaper right
		if (timer == 1750) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65);
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StraightMovement(b.getWidth(), screenSize.x, 0.6),
				MovementSpeed.speed
			);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, 
				difficulty.getHealthAndArmor("reaper")[0].intValue(), difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions
			));		
		}
		
		// glider right
		if (timer == 1825) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			double y = (Screen.getScreen(null).getScreenSize().y * 0.4);
			// Repeats the left-edge glider from tick 100: start at x 0, 40% down, flag false.
			enemies.add(new Glider(
				new Point(0, (int) y), b,
				new HorizontalMovement(b.getWidth(),screenSize.x,0.5, false),
				difficulty.getHealthAndArmor("glider")[0].intValue(), difficulty.getHealthAndArmor("glider")[1].intValue(), player, money, explosions
			));
		}
		
		// reaper right
		if (timer == 1900) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65);
			MoveBackDecorator m = new MoveBackDecorator(
				-1, -1, -1.0,
				new StraightMovement(b.getWidth(), screenSize.x, 0.6),
				MovementSpeed.speed
			);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, 
				difficulty.getHealthAndArmor("reaper")[0].intValue(), difficulty.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions
			));		
		}
		
		// observer left side
		if (timer == 2100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2);
			// Both observers spawn in the same call. The left one's left edge is at 20% of the
			// width.
			enemies.add(new Observer(new Point((int) x, 0), b, 
				new StayInMiddleMovement(b.getWidth(),screenSize.x,0.6, 0.4),
				difficulty.getHealthAndArmor("observer")[0].intValue(), difficulty.getHealthAndArmor("observer")[1].intValue(), player, money, explosions
			));	
		}

		// observer right side
		if (timer == 2100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");
			// The bitmap width is subtracted so that this observer's right edge, not its left,
			// sits at 80%, mirroring the left one. For a 1080-wide screen and a 100 px bitmap the
			// starts are 216 and 764, so the right edge lands at 864, which is 1080 - 216.
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8) - b.getWidth();
			enemies.add(new Observer(new Point((int) x, 0), b, 
				new StayInMiddleMovement(b.getWidth(),screenSize.x,0.6, 0.4),
				difficulty.getHealthAndArmor("observer")[0].intValue(), difficulty.getHealthAndArmor("observer")[1].intValue(), player, money, explosions
			));	
		}
		
		// -------------- spawn minions ----------------
		if (timer == 3000) {
			// Three rows of five fighters at ticks 3000, 3100 and 3200, fifteen in all. Each row
			// uses x = 0, 20%, 40%, 60% and 80% of the width (0, 216, 432, 648 and 864 on a
			// 1080-wide screen) and plain StraightMovement. Multiplying by 0 keeps the first
			// column in the same form as the other four.
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3000) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3000) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.4);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3000) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.6);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3000) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.4);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.6);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.4);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.6);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		if (timer == 3200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8);
			enemies.add(new Fighter(new Point((int) x, 0), b, 
					new StraightMovement(b.getWidth(),screenSize.x,0.75), 
					difficulty.getHealthAndArmor("fighter")[0].intValue(), difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions
				));		
		}
		
		// ------- end spawn minions --------------
		if(timer == 3300) {
			// Sent 100 ticks after the last row of fighters. Its third argument, 300, equals the
			// gap from this tick to the boss spawn at 3600.
			notification.setNotification("Prepare Yourself !", "Move Back !", 300);
		}

		// ------- start final boss ---------------
		if (timer == 3600) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("flash");
			// b.getWidth()/2 is integer division done before the double arithmetic, so an odd
			// width loses half a pixel. For a 1080-wide screen and a 200 px bitmap the result is
			// 540 - 100 = 440.
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5) - b.getWidth()/2;
			// The y value puts the boss's bottom edge at mid-height. For a 1920-high screen and a
			// 150 px bitmap the result is 960 - 150 = 810. TeleportMovement gets 0.0 where the
			// other movements get a positive fraction.
			enemies.add(new Flash(new Point((int) x, (int) (Screen.getScreen(null).getScreenSize().y * 0.5 - b.getHeight())), b, 
				new TeleportMovement(b.getWidth(), screenSize.x, 0.0), 
				difficulty.getHealthAndArmor("flash")[0].intValue(), difficulty.getHealthAndArmor("flash")[1].intValue(), player, money, explosions
			));
		}
	}
	
	/**
	 * Returns the live field, not a copy, so anything the caller removes or adds changes the
	 * stage's own list.
	 */
	@Override
	public List<Enemy> getEnemies() {
		return enemies;
	}
	
	@Override
	public List<Money> getMoney() {
		return money;
	}
	
	@Override
	public List<Explosion> getExplosions() {
		return explosions;
	}
	
	@Override
	public void setPlayer(Player player) {
		this.player = player;
	}

	@Override
	public Notification getNotification() {
		return notification;
	}
}
