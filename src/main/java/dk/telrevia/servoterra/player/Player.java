/*
 * Runs the player's ship for one level. While the level is on, each drawShip call lets
 * AvailableAttacks append new shots, draws every shot and steps the ship toward the static target
 * point that touch input sets. Once the static finishedLevel flag is raised, the ship instead
 * flies off the top; when it is out of view, money, level progress and armor are saved to
 * PlayerProfile and control returns to the map. takeDamage drains armor before health and resizes
 * the matching bar. Constructing a Player resets the static fields shared with PlayerControls and
 * Click.
 */
package dk.telrevia.servoterra.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game.Level;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Player {
	private Level level;
	private int levelNumber;

	private Point position;

	private Bitmap img;

	private Upgrades upgrades;
	private AvailableAttacks availableAttacks;

	// attacks fired by the player
	private List<IAttack> attacks;

	private HealthBar healthBar;
	private ArmorBar armorBar;

	private int moneyCollected;

	/**
	 * Static so other classes can end the level; the constructor clears it.
	 */
	public static boolean finishedLevel;

	/**
	 * Screen point the ship steers toward; touch input writes it, and the constructor sets it to
	 * the start position.
	 */
	public static int targetX;
	public static int targetY;

	public static List<Click> clicks; // Dont delete me - i give visualisation on the touch screen

	public Player(Level level, int levelNumber) {
		this.level = level;
		this.levelNumber = levelNumber;

		img = ImageFactory.getImageFactory(null).getImg("player");

		position = new Point();

		// Upgrades is built before AvailableAttacks, which keeps this same instance to add upgrade
		// shots and read the damage boost.
		upgrades = new Upgrades();
		availableAttacks = new AvailableAttacks(upgrades);
		attacks = new LinkedList<IAttack>();

		Point dimensions = Screen.getScreen(null).getScreenSize();

		healthBar = new HealthBar(dimensions);
		armorBar = new ArmorBar(dimensions);

		clicks = new ArrayList<Click>();

		moneyCollected = 0;

		finishedLevel = false;

		// The target is copied after the start position is set, so the ship begins at rest in the
		// screen centre.
		setStartCoordinates();

		targetX = position.x;
		targetY = position.y;
	}

	private void setStartCoordinates() {
		Point screenSize = Screen.getScreen(null).getScreenSize();

		position.x = screenSize.x / 2;
		position.y = screenSize.y / 2;
	}

	public void drawShip(Canvas c) {
		// if you havent finished the level yet my son!
		if (!finishedLevel) {
			availableAttacks.addAttack(attacks, this);

			// draw line of attacks
			for (int i = attacks.size() - 1; i >= 0; i--) {
				attacks.get(i).draw(c);
			}

			// Movement comes after the shots are added, so new shots spawn from the position held
			// before this frame's step.
			movePlayer();
		}
		// you finished the level son!
		else {
			// excuse me sir i'm moving this ship
			levelFinishedTransition();
		}

		// position is the ship's centre, so the image is drawn offset by half its size.
		c.drawBitmap(img, position.x - img.getWidth() / 2, position.y - img.getHeight() / 2, null);

		healthBar.draw(c);
		armorBar.draw(c);
	}

	private void movePlayer() {
		// if it's close - he stays close sir!
		if (!isNearTargetPosition()) {
			// update player position
			int dX = targetX - position.x;
			int dY = targetY - position.y;
			// Direction is normalised and then scaled by speed times boost. E.g. a target 30, 40
			// away gives length 50 and a unit vector of 0.6, 0.8; with speed 10 and boost 1.2 the
			// step is 12, so x moves 7 and y moves 9 after truncation.
			double length = Math.sqrt((dX * dX) + (dY * dY));
			double normalizedX = dX / length;
			double normalizedY = dY / length;
			double changeX = normalizedX * (MovementSpeed.speed * upgrades.getSpeedBoost());
			double changeY = normalizedY * (MovementSpeed.speed * upgrades.getSpeedBoost());
			// Each axis is applied and undone separately, so at a screen edge the ship can still
			// slide along the other axis.
			position.x += (int) changeX;
			if (isEdgeOfScreen())
				position.x -= (int) changeX;
			position.y += (int) changeY;
			if (isEdgeOfScreen())
				position.y -= (int) changeY;
		}
	}

	private void levelFinishedTransition() {
		position.y -= MovementSpeed.speed;

		// Progress is saved only once the ship is more than 300 pixels above the top edge.
		if (position.y < -300) {
			// update money collected
			PlayerProfile.getPlayerProfile(null).calculateMoney(moneyCollected);

			// next level
			PlayerProfile.getPlayerProfile(null).increaseAtLevel(levelNumber);

			// update armor
			PlayerProfile.getPlayerProfile(null).updateArmor(armorBar.getArmor());

			// clear image memory
			ImageFactory.getImageFactory(null).clearMemory();

			// return to mapscreen
			level.returnToMap();
		}
	}

	private boolean isNearTargetPosition() {
		// The tolerance is 2% of the screen width, e.g. 21 pixels on a 1080-wide screen; the
		// strict comparisons make "near" mean less than 21 pixels off on both axes.
		int tempFactor = (int) (Screen.getScreen(null).getScreenSize().x * 0.02);
		return ((position.x - tempFactor) < targetX && (position.x + tempFactor) > targetX
				&& (position.y - tempFactor) < targetY && (position.y + tempFactor) > targetY);
	}

	private boolean isEdgeOfScreen() {
		// True when any part of the centred ship image lies outside the screen.
		return (position.y - img.getHeight() / 2) < 0
				|| (position.y + img.getHeight() / 2) > Screen.getScreen(null).getScreenSize().y
				|| (position.x - img.getWidth() / 2) < 0
				|| (position.x + img.getWidth() / 2) > Screen.getScreen(null).getScreenSize().x;
	}

	public void takeDamage(int damage) {
		SoundFactory.getSoundFactory(null).playSound("playerHit");

		// While armor is above zero it takes the whole hit; damage beyond the remaining armor is
		// not passed on to health.
		if (armorBar.getArmor() > 0) {
			armorBar.setArmor(armorBar.getArmor() - damage);

			if (armorBar.getArmor() < 0)
				armorBar.setArmor(0);

			// modify the armor
			double dimen = ((double) armorBar.getArmor()) / 100;
			// The bar height is scaled by value/100 and shrinks from the top; e.g. endPos.y 800
			// and armor 40 give a start y of 800 - 320 = 480.
			armorBar.getStartPos().y = armorBar.getEndPos().y - (int) (armorBar.getEndPos().y * dimen);
		} else {
			healthBar.setHealth(healthBar.getHealth() - damage);

			// modify the size
			double dimen = ((double) healthBar.getHealth()) / 100;
			healthBar.getStartPos().y = healthBar.getEndPos().y - (int) (healthBar.getEndPos().y * dimen);
		}

		// At zero health the map is reopened directly, without the profile updates done when a
		// level is finished.
		if (healthBar.getHealth() <= 0)
			level.returnToMap();
	}

	public Point getPosition() {
		return position;
	}

	public Bitmap getImg() {
		return img;
	}

	public List<IAttack> getAttacks() {
		return attacks;
	}

	public void setMoneyCollected(int money) {
		moneyCollected = money;
	}

	public int getMoneyCollected() {
		return moneyCollected;
	}
}
