/*
 * Boss enemy that, on each draw, moves, paints itself, then runs two timers: an explosion volley
 * covering the screen except one marked safe cell, and a shield that blocks incoming damage and
 * sends shots back. Its safe-cell grid is computed once from the screen size at construction.
 * Killing it ends the level instead of dropping money.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.DirectionAttack;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.ExplosionAttack;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;
import java.util.Random;

public class Armageddon extends Enemy {

	private int safeSpot;
	/**
	 * Counts down one per frame; the first volley comes after 100 frames, then one every 401, and
	 * the safe cell is shown while the counter is at 300 or above.
	 */
	private int explosionTimer = 100;
	/**
	 * Shield cycle: off for about 300 frames, then on for about 100, as handled in doReflection.
	 */
	private int reflectTimer = 300;
	private Random rand = new Random();
	private boolean shieldActivated = false;
	private Bitmap protectionField = ImageFactory.getImageFactory(null).getImg("protectionField");
	/**
	 * Protection image scaled to the player's bitmap size, used to mark the safe cell;
	 * ImageFactory must be ready when the boss is built.
	 */
	private Bitmap playerProtectionField = Bitmap.createScaledBitmap(protectionField, 
			ImageFactory.getImageFactory(null).getImg("player").getWidth(), 
			ImageFactory.getImageFactory(null).getImg("player").getHeight(), 
			false);
	/**
	 * Indices 0-3 are the four columns of the middle row and 4-7 those of the bottom row; doAttack
	 * skips the one at safeSpot.
	 */
	private Point[] safeSpots = new Point[8];
	
	public Armageddon(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		
		super(position, img, movement, life, armor, player, money, explosions);

		calculateSafeSpotPositions();
		
		isBoss = true;
	}

	@Override
	public void draw(Canvas canvas) {

		movement.updatePosition(position);
		
		canvas.drawBitmap(img, position.x, position.y, null);
		
		drawProtectionField(canvas);
		
		doAttack();
		
		doReflection();

		for (IAttack attack: attacks)
		{
			attack.draw(canvas);
		}
	}
	
	private void drawProtectionField(Canvas canvas) {
		
		if (shieldActivated) {
			canvas.drawBitmap(protectionField, position.x, position.y, null);
		}
		
		// Mark the safe spot for a while after each explosion attack
		if (explosionTimer >= 300) {
			// Shown for about 100 frames right after each volley, while the timer falls from 400
			// to 300; before the first volley the timer is below 300, so nothing is marked.
			canvas.drawBitmap(playerProtectionField, safeSpots[safeSpot].x, safeSpots[safeSpot].y, null);
		}
	}

	private void doAttack()
	{
		if (explosionTimer-- == 0) {
			
			Log.i("dk.telrevia.servoterra", "Doing explosion Attack");
			
			safeSpot = rand.nextInt(8);
			
			// The top two rows, at 0, 25, 50 and 75 percent of the width, always explode: eight
			// attacks.
			attacks.add(new ExplosionAttack(new Point(0, 0), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.25), 0), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.5), 0), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.75), 0), 100));
			
			attacks.add(new ExplosionAttack(new Point(0, (int)(Screen.getScreen(null).getScreenSize().y * 0.25)), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.25), (int)(Screen.getScreen(null).getScreenSize().y * 0.25)), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.5), (int)(Screen.getScreen(null).getScreenSize().y * 0.25)), 100));
			attacks.add(new ExplosionAttack(new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.75), (int)(Screen.getScreen(null).getScreenSize().y * 0.25)), 100));
			
			// The lower two rows come from safeSpots, skipping the chosen index, so each volley
			// has 15 explosions and one gap.
			if (safeSpot != 0) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[0]), 100));
			}
			if (safeSpot != 1) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[1]), 100));
			}
			if (safeSpot != 2) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[2]), 100));
			}
			if (safeSpot != 3) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[3]), 100));
			}
			if (safeSpot != 4) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[4]), 100));
			}
			if (safeSpot != 5) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[5]), 100));
			}
			if (safeSpot != 6) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[6]), 100));
			}
			if (safeSpot != 7) {
				attacks.add(new ExplosionAttack(new Point(safeSpots[7]), 100));
			}

			explosionTimer = 400;
		}
	}
	
	private void calculateSafeSpotPositions() {
		
		// Column 1, middle row
		safeSpots[0] = new Point(0, (int)(Screen.getScreen(null).getScreenSize().y * 0.5));
		
		// Column 2, middle row
		safeSpots[1] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.25), (int)(Screen.getScreen(null).getScreenSize().y * 0.5));
		
		// Column 3, middle row
		safeSpots[2] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.5), (int)(Screen.getScreen(null).getScreenSize().y * 0.5));
		
		// Column 4, middle row
		safeSpots[3] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.75), (int)(Screen.getScreen(null).getScreenSize().y * 0.5));
		
		// Column 1, bottom row
		safeSpots[4] = new Point(0, (int)(Screen.getScreen(null).getScreenSize().y * 0.75));
		
		// Column 2, bottom row
		safeSpots[5] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.25), (int)(Screen.getScreen(null).getScreenSize().y * 0.75));
		
		// Column 3, bottom row
		safeSpots[6] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.5), (int)(Screen.getScreen(null).getScreenSize().y * 0.75));
		
		// Column 4, bottom row
		safeSpots[7] = new Point((int)(Screen.getScreen(null).getScreenSize().x * 0.75), (int)(Screen.getScreen(null).getScreenSize().y * 0.75));
	}
	
	private void doReflection() {

		// Post-decrement: the shield turns on when the counter reaches 0 and stays on while it
		// runs down to -100, then the counter resets to 300 and the shield turns off.
		if (reflectTimer-- <= 0) {
			shieldActivated = true;
		}
		
		if (reflectTimer == -100) {
			reflectTimer = 300;
			shieldActivated = false;
		}
	}
	
	/**
	 * While the shield is up, creates a downward shot at the incoming attack's position, moving at
	 * twice the movement speed with damage 2, and adds it to this boss's attacks; a damage-10
	 * attack gets the missile image and any other gets the normal one. Does nothing when the
	 * shield is down.
	 */
	public void reflectDamage(IAttack attack) {
		
		if (shieldActivated) {
			
			Log.i("dk.telrevia.servoterra", "Reflecting Damage !");
			
			Bitmap b;
			
			if (attack.getDamage() == 10) {
				b = ImageFactory.getImageFactory(null).getImg("missileAttack");
			} else {
				b = ImageFactory.getImageFactory(null).getImg("normalAttack");
			}
			
			attacks.add(new DirectionAttack(b, 
					new Point(attack.getPosition().x, attack.getPosition().y), 
					new Point(0, MovementSpeed.speed * 2), 
					2));
		}
	}
	
	@Override
	public void takeDamage(int damage, List<Enemy> enemies) {
		
		// While the shield is up, all damage is ignored.
		if (! shieldActivated) {
		
			// A positive armor takes the whole hit even when it is smaller: armor 3 and damage 5
			// leave armor at -2 and life unchanged.
			if (armor > 0) {
				armor = armor - damage;
			} else {
				life = life - damage;
			}
			
			if (life <= 0) {
				
				SoundFactory.getSoundFactory(null).playSound("explosion");
				
				explosions.add(new Explosion(position, explosions, img.getWidth(), img.getHeight()));
				// Sets the static level-finished flag; no money is dropped for the boss.
				Player.finishedLevel = true;
				enemies.remove(this);
			}
		}
	}
}
