/*
 * Runs the first stage as a script driven by a tick counter. Each createStage call first runs
 * spawnEnemy against the current timer value and then adds one, so every block keyed to an exact
 * timer value fires once as the counter sweeps past it. A spawn block takes an image from
 * ImageFactory, derives a start x from the screen width, puts the enemy at y = 0, and gives it a
 * movement object and the two difficulty values for its enemy key. Every enemy also gets the
 * shared player, money and explosions references. The getters hand those same lists and the single
 * Notification back out. setPlayer must run before the first spawn, or enemies are built with a
 * null player.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.Marauder;
import dk.telrevia.servoterra.enemy.Reaper;
import dk.telrevia.servoterra.enemy.StarDestroyer;
import dk.telrevia.servoterra.enemy_movement.BossRandomStraightMovement;
import dk.telrevia.servoterra.enemy_movement.BounceSidesMovement;
import dk.telrevia.servoterra.enemy_movement.MoveBackDecorator;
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
 * Stage1 will create the enemies at given times, depending on timer.
 * The timer counts up by one on each call to createStage.
 */
public class StageOne implements IStage {
	/**
	 * Each enemy is handed whatever reference this field holds when it is constructed, so it stays
	 * null until setPlayer runs, and replacing it later doesn't reach enemies already created.
	 */
	private Player player;
	/**
	 * Enemies are appended in the order their blocks run within a tick. This class never removes
	 * anything, and getEnemies returns this very list.
	 */
	private List<Enemy> enemies = new ArrayList<>();
	/**
	 * The same list instance goes to every enemy constructor and out through getMoney, so all
	 * enemies and the caller share one collection.
	 */
	private List<Money> money = new ArrayList<>();
	/**
	 * Shared the same way as money: one list passed to every enemy and returned by getExplosions.
	 */
	private List<Explosion> explosions = new ArrayList<>();
	/**
	 * Call k sees timer -401 + k, so the first call checks -400 and matches nothing. "Stage 1"
	 * appears on call 2 (-399), and the first fighters appear on call 461 (timer 60).
	 */
	private int timer = -400;
	/**
	 * Captured once at construction and used as the movement bound in many blocks, while most
	 * start positions re-query Screen for the width on each spawn.
	 */
	private Point screenSize = Screen.getScreen(null).getScreenSize();
	/**
	 * Fetched once when the stage is built; every spawn reads its pair of values from this object
	 * by enemy key.
	 */
	private Difficulty difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty();
	/**
	 * Created once and reused for every message in the stage; getNotification exposes this same
	 * object.
	 */
	private Notification notification = new Notification();
	
	@Override
	public void createStage() {
		// Spawning comes before the increment, so the blocks test the value the counter had on
		// entry to this call.
		spawnEnemy();
		// Counting up by exactly one is what lets each equality test below match on exactly one
		// call; a larger step could skip a spawn tick entirely.
		timer++;
	}
	

	/**
	 * Every block is a separate exact-equality test, so all blocks sharing a value fire on the
	 * same call. Source order only decides their order in the enemies list, not when they appear:
	 * the 360 pair still spawns before the 400 marauder.
	 */
	private void spawnEnemy() {
		//#### Beginning of Stage ####//
		if (timer == -399) {
			// Fires on the second call, since the first call sees -400.
			notification.setNotification("Stage 1", "Good Luck", 100);
		}
		if (timer == -298) {
			// Comes 101 calls after the opening message.
			notification.setNotification("Click to move!", "Don't drag finger", 200);
		}
		//#### End of Note ####//
		
		//############  Tutorial-Wave Starts  ###############//	
		if(timer == 60) {
			// A fresh ImageFactory lookup per block; the bitmap's width feeds both the start
			// position and the movement object.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// With a screen 1080 wide, h = 108.0, and the (int) cast below truncates it to 108.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.1;	
			// getHealthAndArmor is called twice for the same key, and its entries [0] and [1] are
			// passed in index order as the next two constructor arguments.
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 60) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// Mirrors the fighter above. At width 1080 and image width 100, h = 972 - 100 = 872,
			// so its right edge sits 108 px from the screen's right side, just as the other's left
			// edge sits 108 px from the left.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.90 - temp.getWidth();		
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		
		//########  Straight-Wave Starts  #################//
		if(timer == 240) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// At tick 240 both fighters use StrafeRightMovement; this one starts at mid-screen and
			// the next at 10% of the width.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5;	
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 240) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.10;		
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 400) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			// Centres the marauder horizontally. The halving is integer division, so an image
			// width of 101 gives 540 - 50 = 490 on a 1080 screen.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5 - (temp.getWidth()/2);	
			enemies.add(new Marauder( new Point((int)h, 0), temp, 
					new StraightMovement(temp.getWidth(), screenSize.x, 0.6), 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}

		if(timer == 360) {
			// Runs at tick 360, before the 400 marauder above, despite its later place in the
			// source.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.1;	
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StraightMovement(temp.getWidth(), screenSize.x, 0.75), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 360) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// Subtracting half the image width puts this fighter's centre at 90% of the screen
			// width.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.90 - (temp.getWidth()/2);	
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new StraightMovement(temp.getWidth(), screenSize.x, 0.75), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}

		//########   Strafe-Wave Starts  ###################//
		if(timer == 520) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("reaper");
			// Subtracting the whole width puts this reaper's right edge on the screen midline. The
			// next reaper's left edge starts there, so the pair sit side by side around the
			// centre.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5 - temp.getWidth();	
			enemies.add(new Reaper( new Point((int)h, 0), temp, 
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), 
					difficulty.getHealthAndArmor("reaper")[0], 
					difficulty.getHealthAndArmor("reaper")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 520) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("reaper");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5;	
			// The right-hand reaper of the pair gets StrafeRightMovement and the left-hand one
			// StrafeLeftMovement.
			enemies.add(new Reaper( new Point((int)h, 0), temp, 
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), 
					difficulty.getHealthAndArmor("reaper")[0], 
					difficulty.getHealthAndArmor("reaper")[1], 
					this.player, this.money, this.explosions));
		}
		
		//########  ZigZag-Wave Starts   ##################//
		if(timer == 600) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5;	
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new ZigZagMovement(temp.getWidth(), screenSize.x, 0.75, (int)(Screen.getScreen(null).getScreenSize().x * 0.10)), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 630) {
			// The zigzag fighters come 30 ticks apart: 600, 630 and 660.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.15;	
			enemies.add(new Fighter( new Point((int)h, 0), temp, 
					new ZigZagMovement(temp.getWidth(), screenSize.x, 0.75, (int)(Screen.getScreen(null).getScreenSize().x * 0.10)), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 660) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.85 - temp.getWidth();	
			// Wraps the zigzag in MoveBackDecorator with the negated MovementSpeed.speed as the
			// last argument. The blocks below pass that value with either sign.
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new ZigZagMovement(temp.getWidth(), screenSize.x, 0.75, (int)(Screen.getScreen(null).getScreenSize().x * 0.10)),
					-MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m,
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 680) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.35;
			// This marauder's decorator gets the positive speed, while the fighter at 660 and the
			// reaper at 690 get it negated.
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), 
					MovementSpeed.speed);
			enemies.add(new Marauder( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 690) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("reaper");
			// Subtracting the image width puts the reaper's right edge at 65% of the width,
			// mirroring the marauder's left edge at 35%.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.65 - temp.getWidth();
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), -MovementSpeed.speed);
			enemies.add(new Reaper( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("reaper")[0], 
					difficulty.getHealthAndArmor("reaper")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 900) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// A multiplier of 0.0 makes h = 0, so this fighter starts flush with the left edge.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.0;
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 900) {
			// Second of three fighters spawned together at tick 900, with left edges at 0%, 15%
			// and 25% of the width. All three wrap StrafeRightMovement with the negated speed.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.15;		
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 900) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.25;
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1000) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// Mirror of the 900 group: right edges at 100%, 90% and 80% of the width,
			// StrafeLeftMovement, and the positive speed.
			double h  = Screen.getScreen(null).getScreenSize().x * 1 - temp.getWidth();
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1000) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// On a 1080 screen with image width 100: h = 972 - 100 = 872.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.9 - temp.getWidth();
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1000) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.8 - temp.getWidth();
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
			enemies.add(new Fighter( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1200) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			// The 1200 marauders are symmetric: this one's left edge is at 30%, and the next one's
			// right edge is at 70%.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.3;
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), -MovementSpeed.speed);
			// The left marauder strafes left with the negated speed; its partner below strafes
			// right with the positive speed.
			enemies.add(new Marauder( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1200) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.7 - temp.getWidth();
			MoveBackDecorator m = 
					new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(temp.getWidth(), screenSize.x, 0.6, 0.2), MovementSpeed.speed);
			enemies.add(new Marauder( new Point((int)h, 0), temp, m, 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1300) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			// Subtracting the full width puts the kamikaze's right edge on the midline rather than
			// centring it.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5 - temp.getWidth();
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1350) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			// The result goes negative when the image is wider than 20% of the screen, e.g. wider
			// than 216 px on a 1080 screen.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.2 - temp.getWidth();
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1400) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.8 - temp.getWidth();
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1550) {
			// The 1550 reapers: this one's right edge sits at 30% of the width and the other's
			// left edge at 70%.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("reaper");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.3 - temp.getWidth();
			enemies.add(new Reaper( new Point((int)h, 0), temp,
					new StraightMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.6), 
					difficulty.getHealthAndArmor("reaper")[0], 
					difficulty.getHealthAndArmor("reaper")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1550) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("reaper");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.7;
			enemies.add(new Reaper( new Point((int)h, 0), temp,
					new StraightMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.6), 
					difficulty.getHealthAndArmor("reaper")[0], 
					difficulty.getHealthAndArmor("reaper")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1700) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			// The 1700 marauders: the left one at 25% strafes left, and the one at 70% strafes
			// right.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.25;
			enemies.add(new Marauder( new Point((int)h, 0), temp,
					new StrafeLeftMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.6, 0.2), 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1700) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("marauder");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.7;
			enemies.add(new Marauder( new Point((int)h, 0), temp,
					new StrafeRightMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.6, 0.2), 
					difficulty.getHealthAndArmor("marauder")[0], 
					difficulty.getHealthAndArmor("marauder")[1], 
					this.player, this.money, this.explosions));
		}
		
		if(timer == 1900) {
			// Opens a staggered run of single spawns: fighters at 1900 and 1935, then kamikazes at
			// 1955, 1975 and 2000.
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.1;
			enemies.add(new Fighter( new Point((int)h, 0), temp,
					new StrafeRightMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1935) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("fighter");
			// No width is subtracted, so the left edge sits at 85% and the image runs past the
			// right side whenever it is wider than 15% of the screen.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.85;
			enemies.add(new Fighter( new Point((int)h, 0), temp,
					new StrafeLeftMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.75, 0.2), 
					difficulty.getHealthAndArmor("fighter")[0], 
					difficulty.getHealthAndArmor("fighter")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1955) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double h  = Screen.getScreen(null).getScreenSize().x * 0.75 - temp.getWidth();	
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 1975) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			// Goes negative when the image is wider than 15% of the screen, e.g. wider than 162 px
			// at width 1080.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.15 - temp.getWidth();
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		if(timer == 2000) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("kamikaze");
			// The kamikaze's right edge lands at 35% of the width.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.35 - temp.getWidth();
			enemies.add(new Kamikaze( new Point((int)h, 0), temp,
					new BounceSidesMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.9), 
					difficulty.getHealthAndArmor("kamikaze")[0], 
					difficulty.getHealthAndArmor("kamikaze")[1], 
					this.player, this.money, this.explosions));
		}
		
		//#### Notification: BOSS FIGHT Y'ALL! ####//
		if(timer == 2050) {
			// Uses the shorter setNotification overload, 50 ticks after the last kamikaze and 100
			// before the boss.
			notification.setNotification("Prepare yourself!", 100);
		}
		// The highest timer value tested. After this call the counter keeps rising but no block
		// can match again, so nothing more is ever spawned.
		if(timer == 2150) {
			Bitmap temp = ImageFactory.getImageFactory(null).getImg("starDestroyer");
			// Centred the same way as the 400 marauder, with the halving done in integer division.
			double h  = Screen.getScreen(null).getScreenSize().x * 0.5 - (temp.getWidth()/2);	
			Enemy e = new StarDestroyer(new Point((int)h, 0), temp,
					new BossRandomStraightMovement(temp.getWidth(), Screen.getScreen(null).getScreenSize().x, 0.5), 
					difficulty.getHealthAndArmor("starDestroyer")[0], 
					difficulty.getHealthAndArmor("starDestroyer")[1], 
					this.player, this.money, this.explosions);
			
			// Added through an Enemy-typed local but otherwise handled like every other spawn.
			enemies.add(e);
		}
	}
	
	@Override
	public List<Enemy> getEnemies() {
		// Returns the live list, not a copy, so any removal by a caller changes the stage's own
		// list.
		return enemies;
	}
	
	@Override
	public List<Money> getMoney() {
		// The same list every enemy received, so anything added to it through an enemy shows here.
		return money;
	}
	
	@Override
	public List<Explosion> getExplosions() {
		// The shared explosions list, returned as-is.
		return explosions;
	}

	@Override
	public void setPlayer(Player player) {
		// The only place the player is set; enemies spawned before this call keep the null
		// reference.
		this.player = player;
	}

	@Override
	public Notification getNotification() {
		// Always the single instance created with the stage, whatever message it was last given.
		return notification;
	}
}
