/*
 * Builds one stage of enemy waves as a timeline driven by a single counter. On each call to
 * createStage, the counter is compared with a fixed set of tick values, any enemy scheduled for
 * that tick is built, and then the counter goes up by one, so each spawn fires once as the counter
 * passes its value. Each enemy gets three things: a bitmap from the image factory, a movement
 * object built from that bitmap's width and the screen width, and two values from the difficulty
 * table looked up under the same key as its image. Every enemy is also handed the player reference
 * and the same money and explosion lists that the getters return. The caller reads enemies, money,
 * explosions and the notification back through the getters, while setPlayer supplies the player
 * reference that later spawns receive.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Armageddon;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Glider;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.Marauder;
import dk.telrevia.servoterra.enemy.Observer;
import dk.telrevia.servoterra.enemy.Reaper;
import dk.telrevia.servoterra.enemy.Rogue;
import dk.telrevia.servoterra.enemy.Striker;
import dk.telrevia.servoterra.enemy_movement.BounceSidesMovement;
import dk.telrevia.servoterra.enemy_movement.HorizontalMovement;
import dk.telrevia.servoterra.enemy_movement.MoveBackDecorator;
import dk.telrevia.servoterra.enemy_movement.MoveTowardsPlayerDecorator;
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
 * All wave state lives in instance fields that start fresh, with the counter at -100 and the lists
 * empty, so a new instance replays the timeline from its first tick.
 */
public class StageFour implements IStage {
	/**
	 * This class only appends to this list. getEnemies returns this same object, so whatever its
	 * reader removes or adds is seen here as well.
	 */
	private List<Enemy> enemies = new ArrayList<Enemy>();
	/**
	 * This exact list reference is passed to every enemy constructor below and is also what
	 * getMoney returns.
	 */
	private List<Money> money = new ArrayList<Money>();
	/**
	 * Like money, this one list reference is given to every enemy and is also returned by
	 * getExplosions.
	 */
	private List<Explosion> explosions = new ArrayList<Explosion>();
	/**
	 * The counter starts below zero so there is a lead-in before the first enemy. Call 1 sees
	 * -100, call 2 sees -99 and shows the opening notification, and call 201 sees 100 and spawns
	 * the first fighter.
	 */
	private int timer = -100;
	/**
	 * Read once when the stage is created. Movement objects take their screen width from here,
	 * while most spawn positions ask the screen for its size again at the moment of spawning.
	 */
	private Point screenSize = Screen.getScreen(null).getScreenSize();
	/**
	 * Stays null until setPlayer is called. Each enemy is given whatever this field holds when
	 * that enemy is constructed, so an enemy built before setPlayer would receive null.
	 */
	private Player player;
	/**
	 * Taken from the player profile once at construction. Every health and armor lookup in
	 * spawnEnemy goes through this one instance.
	 */
	private Difficulty difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty();
	/**
	 * This one notification object is written twice by the timeline, at ticks -99 and 3500, and
	 * the caller reads it through getNotification.
	 */
	private Notification notification = new Notification();

	@Override
	public void createStage() {
		// Spawning runs before the increment, so the checks see the value from before this call's
		// increment. Putting the increment first would make every event fire one call earlier.
		spawnEnemy();
		// The counter only ever increases and nothing here resets it. After the last scheduled
		// tick, 3750, calls still advance it but spawn nothing.
		timer++;

	}

	/**
	 * Each block tests the counter for equality with one tick, so the blocks are independent of
	 * one another. Ticks 500, 530, 560, 720 and 3310 each appear in more than one block, and all
	 * matching blocks fire on the same call in source order, adding several enemies at once.
	 */
	private void spawnEnemy() {
		// The counter reaches -99 on the second call, well before any enemy exists.
		if (timer == -99) {
			notification.setNotification("Stage 4", "Good luck", 100);
		}
		// The first wave is three fighters from the top centre, 30 ticks apart. This one strafes
		// right, the next strafes left, and the third zig-zags.
		if (timer == 100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			// This centres the sprite: half the screen width minus half the bitmap width. For a
			// 1080-pixel screen and a 96-pixel fighter, x is 540 - 48 = 492. The half width uses
			// integer division, so a 97-pixel bitmap also subtracts 48.
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			// The enemy spawns at y 0, the top edge. The difficulty array is fetched twice, and
			// its boxed entries at index 0 and index 1 are passed as two separate int arguments.
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75,
							0.2),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// This mirrors the tick-100 spawn, using the left strafe with the same two arguments, 0.75
		// and 0.2.
		if (timer == 130) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75,
							0.2),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// The last ZigZag argument is a tenth of the screen width, truncated to an int: 1080 gives
		// 108, and 1081 gives 108 as well.
		if (timer == 160) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new ZigZagMovement(b.getWidth(), screenSize.x, 0.75,
							(int) (screenSize.x * 0.1)), difficulty
							.getHealthAndArmor("fighter")[0].intValue(), difficulty
							.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// The second wave repeats the same right, left and zig-zag trio with marauders, passing
		// 0.6 instead of the fighters' 0.75.
		if (timer == 300) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6,
							0.2), difficulty.getHealthAndArmor("marauder")[0].intValue(),
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 330) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.6,
							0.2), difficulty.getHealthAndArmor("marauder")[0].intValue(),
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 360) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new ZigZagMovement(b.getWidth(), screenSize.x, 0.6,
							(int) (screenSize.x * 0.1)), difficulty
							.getHealthAndArmor("marauder")[0].intValue(), difficulty
							.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		// Ticks 500, 530 and 560 each carry three spawns: a centred marauder here, plus one
		// fighter at 10 percent and one at 90 percent of the width in the two groups below. So
		// three enemies enter together on each of those calls.
		if (timer == 500) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6,
							0.2), difficulty.getHealthAndArmor("marauder")[0].intValue(),
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 530) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.6,
							0.2), difficulty.getHealthAndArmor("marauder")[0].intValue(),
					difficulty.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 560) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Marauder(new Point((int) x, 0), b,
					new ZigZagMovement(b.getWidth(), screenSize.x, 0.6,
							(int) (screenSize.x * 0.1)), difficulty
							.getHealthAndArmor("marauder")[0].intValue(), difficulty
							.getHealthAndArmor("marauder")[1].intValue(), player, money,
					explosions));
		}
		// This is the left column, centred on 10 percent of the width. On a 1080 screen with a
		// 96-pixel bitmap, x is 108 - 48 = 60. If the bitmap were wider than 216 pixels, x would
		// go negative.
		if (timer == 500) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 530) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// The third fighter of the left column strafes right instead of moving straight. Its
		// counterpart at 90 percent, at tick 560 in the right column, strafes left.
		if (timer == 560) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75,
							0.2), difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// This is the right column, centred on 90 percent of the width. With the same numbers as
		// the left column, x is 972 - 48 = 924.
		if (timer == 500) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 530) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 560) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			enemies.add(new Fighter(new Point((int) x, 0), b,
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75,
							0.2), difficulty.getHealthAndArmor("fighter")[0].intValue(),
					difficulty.getHealthAndArmor("fighter")[1].intValue(), player, money,
					explosions));
		}
		// Two strikers share tick 720, one at 80 percent and one at 20 percent of the width. Both
		// use 0.35, the smallest movement argument passed in this stage.
		if (timer == 720) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8)
					- (b.getWidth() / 2);
			enemies.add(new Striker(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.35),
					difficulty.getHealthAndArmor("striker")[0].intValue(),
					difficulty.getHealthAndArmor("striker")[1].intValue(), player, money,
					explosions));
		}
		if (timer == 720) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2)
					- (b.getWidth() / 2);
			enemies.add(new Striker(new Point((int) x, 0), b,
					new StraightMovement(b.getWidth(), screenSize.x, 0.35),
					difficulty.getHealthAndArmor("striker")[0].intValue(),
					difficulty.getHealthAndArmor("striker")[1].intValue(), player, money,
					explosions));
		}
		// Here the full bitmap width is subtracted, not half of it, so the sprite's right edge
		// sits at 35 percent. For a 1080 screen and a 120-pixel reaper, x is 378 - 120 = 258.
		if (timer == 950) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.35)
					- (b.getWidth());
			// The strafe movement is wrapped in a decorator that also takes three -1 arguments and
			// MovementSpeed.speed. The reaper at tick 1050 pairs the left strafe with the negated
			// speed instead.
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6,
							0.25), MovementSpeed.speed);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		// Gliders do not start at the top. They start at x 0 and at 40 percent of the screen
		// height, which is 768 on a 1920-pixel-tall screen.
		if (timer == 1000) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			double y = (Screen.getScreen(null).getScreenSize().y * 0.4);
			enemies.add(new Glider(new Point(0, (int) y), b,
					new HorizontalMovement(b.getWidth(), screenSize.x, 0.5,
							false), difficulty.getHealthAndArmor("glider")[0].intValue(),
					difficulty.getHealthAndArmor("glider")[1].intValue(), player, money,
					explosions));
		}
		// This mirrors the tick-950 reaper. The right edge is placed at 65 percent of the width,
		// and the left strafe is paired with a negative speed.
		if (timer == 1050) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65)
					- (b.getWidth());
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.6,
							0.25), -MovementSpeed.speed);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		// This is a second glider, identical to the one at tick 1000, spawned between the second
		// and third reapers.
		if (timer == 1100) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
			double y = (Screen.getScreen(null).getScreenSize().y * 0.4);
			enemies.add(new Glider(new Point(0, (int) y), b,
					new HorizontalMovement(b.getWidth(), screenSize.x, 0.5,
							false), difficulty.getHealthAndArmor("glider")[0].intValue(),
					difficulty.getHealthAndArmor("glider")[1].intValue(), player, money,
					explosions));
		}
		// This repeats the tick-950 reaper exactly, completing a right, left, right sequence of
		// reapers with a glider between each pair.
		if (timer == 1150) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.35)
					- (b.getWidth());
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6,
							0.25), MovementSpeed.speed);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		// No bitmap width is subtracted here, so the kamikaze's left edge sits at 10 percent of
		// the width, which is 108 on a 1080 screen.
		if (timer == 1275) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9),
					MovementSpeed.speed);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("kamikaze")[0].intValue(), difficulty
					.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}
		// The left edge sits at 90 percent of the width, and the decorator gets the negated speed,
		// the opposite sign from the tick-1275 kamikaze.
		if (timer == 1310) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9),
					-MovementSpeed.speed);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("kamikaze")[0].intValue(), difficulty
					.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}
		// Rogues spawn below the top, here at 30 percent of the screen height. Their movement is
		// wrapped in the player-tracking decorator, which takes three -1 arguments and no speed
		// value.
		if (timer == 1360) { // middle
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.3)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This rogue is centred on 20 percent of the width, at the same 30 percent height as the
		// previous one.
		if (timer == 1410) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.3)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This rogue is centred on 80 percent of the width, still at 30 percent of the height.
		if (timer == 1490) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.3)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// Only half the screen width is used here, with no bitmap offset, so the kamikaze's left
		// edge lands on the centre line: 540 on a 1080 screen.
		if (timer == 1540) { // middle
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9),
					MovementSpeed.speed);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("kamikaze")[0].intValue(), difficulty
					.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}
		// The left edge is placed at 75 percent of the width, and the decorator gets the negated
		// speed.
		if (timer == 1585) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.75);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9),
					-MovementSpeed.speed);
			enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("kamikaze")[0].intValue(), difficulty
					.getHealthAndArmor("kamikaze")[1].intValue(), player, money, explosions));
		}
		// The observer is centred at the top and uses the stay-in-middle movement with the
		// arguments 0.6 and 0.4.
		if (timer == 1600) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Observer(new Point((int) x, 0), b,
					new StayInMiddleMovement(b.getWidth(), screenSize.x, 0.6,
							0.4), difficulty.getHealthAndArmor("observer")[0].intValue(),
					difficulty.getHealthAndArmor("observer")[1].intValue(), player, money,
					explosions));
		}
		// From this point, most spawns wrap their base movement in one of the two decorators
		// instead of passing it directly.
		if (timer == 1675) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x,
							0.6, 0.2));
			enemies.add(new Marauder(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("marauder")[0].intValue(), difficulty
					.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));
		}
		// This fighter is centred on 20 percent of the width, and its right strafe is wrapped in
		// the player-tracking decorator.
		if (timer == 1825) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x,
							0.75, 0.2));
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		// This spawn is identical to the marauder at tick 1675: the same position, the same
		// wrapped left strafe and the same arguments.
		if (timer == 1965) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.8)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x,
							0.6, 0.2));
			enemies.add(new Marauder(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("marauder")[0].intValue(), difficulty
					.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));
		}
		// Unlike the earlier reapers, this one subtracts only half its width, so it is centred on
		// 20 percent of the width.
		if (timer == 2085) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x,
							0.6, 0.2));
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		// The striker is centred on 10 percent of the width. Its straight movement is wrapped in
		// the decorator with the negated speed.
		if (timer == 2200) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.35),
					-MovementSpeed.speed);
			enemies.add(new Striker(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("striker")[0].intValue(), difficulty
					.getHealthAndArmor("striker")[1].intValue(), player, money, explosions));
		}
		// From tick 2335 to tick 3065, each spawn uses a straight movement wrapped in the
		// decorator. The speed argument is passed as either positive or negative
		// MovementSpeed.speed, depending on the spawn.
		if (timer == 2335) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					MovementSpeed.speed);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		if (timer == 2475) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.35)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					-MovementSpeed.speed);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		if (timer == 2525) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.6),
					MovementSpeed.speed);
			enemies.add(new Marauder(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("marauder")[0].intValue(), difficulty
					.getHealthAndArmor("marauder")[1].intValue(), player, money, explosions));
		}
		// This fighter uses the same position and wrapped movement as the striker at tick 2200,
		// but with the fighter's 0.75 argument.
		if (timer == 2600) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					-MovementSpeed.speed);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		// This rogue still wraps its movement in the decorator that takes a speed value, not the
		// player-tracking one.
		if (timer == 2685) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.65),
					MovementSpeed.speed);
			// The y value is computed from the stored screenSize field rather than a fresh screen
			// query, giving 10 percent of the height: 192 on a 1920-pixel-tall screen.
			enemies.add(new Rogue(new Point((int) x, (int) (screenSize.y * 0.1)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		if (timer == 2745) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.35)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.35),
					-MovementSpeed.speed);
			enemies.add(new Striker(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("striker")[0].intValue(), difficulty
					.getHealthAndArmor("striker")[1].intValue(), player, money, explosions));
		}
		if (timer == 2810) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					MovementSpeed.speed);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		// This reaper is centred on 10 percent of the width with the negated speed. The one at
		// tick 2935 is its mirror at 90 percent with the positive speed.
		if (timer == 2855) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.1)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.6),
					-MovementSpeed.speed);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		if (timer == 2935) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.9)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.6),
					MovementSpeed.speed);
			enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("reaper")[0].intValue(), difficulty
					.getHealthAndArmor("reaper")[1].intValue(), player, money, explosions));
		}
		if (timer == 2975) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.35)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.75),
					-MovementSpeed.speed);
			enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("fighter")[0].intValue(), difficulty
					.getHealthAndArmor("fighter")[1].intValue(), player, money, explosions));
		}
		// Both this striker and the fighter at tick 2975 pass the negated speed, so consecutive
		// spawns here share the same sign.
		if (timer == 3065) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("striker");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65)
					- (b.getWidth() / 2);
			MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1,
					new StraightMovement(b.getWidth(), screenSize.x, 0.35),
					-MovementSpeed.speed);
			enemies.add(new Striker(new Point((int) x, 0), b, m, difficulty
					.getHealthAndArmor("striker")[0].intValue(), difficulty
					.getHealthAndArmor("striker")[1].intValue(), player, money, explosions));
		}
		// The closing burst, from tick 3120 to tick 3410, is all rogues with player-tracking
		// movement. Their starting heights are 40, 10, 70, 40, 30 and 20 percent of the screen.
		if (timer == 3120) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.15)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x,
							0.65, 0.4));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.4)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This rogue starts near the top, at 10 percent of the height, centred on 25 percent of
		// the width.
		if (timer == 3185) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.25)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.1)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This rogue starts lowest of any enemy in the stage, at 70 percent of the height. Its
		// right strafe uses 0.1 as the last argument.
		if (timer == 3265) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.85)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x,
							0.65, 0.1));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.7)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// Two rogues share tick 3310, so both enter on the same call. This one is centred on 65
		// percent of the width at 40 percent of the height.
		if (timer == 3310) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.65)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x,
							0.65, 0.2));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.4)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This is the second rogue at tick 3310, centred on 20 percent of the width at 30 percent
		// of the height.
		if (timer == 3310) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.2)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.3)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// This is the last regular enemy. It is centred horizontally and starts at 20 percent of
		// the height.
		if (timer == 3410) {
			Bitmap b = ImageFactory.getImageFactory(null).getImg("rogue");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			MoveTowardsPlayerDecorator m = new MoveTowardsPlayerDecorator(-1,
					-1, -1, new StraightMovement(b.getWidth(), screenSize.x,
							0.65));
			enemies.add(new Rogue(new Point((int) x, (int) (Screen
					.getScreen(null).getScreenSize().y * 0.2)), b, m,
					difficulty.getHealthAndArmor("rogue")[0].intValue(), difficulty
							.getHealthAndArmor("rogue")[1].intValue(),
					player, money, explosions));
		}
		// The warning is posted 250 ticks before the final enemy, which arrives at tick 3750.
		if (timer == 3500) {
			notification.setNotification("Prepare Yourself !", 250);
		}

		// This is the final event on the timeline. Nothing is scheduled after it, even though the
		// counter keeps rising.
		if (timer == 3750) { // middle
			Bitmap b = ImageFactory.getImageFactory(null).getImg("armageddon");
			double x = (Screen.getScreen(null).getScreenSize().x * 0.5)
					- (b.getWidth() / 2);
			enemies.add(new Armageddon(new Point((int) x, 0), b,
					new StayInMiddleMovement(b.getWidth(), screenSize.x, 0.65,
							0.2),
					difficulty.getHealthAndArmor("armageddon")[0].intValue(), difficulty
							.getHealthAndArmor("armageddon")[1].intValue(), player, money,
					explosions));
		}

	}

	/**
	 * This returns the live list rather than a copy, so callers change this stage's state
	 * directly.
	 */
	@Override
	public List<Enemy> getEnemies() {
		return enemies;
	}

	@Override
	public List<Money> getMoney() {
		return money;
	}

	/**
	 * This is the same explosions list reference that every enemy received at construction.
	 */
	@Override
	public List<Explosion> getExplosions() {
		return explosions;
	}

	/**
	 * This only stores the reference. Enemies that already exist keep the value they were given
	 * when they were created.
	 */
	@Override
	public void setPlayer(Player p) {
		player = p;
	}

	/**
	 * This returns the single notification instance, so the caller always sees the latest message
	 * the timeline has set.
	 */
	@Override
	public Notification getNotification() {
		return notification;
	}

}
