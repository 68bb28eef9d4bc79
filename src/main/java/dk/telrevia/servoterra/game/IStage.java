/*
 * Defines a level's stage. Level hands it the player, takes its enemy, money and explosion lists
 * and its notification once, and calls createStage every frame.
 */
package dk.telrevia.servoterra.game;

import dk.telrevia.servoterra.enemy.Enemy;
import dk.telrevia.servoterra.game_mechanics.Explosion;
import dk.telrevia.servoterra.game_mechanics.Notification;
import dk.telrevia.servoterra.items.Money;
import dk.telrevia.servoterra.player.Player;

import java.util.List;

public interface IStage {
	List<Enemy> getEnemies();
	void setPlayer(Player player);
	void createStage();
	List<Explosion> getExplosions();
	List<Money> getMoney();
	Notification getNotification();	
}
