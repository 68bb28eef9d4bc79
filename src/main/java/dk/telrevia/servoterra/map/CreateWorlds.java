/*
 * Builds the eight entries shown on the world map. For each one it loads a named image, scales it
 * against the current screen width, and places it at a fraction of the screen width and height.
 * The level id given to each World is what StartLevel later switches on: 0 opens the shop, 1 to 5
 * start levels, -1 opens settings and -100 opens the tutorial. Map draws the array in order and
 * MapControls hit-tests it.
 */
package dk.telrevia.servoterra.map;

import android.graphics.Bitmap;
import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;

/**
 * Creates available worlds on the world map.
 * Each world is relative to screen size, so it looks like
 * it would on your device
 */
public class CreateWorlds {

	/**
	 * Create list-array of worlds
	 * @return worlds
	 */
	public World[] create(){
		// Fixed size of eight, and every slot is filled below; Map and MapControls iterate all of
		// them, so adding an entry means growing this count too.
		World[] worlds = new World[8];
		
		// Create star station (hub)
		Bitmap spaceStation = ImageFactory.getImageFactory(null).getImg("spaceStation");
		// Both sides are derived from the screen width, so the station keeps a 4:3 shape on any
		// device; on a 1080-pixel-wide screen it becomes 432 by 324 pixels, with the int cast
		// truncating.
		spaceStation = Bitmap
				.createScaledBitmap(
						spaceStation,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.4), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.3), 
						true);
		// The point is the image's top-left corner, since World draws the bitmap there and its
		// name just above; on a 1080x1920 screen this is (648, 1344).
		worlds[0] = new World(spaceStation, "Space Station", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.6), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.7)
						),
				0);
		
		// Create world One
		Bitmap redPlanet = ImageFactory.getImageFactory(null).getImg("redPlanet");
		// Planets are square at a fifth of the screen width, 216 by 216 on a 1080-pixel-wide
		// screen.
		redPlanet = Bitmap
				.createScaledBitmap(
						redPlanet,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		// Placed near the lower left, at (108, 1536) on a 1080x1920 screen.
		worlds[1] = new World(redPlanet, "Anu Tar", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.1), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.8)
						),
				1);
		
		// Create world Two
		Bitmap greenWhitePlanet = ImageFactory.getImageFactory(null).getImg("greenWhitePlanet");
		greenWhitePlanet = Bitmap
				.createScaledBitmap(
						greenWhitePlanet,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		worlds[2] = new World(greenWhitePlanet, "Isis Kha", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.35), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.6)
						),
				2);
		
		// Create world Three
		Bitmap swampPlanet = ImageFactory.getImageFactory(null).getImg("swampPlanet");
		swampPlanet = Bitmap
				.createScaledBitmap(
						swampPlanet,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		worlds[3] = new World(swampPlanet, "Zerox", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.25), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.35)
						),
				3);
		
		// Create world Four
		Bitmap brownPlanet = ImageFactory.getImageFactory(null).getImg("brownPlanet");
		brownPlanet = Bitmap
				.createScaledBitmap(
						brownPlanet,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		worlds[4] = new World(brownPlanet, "Ioaa", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.45), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.2)
						),
				4);
		
		// Create world Five
		Bitmap firePlanet = ImageFactory.getImageFactory(null).getImg("firePlanet");
		firePlanet = Bitmap
				.createScaledBitmap(
						firePlanet,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		worlds[5] = new World(firePlanet, "Neezhir", 
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.75), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.1)
						),
				5);

		// Create settings
		Bitmap settings = ImageFactory.getImageFactory(null).getImg("settingsIcon");
		settings = Bitmap
				.createScaledBitmap(
						settings,
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int) (Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		// -1 is not a level; StartLevel treats it as opening the settings screen.
		worlds[6] = new World(settings, "Settings",
				new Point(
						(int) (Screen.getScreen(null).getScreenSize().x * 0.05), 
						(int) (Screen.getScreen(null).getScreenSize().y * 0.05)
						),
				-1);
		
		// Create tutorial
		Bitmap tutorial = ImageFactory.getImageFactory(null).getImg("money");
		tutorial = Bitmap
				.createScaledBitmap(
						tutorial,
						(int)(Screen.getScreen(null).getScreenSize().x * 0.2), 
						(int)(Screen.getScreen(null).getScreenSize().x * 0.2), 
						true);
		// -100 makes StartLevel open the tutorial screen; this map icon reuses the money image.
		worlds[7] = new World(tutorial, "Tutorial",
				new Point(
						(int)(Screen.getScreen(null).getScreenSize().x * 0.8), 
						(int)(Screen.getScreen(null).getScreenSize().y * 0.4)
						),
				-100);
		
		return worlds;
	}
}
