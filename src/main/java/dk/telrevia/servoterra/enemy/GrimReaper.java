/*
 * The final boss. Besides firing short bursts of single shots, it spawns Turret and Lightning
 * enemies into the shared enemies list on random timers, with health and armor taken from the
 * Difficulty. Each draw call moves it, draws it, runs the three timers in a fixed order and then
 * draws its attacks. Its death sets a "You beat the game" notification, an explosion and the
 * level-finished flag.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy_movement.FastToCenterThenStandstill;
import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.enemy_movement.StraightMovement;
import dk.telrevia.servoterra.game_mechanics.Difficulty;
import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.Notification;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;
import java.util.Random;

public class GrimReaper extends Enemy {
	private Difficulty difficulty;
	/**
	 * The game's enemy list, kept so that spawned turrets and lightnings join it.
	 */
	private List<Enemy> enemies;
	private Notification notification;
	private Random rand;
	/**
	 * This class declares its own attackTimer field, and doAttack counts with it.
	 */
	private int attackTimer;
	private int speed;
	private int numOfRoundsFired;
	private int spawnTurretTimer;
	private int spawnLightningTimer;
	/**
	 * Both spawn bitmaps are loaded once here and reused for every spawned enemy.
	 */
	private Bitmap lightning;
	private Bitmap turret;
	public GrimReaper(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions, List<Enemy> enemies, Difficulty difficulty, Notification notification) {
		super(position, img, movement, life, armor, player, money, explosions);
		this.enemies = enemies;
		this.difficulty = difficulty;
		this.notification = notification;
		rand = new Random();
		spawnTurretTimer = 100;
		spawnLightningTimer = 50;
		attackTimer = 400;
		speed = 5;
		numOfRoundsFired = 0;
		lightning = ImageFactory.getImageFactory(null).getImg("lightning");
		turret = ImageFactory.getImageFactory(null).getImg("turret");
		isBoss = true;
	}

	@Override
	public void draw(Canvas canvas) {
		movement.updatePosition(position);
		canvas.drawBitmap(img, position.x, position.y, null);
		doAttack();
		spawnTurrets();
		spawnLightnings();
		for (IAttack a : attacks) {
			a.draw(canvas);
		}
	}
	
	private void doAttack() {
		// After 400 quiet frames, one centred shot is fired every six frames. After five shots the
		// 400-frame pause restarts.
		if(attackTimer-- <= 0) {
			if(speed-- == 0) {
				Bitmap b = ImageFactory.getImageFactory(null).getImg("normalAttack");
				attacks.add(new DirectionAttack(b, new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2, position.y + img.getHeight()), new Point(0, MovementSpeed.speed * 2), 2));
				speed = 5;
				numOfRoundsFired++;
			}
			if(numOfRoundsFired == 5) {
				attackTimer = 400;
				numOfRoundsFired = 0;
			}
		}
	}
	
	private void spawnTurrets() {
		// The first turret comes on the 101st call. Later turrets come after a random 300 to 499
		// frames, set below.
		if(spawnTurretTimer-- == 0) {
			// The vertical distance is 30% to 49% of the screen height. For example, height 1000
			// with nextInt(20) = 5 gives 1000 * 35 / 100 = 350.
			int verticalDistance = (Screen.getScreen(null).getScreenSize().y * (rand.nextInt(20) + 30)) / 100;
			// Gives roughly r percent of the screen width for r from 0 to 89, so a spawn never
			// starts in the rightmost tenth.
			int startPosition =  (Screen.getScreen(null).getScreenSize().x * rand.nextInt(90) + 1) / 100;
			// Index 0 of getHealthAndArmor is used as life and index 1 as armor.
			enemies.add(new Turret(new Point(startPosition, 0), turret, new FastToCenterThenStandstill(turret.getWidth(), Screen.getScreen(null).getScreenSize().x, 1.0, verticalDistance), difficulty.getHealthAndArmor("turret")[0].intValue(), difficulty.getHealthAndArmor("turret")[1].intValue(), player, money, explosions));
			spawnTurretTimer = rand.nextInt(200) + 300;
		}
	}
	
	private void spawnLightnings() {
		// The first wave comes on the 51st call. Later waves come after 100 to 199 frames.
		if(spawnLightningTimer-- == 0) {
			int numOfLightnings = randomizeNumOfLightnings();
			for(int i = 1; i <= numOfLightnings; i++) {
				int startPosition =  (Screen.getScreen(null).getScreenSize().x * rand.nextInt(90) + 1) / 100;
				enemies.add(new Lightning(new Point(startPosition, 0), lightning, new StraightMovement(lightning.getWidth(), Screen.getScreen(null).getScreenSize().x, 2.0), difficulty.getHealthAndArmor("lightning")[0].intValue(), difficulty.getHealthAndArmor("lightning")[1].intValue(), player, money, explosions));
			}
			spawnLightningTimer = rand.nextInt(100) + 100;
		}
	}
	
	/**
	 * nextInt(10) chooses the count: 9 gives 3 (10%), 6 to 8 give 2 (30%), and 0 to 5 give 1
	 * (60%).
	 */
	private int randomizeNumOfLightnings() {
		int randomize = rand.nextInt(10);
		if(randomize == 9) {
			return 3;
		}
		if(randomize >= 6 && randomize < 9) {
			return 2;
		}
		else {
			return 1;
		}
	}
	
	@Override
	public void takeDamage(int damage, List<Enemy> enemies) {
		if(armor > 0) {
			armor -= damage;
		}
		else {
			life -= damage;
		}
		if(life <= 0) {
			SoundFactory.getSoundFactory(null).playSound("explosion");
			// The removal below uses the list passed as an argument, not the enemies field.
			notification.setNotification("Congratulations", "You beat the game !", 100);
			explosions.add(new Explosion(position, explosions, img.getWidth(), img.getHeight()));
			Player.finishedLevel = true;
			enemies.remove(this);
		}
	}
}
