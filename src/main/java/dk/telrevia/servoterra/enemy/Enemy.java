/*
 * Base for enemies: holds position, image, movement, its own list of attacks and the caller's
 * shared money and explosion lists, and defines damage handling, while subclasses supply draw. A
 * kill plays a sound, adds an explosion, drops money centred on the enemy and removes the enemy
 * from the given list.
 */
package dk.telrevia.servoterra.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import dk.telrevia.servoterra.enemy_movement.Movement;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.IAttack;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;
import dk.telrevia.servoterra.player.PlayerProfile;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public abstract class Enemy {

	protected Point position;
	protected Bitmap img;
	protected List<IAttack> attacks;
	protected Movement movement;
	protected int life;
	protected int armor;
	protected int attackTimer;
	protected Player player;
	protected List<Money> money;
	protected List<Explosion> explosions;
	protected Random rand;
	protected boolean isBoss;
	
	protected Enemy(Point position, Bitmap img, Movement movement, int life, int armor, Player player, List<Money> money, List<Explosion> explosions) {
		this.position = position;
		this.img = img;
		this.attacks = new LinkedList<IAttack>();
		this.movement = movement;
		this.life = life;
		this.armor = armor;
		this.player = player;
		this.money = money;
		this.explosions = explosions;
		rand = new Random();
		isBoss = false;
	}

	public void takeDamage(int damage, List<Enemy> enemies) {
		
		// Armor takes the whole hit while it is positive, so it can go negative before life starts
		// dropping.
		if (armor > 0) {
			armor = armor - damage;
		} else {
			life = life - damage;
		}
		
		if (life <= 0) {
			
			SoundFactory.getSoundFactory(null).playSound("explosion");
			
			explosions.add(new Explosion(position, explosions, img.getWidth(), img.getHeight()));
			
			// Drop money centered on the destroyed enemy
			Bitmap b = ImageFactory.getImageFactory(null).getImg("money");
			// Centres the coin: an enemy at (100,50) that is 64x64 and a 16x16 coin give (124,74).
			Point p = new Point(position.x + img.getWidth() / 2 - b.getWidth() / 2,
					position.y + img.getHeight() / 2 - b.getHeight() / 2);
			
			// The value is 0 to 199 plus the level to the fourth power; level 3 adds 81.
			money.add(new Money(rand.nextInt(200) + getLevelIncrease(), p, b));
			// Changes the caller's list, so a caller looping over it must allow for the removal.
			enemies.remove(this);
		}
	}
	
	private int getLevelIncrease() {
		
		// Computes atLevel to the fourth power; as an int this overflows from level 216 on.
		return PlayerProfile.getPlayerProfile(null).atLevel * PlayerProfile.getPlayerProfile(null).atLevel
				* (PlayerProfile.getPlayerProfile(null).atLevel * PlayerProfile.getPlayerProfile(null).atLevel);
	}
	
	public Point getPosition(){return position;}
	public Bitmap getImg(){return img;}
	public List<IAttack> getAttacks() {return attacks;}
	public void setIsBoss(boolean isBoss) {this.isBoss = isBoss;}
	public boolean getIsBoss() {return isBoss;}
	
	public abstract void draw(Canvas canvas);
}
