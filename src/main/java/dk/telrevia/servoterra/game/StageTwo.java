/*
 * Runs the second stage as a fixed timeline driven by a tick counter. Each createStage call checks
 * the counter against a schedule of spawn times and then advances it by one, so each scheduled
 * block runs on exactly one call for as long as the caller keeps calling. Each spawned enemy gets
 * a bitmap from the image factory, a start point worked out from the screen size, a movement
 * object, two values from the difficulty's per-type array, the current player, and the money and
 * explosion lists. Callers read those lists and the notification through the getters, which return
 * the same instances the stage holds.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.enemy.Fighter;
import dk.telrevia.servoterra.enemy.Glider;
import dk.telrevia.servoterra.enemy.Havoc;
import dk.telrevia.servoterra.enemy.Kamikaze;
import dk.telrevia.servoterra.enemy.Marauder;
import dk.telrevia.servoterra.enemy.Observer;
import dk.telrevia.servoterra.enemy.Reaper;
import dk.telrevia.servoterra.enemy_movement.BounceSidesMovement;
import dk.telrevia.servoterra.enemy_movement.HorizontalMovement;
import dk.telrevia.servoterra.enemy_movement.MoveBackDecorator;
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
 * All timeline state lives in instance fields. A new instance starts the schedule from the
 * beginning with empty lists and a fresh notification.
 */
public class StageTwo implements IStage {
    /**
     * Enemies collect here in spawn order. Blocks that share a tick append in the order they
     * appear in spawnEnemy.
     */
    private List<Enemy> enemies = new ArrayList<Enemy>();
    /**
     * This one list is handed to every enemy constructor and is also returned by getMoney, so
     * enemies and callers share the same object.
     */
    private List<Money> money = new ArrayList<Money>();
    /**
     * Shared the same way as money: every enemy receives this instance, and getExplosions returns
     * it.
     */
    private List<Explosion> explosions = new ArrayList<Explosion>();
    /**
     * Starts below zero to give a lead-in before the first wave. The first call sees -100, which
     * matches nothing. The second call sees -99 and shows the stage notification. The first
     * fighters appear on the 201st call, when the counter reaches 100.
     */
    private int timer = -100;
    /**
     * Stays null until setPlayer is called. Its value at a spawn tick is what that enemy's
     * constructor receives, so reassigning it later does not change enemies already built.
     */
    private Player player;
    /**
     * Read once when the stage is constructed. Movement constructors take their screen width from
     * here, while start positions call Screen.getScreen again on each spawn.
     */
    private Point screenSize = Screen.getScreen(null).getScreenSize();
    /**
     * Read once from the player profile at construction. Every spawn asks it for the health and
     * armor array by enemy type name.
     */
    private Difficulty difficulty = PlayerProfile.getPlayerProfile(null).getDifficulty();
    /**
     * The one notification object for the whole stage. setNotification overwrites its content at
     * the two scripted ticks, and callers reach it through getNotification.
     */
    private Notification notification = new Notification();


    /**
     * Spawns first and increments afterwards. Because of this, the tick numbers in spawnEnemy are
     * compared with the counter's value before this call advances it. Swapping the two lines would
     * shift every event one call earlier and would skip the -100 tick.
     */
    @Override
    public void createStage() {
        spawnEnemy();
        timer++;
    }

    /**
     * Each event is a separate if rather than an else-if. Several blocks can therefore fire on the
     * same tick, as the six fighters at 100 do, and they all run in one call. After the Havoc at
     * 3500 nothing else matches, so later calls only keep advancing the counter.
     */
    private void spawnEnemy() {
        // Reached on the second createStage call, 199 calls before the first spawn.
        if (timer == -99)
            notification.setNotification("Stage 2", "Good Luck", 100);
        // #/###******************************************************************************************** FIGHTERS ********************************************************************************/
        if (timer == 100) {
            // The bitmap is fetched fresh in each block. Its width feeds both the start position
            // and the movement constructor.
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // A fraction of 0.0 puts this fighter's left edge at x = 0. The y of 0 used throughout
            // puts spawns on the top edge.
            double x = Screen.getScreen(null).getScreenSize().x * 0.0;
            // The strafe movement is wrapped in MoveBackDecorator. The three left-side fighters in
            // this wave pass the negated MovementSpeed.speed as the last argument, and the three
            // right-side ones pass it positive.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
            // getHealthAndArmor is called twice per spawn. Index 0 and index 1 of the returned
            // array become the two constructor arguments after the movement.
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // At 0.15 of a 1080-wide screen the fighter's left edge starts at 162.
            double x = Screen.getScreen(null).getScreenSize().x * 0.15;
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.25;
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // Subtracting the bitmap width aligns the sprite's right edge with the fraction. With
            // a 1080-wide screen and a 100-pixel fighter, 1.0 gives 980, so the sprite ends
            // exactly at the screen edge.
            double x = Screen.getScreen(null).getScreenSize().x * 1.0 - b.getWidth();
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // The same right-edge alignment applies: 0.90 × 1080 − 100 = 872, so this sprite ends
            // at 972.
            double x = Screen.getScreen(null).getScreenSize().x * 0.90 - b.getWidth();
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // 0.80 × 1080 − 100 = 764, mirroring the left-side fighter at 0.15 whose left edge
            // sits 162 from the other border.
            double x = Screen.getScreen(null).getScreenSize().x * 0.80 - b.getWidth();
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** MARAUDERS ********************************************************************************/
        if (timer == 200) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            // Subtracting the width puts this marauder's right edge at 35% of the screen. On 1080
            // with a 100-pixel marauder, the right edge is at 378 and the left edge at 278.
            double x = Screen.getScreen(null).getScreenSize().x * 0.35 - b.getWidth();
            // This marauder pairs StrafeRightMovement with a negative speed for the decorator,
            // like the left-side fighters.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6, 0.4), -MovementSpeed.speed);
            enemies.add(new Marauder(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        if (timer == 200) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            // The sprite is centred using integer division on the width. For a 101-pixel bitmap,
            // 101 / 2 is 50, so x = 540 − 50 = 490 on a 1080 screen.
            double x = Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2;
            // The middle marauder of the trio gets a bare StraightMovement with no
            // MoveBackDecorator around it.
            enemies.add(new Marauder(new Point((int) x, 0), b, new StraightMovement(b.getWidth(), screenSize.x, 0.6), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        if (timer == 200) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            // No width is subtracted here, so the left edge sits at 65%. On 1080 that is 702, the
            // same 378-pixel margin from the right border that the 0.35 marauder keeps from the
            // left.
            double x = Screen.getScreen(null).getScreenSize().x * 0.65;
            // The mirror of the 0.35 marauder: StrafeLeftMovement with a positive speed.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.6, 0.4), MovementSpeed.speed);
            enemies.add(new Marauder(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** KAMIKAZES/REAPERS ********************************************************************************/
        if (timer == 375) {
            // Kamikazes arrive 25 ticks apart, at 375, 400, 425 and 450. Reapers join on the
            // middle two ticks.
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.8;
            // BounceSidesMovement is wrapped with a positive speed for the kamikazes at 375 and
            // 400 and a negative speed for those at 425 and 450.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        if (timer == 400) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.5;
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        if (timer == 400) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
            double x = Screen.getScreen(null).getScreenSize().x * 0.25;
            // This reaper spawns with an unwrapped StraightMovement. The one at 1650 in the same
            // position is wrapped in MoveBackDecorator instead.
            enemies.add(new Reaper(new Point((int) x, 0), b, new StraightMovement(b.getWidth(), screenSize.x, 0.6), difficulty.getHealthAndArmor("reaper")[0], difficulty.getHealthAndArmor("reaper")[1], player, money, explosions));
        }
        if (timer == 425) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.1;
            // The first of the two kamikazes that take the negated speed.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), -MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        if (timer == 450) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.5;
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), -MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        if (timer == 450) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
            // The counterpart of the 0.25 reaper at tick 400. Its left edge sits at 75% and no
            // width is subtracted.
            double x = Screen.getScreen(null).getScreenSize().x * 0.75;
            enemies.add(new Reaper(new Point((int) x, 0), b, new StraightMovement(b.getWidth(), screenSize.x, 0.6), difficulty.getHealthAndArmor("reaper")[0], difficulty.getHealthAndArmor("reaper")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** OBSERVERS ********************************************************************************/
        if (timer == 650) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");
            // Centred with the same integer-halved width as the middle marauder.
            // StayInMiddleMovement gets the same 0.6 and 0.4 arguments as the tick 200 strafes.
            double x = Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2;
            enemies.add(new Observer(new Point((int) x, 0), b, new StayInMiddleMovement(b.getWidth(), screenSize.x, 0.6, 0.4), difficulty.getHealthAndArmor("observer")[0], difficulty.getHealthAndArmor("observer")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** MARAUDER/FIGHTER ********************************************************************************/
        if (timer == 1100) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            double x = Screen.getScreen(null).getScreenSize().x * 0.75;
            // The fourth ZigZagMovement argument is a fifth of the screen width truncated to int,
            // so 1080 gives 216. Marauders pass 0.6 as the third argument and fighters 0.75.
            enemies.add(new Marauder(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.6, (int) (Screen.getScreen(null).getScreenSize().x * 0.2)), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        if (timer == 1125) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.75;
            // The marauder at 1100, this fighter, and the marauder at 1150 all start at 75% width,
            // 25 ticks apart, so they come in one behind another from the same column.
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.2)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 1150) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            double x = Screen.getScreen(null).getScreenSize().x * 0.75;
            // Unlike the strafes at tick 200, which pass a fraction such as 0.4, this
            // StrafeLeftMovement receives a whole number: a tenth of the screen width truncated,
            // 108 on a 1080 screen.
            enemies.add(new Marauder(new Point((int) x, 0), b, new StrafeLeftMovement(b.getWidth(), screenSize.x, 0.6, (int) (Screen.getScreen(null).getScreenSize().x * 0.1)), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        if (timer == 1250) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            double x = Screen.getScreen(null).getScreenSize().x * 0.35;
            // This repeats the 1100–1150 pattern at 35% width, with the same 25-tick spacing from
            // 1250 to 1300.
            enemies.add(new Marauder(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.6, (int) (Screen.getScreen(null).getScreenSize().x * 0.2)), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        if (timer == 1275) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.35;
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.2)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 1300) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            double x = Screen.getScreen(null).getScreenSize().x * 0.35;
            // The StrafeRightMovement counterpart of the tick 1150 marauder, also given the
            // truncated tenth of the width as its fourth argument.
            enemies.add(new Marauder(new Point((int) x, 0), b, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.6, (int) (Screen.getScreen(null).getScreenSize().x * 0.1)), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** GLIDERS ********************************************************************************/
        if (timer == 1500) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
            // The value computed here is half the screen height, and it is used as the point's y
            // while x stays 0. On a 1920-tall screen the glider appears at (0, 960), on the left
            // border.
            double x = Screen.getScreen(null).getScreenSize().y * 0.5;
            // HorizontalMovement takes the boolean false as its last argument. Both glider spawns,
            // here and at 3025, use identical arguments.
            enemies.add(new Glider(new Point(0, (int) x), b, new HorizontalMovement(b.getWidth(), screenSize.x, 0.5, false), difficulty.getHealthAndArmor("glider")[0], difficulty.getHealthAndArmor("glider")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** REAPERS ********************************************************************************/
        if (timer == 1650) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
            double x = Screen.getScreen(null).getScreenSize().x * 0.25;
            // Both reapers at 1650 get MoveBackDecorator around StraightMovement. The left one at
            // 25% takes the negated speed.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StraightMovement(b.getWidth(), screenSize.x, 0.6), -MovementSpeed.speed);
            enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("reaper")[0], difficulty.getHealthAndArmor("reaper")[1], player, money, explosions));
        }
        if (timer == 1650) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("reaper");
            double x = Screen.getScreen(null).getScreenSize().x * 0.75;
            // The right reaper at 75% takes the positive speed, the reverse of its partner.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StraightMovement(b.getWidth(), screenSize.x, 0.6), MovementSpeed.speed);
            enemies.add(new Reaper(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("reaper")[0], difficulty.getHealthAndArmor("reaper")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** MARAUDERS ********************************************************************************/
        if (timer == 1800) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("marauder");
            double x = Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2;
            // The same centred StraightMovement marauder as at tick 200, this time alone.
            enemies.add(new Marauder(new Point((int) x, 0), b, new StraightMovement(b.getWidth(), screenSize.x, 0.6), difficulty.getHealthAndArmor("marauder")[0], difficulty.getHealthAndArmor("marauder")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** FIGHTERS ********************************************************************************/
        if (timer == 1900) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            // Positioned like the tick 200 marauder, with its right edge at 35%. It is wrapped
            // with the negated speed.
            double x = Screen.getScreen(null).getScreenSize().x * 0.35 - b.getWidth();
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, 0.2), -MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 1900) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.65;
            // Both fighters at 1900 use StrafeRightMovement, but this one, whose left edge is at
            // 65%, gets the positive speed.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new StrafeRightMovement(b.getWidth(), screenSize.x, 0.75, 0.2), MovementSpeed.speed);
            enemies.add(new Fighter(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** FIGHTERS ********************************************************************************/
        if (timer == 2025) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.85;
            // From here on, fighter zigzags use 0.15 of the width as the fourth argument: 162 on a
            // 1080 screen, against 216 for the earlier ones.
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 2075) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.55;
            // These fighters arrive 50 ticks apart, stepping leftward from 85% to 55% to 25%
            // across 2025–2125.
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        if (timer == 2125) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.25;
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** OBSERVER ********************************************************************************/
        if (timer == 2175) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("observer");
            // Unlike the centred observer at 650, this one starts near the left border at 5%
            // width, 54 on 1080, with no width adjustment. It gets the same StayInMiddleMovement
            // arguments.
            double x = Screen.getScreen(null).getScreenSize().x * 0.05;
            enemies.add(new Observer(new Point((int) x, 0), b, new StayInMiddleMovement(b.getWidth(), screenSize.x, 0.6, 0.4), difficulty.getHealthAndArmor("observer")[0], difficulty.getHealthAndArmor("observer")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** FIGHTER ********************************************************************************/
        if (timer == 2300) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.45;
            // From 2175 to 3025, single spawns alternate between types roughly every 100 to 125
            // ticks.
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** KAMIKAZE ********************************************************************************/
        if (timer == 2425) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.65;
            // The kamikaze at 2425 gets a positive speed, and the ones at 2675 and 2925 take
            // positive and negative respectively. The sign does not follow which side of the
            // screen they start on.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** FIGHTER ********************************************************************************/
        if (timer == 2550) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.80;
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** KAMIKAZE ********************************************************************************/
        if (timer == 2675) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.1;
            // Starts at 10% width with the positive speed, which is the reverse of the tick 425
            // kamikaze at the same position.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** FIGHTER ********************************************************************************/
        if (timer == 2800) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("fighter");
            double x = Screen.getScreen(null).getScreenSize().x * 0.50;
            enemies.add(new Fighter(new Point((int) x, 0), b, new ZigZagMovement(b.getWidth(), screenSize.x, 0.75, (int) (Screen.getScreen(null).getScreenSize().x * 0.15)), difficulty.getHealthAndArmor("fighter")[0], difficulty.getHealthAndArmor("fighter")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** KAMIKAZE ********************************************************************************/
        if (timer == 2925) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("kamikaze");
            double x = Screen.getScreen(null).getScreenSize().x * 0.85;
            // Starts at 85% width with the negated speed.
            MoveBackDecorator m = new MoveBackDecorator(-1, -1, -1, new BounceSidesMovement(b.getWidth(), screenSize.x, 0.9), -MovementSpeed.speed);
            enemies.add(new Kamikaze(new Point((int) x, 0), b, m, difficulty.getHealthAndArmor("kamikaze")[0], difficulty.getHealthAndArmor("kamikaze")[1], player, money, explosions));
        }
        // #/###******************************************************************************************** GLIDER ********************************************************************************/
        if (timer == 3025) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("glider");
            double x = Screen.getScreen(null).getScreenSize().y * 0.5;
            // A repeat of the tick 1500 glider, built from the same half-height y and x = 0.
            enemies.add(new Glider(new Point(0, (int) x), b, new HorizontalMovement(b.getWidth(), screenSize.x, 0.5, false), difficulty.getHealthAndArmor("glider")[0], difficulty.getHealthAndArmor("glider")[1], player, money, explosions));
        }
        /****************************************************************************************** HAVOC **********************************************************************/
        if (timer == 3100)
            notification.setNotification("Prepare Yourself !", "Move Back !", 400);
        // The warning at 3100 is set with 400 as its third argument, which equals the gap between
        // that tick and this spawn.
        if (timer == 3500) {
            Bitmap b = ImageFactory.getImageFactory(null).getImg("havoc");
            // The Havoc is centred on both axes using integer-halved bitmap dimensions. On a
            // 1080×1920 screen with a 200×200 bitmap it starts at (440, 860). Its StraightMovement
            // gets 0 as the third argument, and it is the last scheduled spawn.
            enemies.add(new Havoc(new Point((int) (Screen.getScreen(null).getScreenSize().x * 0.5 - b.getWidth() / 2), (int) (Screen.getScreen(null).getScreenSize().y * 0.5 - b.getHeight() / 2)), b, new StraightMovement(b.getWidth(), screenSize.x, 0), difficulty.getHealthAndArmor("havoc")[0], difficulty.getHealthAndArmor("havoc")[1], player, money, explosions));
        }

    }

    /**
     * Returns the list that spawnEnemy appends to, not a copy. Any change the caller makes is seen
     * on later calls, and new spawns show up in the caller's reference.
     */
    @Override
    public List<Enemy> getEnemies() {
        return enemies;
    }

    /**
     * The same list every enemy constructor received, so whatever enemies add to it is visible
     * here.
     */
    @Override
    public List<Money> getMoney() { return money; }

    /**
     * The explosion list shared with every spawned enemy. Returning it exposes the same instance.
     */
    @Override
    public List<Explosion> getExplosions() { return explosions; }

    /**
     * Should be called before the counter reaches 100. Each spawn copies the field's current value
     * into the enemy's constructor, so a player set afterwards only reaches enemies spawned later.
     */
    @Override
    public void setPlayer(Player player) { this.player = player; }

    /**
     * Returns the single notification object, whose content changes on ticks -99 and 3100.
     */
    @Override
    public Notification getNotification() { return notification; }
}
