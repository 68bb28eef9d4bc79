/*
 * Builds one of five backgrounds, each holding three copies of a single planet bitmap at fixed
 * fractions of the screen size. Every builder first calls setCoordinates to make fresh Points,
 * then hands one Point to each image. Screen and ImageFactory must already be set up, since both
 * are fetched with a null context.
 */
package dk.telrevia.servoterra.background;

import android.graphics.Point;

import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;

public class CreateBackground {

	/**
	 * Shared anchor points, replaced by new objects on every setCoordinates call rather than
	 * reused.
	 */
	private static Point p1;
	private static Point p2;
	private static Point p3;
	
	private static void setCoordinates() {
		
		p1 = new Point();
		// For a 1080x1920 screen, p1 is (108,192), p2 is (540,960) and p3 is (162,1536).
		p1.x = (int) (Screen.getScreen(null).getScreenSize().x * 0.1);
		p1.y = (int) (Screen.getScreen(null).getScreenSize().y * 0.1);
		
		p2 = new Point();
		p2.x = (int) (Screen.getScreen(null).getScreenSize().x * 0.5);	
		p2.y = (int) (Screen.getScreen(null).getScreenSize().y * 0.5);
		
		p3 = new Point();
		p3.x = (int) (Screen.getScreen(null).getScreenSize().x * 0.15);
		p3.y = (int) (Screen.getScreen(null).getScreenSize().y * 0.8);
	}
	
	public static Background getBackgroundOne() {
		
		// Must run first: before any call the Points are null, and reusing old ones would let two
		// backgrounds move each other's images, since Background.draw changes these Points in
		// place.
		setCoordinates();
		
		Background bg = new Background();
		
		// The same bitmap is drawn three times, scrolling from three different starting points.
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("redPlanet"), p1));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("redPlanet"), p2));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("redPlanet"), p3));
		
		return bg;
	}
	
	public static Background getBackgroundTwo() {
		
		setCoordinates();
		
		Background bg = new Background();
		
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("greenWhitePlanet"), p1));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("greenWhitePlanet"), p2));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("greenWhitePlanet"), p3));
		
		
		return bg;
	}
	
	public static Background getBackgroundThree() {
		
		setCoordinates();
		
		Background bg = new Background();
		
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("swampPlanet"), p1));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("swampPlanet"), p2));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("swampPlanet"), p3));
		
		return bg;
	}
	
	public static Background getBackgroundFour() {
		
		setCoordinates();
		
		Background bg = new Background();
		
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("brownPlanet"), p1));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("brownPlanet"), p2));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("brownPlanet"), p3));
		
		return bg;
	}
	
	public static Background getBackgroundFive() {
		
		setCoordinates();
		
		Background bg = new Background();
		
		// Same layout as the other four builders; only the image key differs.
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("firePlanet"), p1));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("firePlanet"), p2));
		bg.addImage(new BackgroundImage(ImageFactory.getImageFactory(null).getImg("firePlanet"), p3));
		
		return bg;
	}
}
