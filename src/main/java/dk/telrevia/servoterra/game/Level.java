/*
 * Runs one level. Each frame draws the background, ship, enemies, money, explosions, clicks,
 * controls and any active notification, then tests collisions. The stage supplies the lists and
 * the notification, and its createStage runs each frame before the enemies are drawn. returnToMap
 * switches the view back to a new Map and opens the shop.
 */
package dk.telrevia.servoterra.game;

import android.graphics.Canvas;
import android.graphics.Color;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.background.Background;
import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.game_mechanics.CollisionDetection;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.Notification;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.map.Map;
import dk.telrevia.servoterra.player.Player;
import dk.telrevia.servoterra.player.PlayerControls;

import java.util.List;

/**
 * Handles the gameplay, drawing all objects.
 *
 */
public class Level implements IGameComponent {
	private IControls controls;
	private Player player;
	private List<Enemy> enemies;
	private List<Money> money;
	private List<Explosion> explosions;
	private Background background;
	private GameView view;
	private IStage stage;
	private CollisionDetection collisionDetection;
	private Notification notification;	
	
	public Level(Background background, IStage stage, GameView view, int selectedArmor) {
		// Marks the view as off the map, so a pause restarts the activity instead of keeping this
		// level.
		view.setMapActive(false); 
		this.view = view;
		this.controls = new PlayerControls();
		this.player = new Player(this, selectedArmor); 
		this.background = background;  
		this.stage = stage;
		// The stage gets the player before its lists are taken.
		this.stage.setPlayer(player);
		this.enemies = stage.getEnemies();
		this.money = stage.getMoney();
		this.explosions = stage.getExplosions();
		this.collisionDetection = new CollisionDetection(player, enemies, Screen.getScreen(null).getScreenSize(), money);
		this.notification = stage.getNotification();
		SoundFactory.getSoundFactory(null).playLevelMusic();
	}
	
	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		background.draw(canvas);
		player.drawShip(canvas);
		stage.createStage();
		for( int i = enemies.size() - 1; i >= 0; i--) {
			enemies.get(i).draw(canvas);
		}
		for(Money moneyItem : money) {
			moneyItem.draw(canvas);
		}
		for(int i = explosions.size() - 1; i >= 0; i--) {
			explosions.get(i).draw(canvas);
		}
		for(int i = Player.clicks.size() - 1; i >= 0; i--) {
			Player.clicks.get(i).draw(canvas);
		}
		controls.draw(canvas);
		if(notification.getIsActive()) {
			notification.notify(canvas);
		}
		// Collisions are tested after drawing, so their effects show from the next frame.
		collisionDetection.testForCollisions();
	}
	
	public void returnToMap() {
		SoundFactory.getSoundFactory(null).playMapMusic();
		view.setMapActive(true);
		// A fresh Map replaces this level as the drawn component, and the shop opens on top of it.
		view.setGameComponent(new Map(view));		
		view.startShopActivity();
	}
	
	@Override
	public IControls getControls() {
		return controls;
	}
}
