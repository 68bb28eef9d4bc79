/*
 * Runs the upgrade shop: it shows prices and the player's money, and each buy button spends money
 * from the shared PlayerProfile to repair the ship or add a one-time upgrade. onCreate fills the
 * price fields first, then binds buttons, writes labels from those fields and draws a screen-sized
 * background. A purchase checks affordability, then whether the item is owned or armor is full,
 * then any level requirement; only on success does it play the button sound, change the profile
 * and refresh the money label. Each outcome is reported with a short toast.
 */
package dk.telrevia.servoterra.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;
import dk.telrevia.servoterra.player.PlayerProfile;

public class Shop extends Activity implements View.OnClickListener {

	private Button bMissiles, bDamage, bTurbo, bSide, back;
	private Button repair;
	private TextView priceMissiles, priceDamage, priceTurbo, priceCannons;
	private TextView priceRepair;
	private TextView playerMoney;

	/**
	 * Prices in the same units as PlayerProfile.money; boost prices depend on whether the upgrade
	 * was already bought, and the repair price comes from the profile.
	 */
	private int missilesPrice, dmgBoostPrice, spdBoostPrice, sideCannonsPrice;
	private int repairShipPrice;

	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_shop);

		// setPrices must precede initTextViews, which writes these int fields into the labels; run
		// later, every label would read "Price: 0".
		setPrices();
		initButtons();
		initTextViews();
		setBackground();
		
		SoundFactory.getSoundFactory(null).playActivityMusic();
	}

	private void setBackground() {
		scrollView = (ScrollView) findViewById(R.id.shop_bg);

		// The mapBg image is stretched to the exact screen width and height, ignoring its aspect
		// ratio; false for filter skips bilinear filtering when resizing.
		Bitmap bg = ImageFactory.getImageFactory(null).getImg("mapBg");

		bg = Bitmap
				.createScaledBitmap(bg,
						Screen.getScreen(null).getScreenSize().x,
						Screen.getScreen(null).getScreenSize().y, false);

		BitmapDrawable ob = new BitmapDrawable(getResources(), bg);

		scrollView.setBackground(ob);
	}

	private void initButtons() {
		bMissiles = (Button) findViewById(R.id.buy_missiles);
		bMissiles.setOnClickListener(this);
		bDamage = (Button) findViewById(R.id.buy_damage_boost);
		bDamage.setOnClickListener(this);
		bTurbo = (Button) findViewById(R.id.buy_turbo_boost);
		bTurbo.setOnClickListener(this);
		bSide = (Button) findViewById(R.id.buy_side_cannons);
		bSide.setOnClickListener(this);
		back = (Button) findViewById(R.id.back_to_map);
		back.setOnClickListener(this);

		repair = (Button) findViewById(R.id.buy_repair_ship);
		repair.setOnClickListener(this);
	}

	private void initTextViews() {
		priceMissiles = (TextView) findViewById(R.id.price_missiles);
		priceMissiles.setText("Price: " + missilesPrice);
		priceDamage = (TextView) findViewById(R.id.price_damage);
		priceDamage.setText("Price: " + dmgBoostPrice);
		priceTurbo = (TextView) findViewById(R.id.price_turbo);
		priceTurbo.setText("Price: " + spdBoostPrice);
		priceCannons = (TextView) findViewById(R.id.price_cannons);
		priceCannons.setText("Price: " + sideCannonsPrice);

		priceRepair = (TextView) findViewById(R.id.price_repair);
		priceRepair.setText("Price: " + repairShipPrice);

		playerMoney = (TextView) findViewById(R.id.current_money);
		playerMoney.setText("Money Available: "
				+ PlayerProfile.getPlayerProfile(null).money);
	}

	/**
	 * Boost prices rise after the first purchase: with hasUpgradedDamage false the damage boost
	 * costs 800, with it true 1000; the speed boost goes from 800 to 1500.
	 */
	private void setPrices() {
		if (PlayerProfile.getPlayerProfile(null).hasUpgradedDamage != true)
			dmgBoostPrice = 800;
		else
			dmgBoostPrice = 1000;
		if (PlayerProfile.getPlayerProfile(null).hasUpgradedSpeed != true)
			spdBoostPrice = 800;
		else
			spdBoostPrice = 1500;

		missilesPrice = 2500;
		sideCannonsPrice = 5000;

		repairShipPrice = PlayerProfile.getPlayerProfile(null).getRepairCost();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_map:
			SoundFactory.getSoundFactory(null).playSound("button");
			finish();
			break;
			
		// Compares money with getRepairCost directly and refuses when armor is 100 or more; the
		// cost is read again after repairShip so the label shows what the profile now reports.
		case R.id.buy_repair_ship:
			if (PlayerProfile.getPlayerProfile(null).money >= PlayerProfile.getPlayerProfile(null)
					.getRepairCost()) {
				if (PlayerProfile.getPlayerProfile(null).armor < 100) {
					SoundFactory.getSoundFactory(null).playSound("button");
					PlayerProfile.getPlayerProfile(null).repairShip();
					priceRepair.setText("Price: "
							+ PlayerProfile.getPlayerProfile(null).getRepairCost());
					updateMoneyAvailable();
					showToast("You repaired your ship");
				} else {
					showToast("Your armor is already full");
				}
			} else {
				showToast("You don't have enough money to repair the ship");
			}
			break;

		// Affordability is tested before ownership, so an owner short of money sees the money
		// message. A damageBoost of 3 counts as owned. Example: with 900 money and price 800 the
		// purchase goes through, leaving 100, and the price becomes 1000.
		case R.id.buy_damage_boost:
			if (playerCanAfford(PlayerProfile.getPlayerProfile(null).money, dmgBoostPrice)) {

				if (PlayerProfile.getPlayerProfile(null).damageBoost != 3) {
					SoundFactory.getSoundFactory(null).playSound("button");
					PlayerProfile.getPlayerProfile(null).calculateMoney(-dmgBoostPrice);
					PlayerProfile.getPlayerProfile(null).upgradeDamage();
					updateMoneyAvailable();
					dmgBoostPrice = 1000;
					priceDamage.setText("Price: " + 1000);
					showToast("You bought Damage Boost");
				} else {
					showToast("You already bought Damage Boost");
				}
			} else {
				showToast("You don't have enough money to buy Damage Boost");
			}
			break;

		case R.id.buy_turbo_boost:
			if (playerCanAfford(PlayerProfile.getPlayerProfile(null).money, spdBoostPrice)) {
				// A speedBoost of exactly 1.5 counts as owned; after a purchase the price field
				// and label move to 1500.
				if (PlayerProfile.getPlayerProfile(null).speedBoost != 1.5) {
					SoundFactory.getSoundFactory(null).playSound("button");
					PlayerProfile.getPlayerProfile(null).calculateMoney(-spdBoostPrice);
					PlayerProfile.getPlayerProfile(null).upgradeSpeed();
					updateMoneyAvailable();
					spdBoostPrice = 1500;
					priceTurbo.setText("Price: " + spdBoostPrice);
					showToast("You bought Turbo Boost");
				} else {
					showToast("You already have Turbo Boost");
				}
			} else {
				showToast("Not enough money to buy Turbo Boost");
			}
			break;

		// Checks money, then ownership, then atLevel of at least 3; e.g. atLevel 2 with 3000 money
		// gets the level message and nothing is deducted.
		case R.id.buy_missiles:
			if (playerCanAfford(PlayerProfile.getPlayerProfile(null).money, missilesPrice)) {
				if (PlayerProfile.getPlayerProfile(null).hasMissiles == false) {
					if (PlayerProfile.getPlayerProfile(null).atLevel >= 3) {
						SoundFactory.getSoundFactory(null).playSound("button");
						PlayerProfile.getPlayerProfile(null).calculateMoney(-missilesPrice);
						PlayerProfile.getPlayerProfile(null).addMissiles();
						updateMoneyAvailable();
						showToast("You bought Missiles");
					} else
						showToast("You must be at level 3 before you can buy Missiles");
				} else {
					showToast("You already have Missiles");
				}

			} else {
				showToast("You don't have enough money to buy Missiles");
			}
			break;

		// Same checks as missiles with a level floor of 4; the 5000 is deducted before
		// addSideCannons is called.
		case R.id.buy_side_cannons:
			if (playerCanAfford(PlayerProfile.getPlayerProfile(null).money, sideCannonsPrice)) {
				if (PlayerProfile.getPlayerProfile(null).hasSideCannons == false) {
					if (PlayerProfile.getPlayerProfile(null).atLevel >= 4) {
						SoundFactory.getSoundFactory(null).playSound("button");
						PlayerProfile.getPlayerProfile(null).calculateMoney(-sideCannonsPrice);
						PlayerProfile.getPlayerProfile(null).addSideCannons();
						updateMoneyAvailable();
						showToast("You bought Side Cannons");
					} else {
						showToast("You must be at level 4 or higher to buy Side Cannons");
					}
				} else {
					showToast("Your ship already has Side Cannons");
				}
			} else {
				showToast("Not enough money to buySide Cannons");
			}
			break;
		}
	}

	/**
	 * Re-reads money from the profile so the label matches the balance after deduction.
	 */
	private void updateMoneyAvailable() {
		playerMoney.setText("Money Available: "
				+ PlayerProfile.getPlayerProfile(null).money);
	}

	/**
	 * Inclusive comparison: money equal to the price is enough, e.g. 2500 against 2500 returns
	 * true.
	 */
	private boolean playerCanAfford(int playerMoney, int price) {
		if (playerMoney >= price)
			return true;
		else
			return false;

	}

	private void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}
	
	/**
	 * Music stops while the shop is paused and restarts on resume.
	 */
	@Override
	protected void onPause() {
	  super.onPause();
	  SoundFactory.getSoundFactory(null).stopMusicIfPlaying();
	}

	@Override
	protected void onResume() {
	  super.onResume();
	  SoundFactory.getSoundFactory(null).playActivityMusic();
	}
}
