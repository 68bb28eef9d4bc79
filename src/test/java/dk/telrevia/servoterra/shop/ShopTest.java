/*
 * Drives the Shop activity with clicks and reads each outcome from the latest toast text and from
 * the shown money and price labels. Between clicks, money, armor and stage are set directly on the
 * shared profile. The shop field is set once the activity is built and is used by the buy and text
 * helpers, so they must not run before that.
 */
package dk.telrevia.servoterra.shop;

import android.widget.TextView;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.game.Host;
import dk.telrevia.servoterra.player.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the shop's prices, its buys and each refusal, by the toast and the money shown. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Shop shop;

	@Test
	public void eachBuyChecksMoneyThenOwnershipThenLevel() throws Exception {
		Host.startGame();
		PlayerProfile profile = PlayerProfile.getPlayerProfile(null);
		shop = Robolectric.buildActivity(Shop.class).setup().get();
		// On opening, repair costs 0 because armor is full, the first damage and turbo tiers cost
		// 800 each, missiles 2500 and cannons 5000.
		assertEquals("Money Available: 0", text(R.id.current_money));
		assertEquals("Price: 0", text(R.id.price_repair));
		assertEquals("Price: 800", text(R.id.price_damage));
		assertEquals("Price: 800", text(R.id.price_turbo));
		assertEquals("Price: 2500", text(R.id.price_missiles));
		assertEquals("Price: 5000", text(R.id.price_cannons));

		// With money 0, repair is refused for full armor rather than for money, and the other buys
		// are refused for money.
		buy(R.id.buy_repair_ship, "Your armor is already full");
		buy(R.id.buy_damage_boost, "You don't have enough money to buy Damage Boost");
		buy(R.id.buy_turbo_boost, "Not enough money to buy Turbo Boost");
		buy(R.id.buy_missiles, "You don't have enough money to buy Missiles");

		assertFalse("a refusal plays no sound", shadowOf(Host.effects()).wasResourcePlayed(R.raw.button));
		profile.calculateMoney(10000);
		buy(R.id.buy_damage_boost, "You bought Damage Boost");
		assertTrue(shadowOf(Host.effects()).wasResourcePlayed(R.raw.button));
		// 10000 - 800 = 9200, and the next damage tier is priced at 1000.
		assertEquals("Money Available: 9200", text(R.id.current_money));
		assertEquals("Price: 1000", text(R.id.price_damage));
		buy(R.id.buy_damage_boost, "You bought Damage Boost");
		buy(R.id.buy_damage_boost, "You already bought Damage Boost");
		buy(R.id.buy_turbo_boost, "You bought Turbo Boost");
		assertEquals("Price: 1500", text(R.id.price_turbo));
		buy(R.id.buy_turbo_boost, "You bought Turbo Boost");
		buy(R.id.buy_turbo_boost, "You already have Turbo Boost");
		// 9200 - 1000 - 800 - 1500 = 5900; the refused third buys cost nothing.
		assertEquals("Money Available: 5900", text(R.id.current_money));
		assertEquals(3, profile.damageBoost);
		assertEquals(1.5, profile.speedBoost, 0);

		// At stage 1 both are refused by level: missiles need stage 3 and cannons stage 4.
		buy(R.id.buy_missiles, "You must be at level 3 before you can buy Missiles");
		buy(R.id.buy_side_cannons, "You must be at level 4 or higher to buy Side Cannons");
		profile.atLevel = 4;
		buy(R.id.buy_missiles, "You bought Missiles");
		buy(R.id.buy_missiles, "You already have Missiles");
		// After the missiles, 5900 - 2500 = 3400, which is short of the 5000 price.
		buy(R.id.buy_side_cannons, "Not enough money to buySide Cannons");
		assertEquals("Money Available: 3400", text(R.id.current_money));
		profile.calculateMoney(5000);
		buy(R.id.buy_side_cannons, "You bought Side Cannons");
		profile.calculateMoney(5000);
		// With 8400 against a 5000 price, the refusal is for ownership, so the money check has
		// passed first.
		buy(R.id.buy_side_cannons, "Your ship already has Side Cannons");
		assertTrue(profile.hasMissiles && profile.hasSideCannons);

		profile.updateArmor(40);
		buy(R.id.buy_repair_ship, "You repaired your ship");
		// Repair at armor 40 costs 600, and 8400 - 600 = 7800.
		assertEquals("Money Available: 7800", text(R.id.current_money));
		assertEquals(100, profile.armor);
		profile.updateArmor(0);
		profile.calculateMoney(-7000);
		// At armor 0 a repair costs 1000, but only 7800 - 7000 = 800 remains.
		buy(R.id.buy_repair_ship, "You don't have enough money to repair the ship");

		shop.findViewById(R.id.back_to_map).performClick();
		assertTrue(shop.isFinishing());
	}

	private void buy(int button, String toast) {
		shop.findViewById(button).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private String text(int id) {
		return ((TextView) shop.findViewById(id)).getText().toString();
	}
}
