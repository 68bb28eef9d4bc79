/*
 * Decodes drawable resources into bitmaps on first request and caches them by string key, so
 * repeated lookups reuse one Bitmap. Callers usually reach a shared instance through
 * getImageFactory, whose first call fixes the Context used for every later decode. getImg checks
 * the cache, falls through to loadImageIntoMemory on a miss, then reads the cache again.
 * clearMemory drops the cache so that later requests decode afresh.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dk.telrevia.servoterra.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory that provides bitmaps
 */
public class ImageFactory {
    private Context context;
    /**
     * Cache of decoded bitmaps, keyed by the names accepted in loadImageIntoMemory and filled only
     * on demand.
     */
    private Map<String, Bitmap> images;
    /**
     * Shared instance, created by the first getImageFactory call.
     */
    private static ImageFactory imageFactory;



    /**
     * The constructor is public, so a separate instance with its own empty cache can also be built
     * directly.
     */
    public ImageFactory(Context context) {
        this.context = context;
        images = new HashMap<String, Bitmap>();

    }
    /**
     * The context is used only when the instance is first created. Later callers may pass null, as
     * ExplosionAttack does, and still get the instance built with the first context.
     */
    public static ImageFactory getImageFactory(Context context) {
        if (imageFactory == null) {
            imageFactory = new ImageFactory(context);
        }
        return imageFactory;
    }

    /**
     * A key that loadImageIntoMemory does not know stores nothing, so the lookup returns null and
     * every later call for that key tries the load again.
     */
    public Bitmap getImg(String img) {
        if (!images.containsKey(img)) {
            loadImageIntoMemory(img);
        }
        return images.get(img);
    }

    /**
     * Replaces the map instead of emptying it, so bitmaps already handed out remain usable by code
     * still holding them while the factory forgets them. System.gc only asks the runtime to
     * collect.
     */
    public void clearMemory(){
        images = new HashMap<String, Bitmap>();
        System.gc();
    }

    //Loads bitmaps into memory
    private void loadImageIntoMemory(String img) {
        // Each key maps to one drawable. The checks are independent ifs, but the keys are
        // distinct, so at most one decode runs per call. Adding an image means adding a branch
        // here with the same key that callers use.
        if (img.equals("player")) {
            // Uses the argument as the key, which equals the literal because this branch matched.
            images.put(img,BitmapFactory.decodeResource(context.getResources(),R.drawable.player_ship));
        }
        if (img.equals("normalAttack")) {
            images.put("normalAttack",BitmapFactory.decodeResource(context.getResources(),R.drawable.player_normal_attack));
        }
        if (img.equals("missileAttack")) {
            images.put("missileAttack",BitmapFactory.decodeResource(context.getResources(),R.drawable.missile_attack));

        }
        if (img.equals("mapBg")) {
            images.put("mapBg", BitmapFactory.decodeResource(context.getResources(),R.drawable.map_bg));

        }
        if (img.equals("fighter")) {
            images.put("fighter", BitmapFactory.decodeResource(context.getResources(),R.drawable.enemy_fighter));
        }
        if (img.equals("reaper")) {
            images.put("reaper", BitmapFactory.decodeResource(context.getResources(),R.drawable.enemy_reaper));
        }
        if (img.equals("marauder")) {
            images.put("marauder", BitmapFactory.decodeResource(context.getResources(),R.drawable.enemy_marauder));
        }
        if (img.equals("money")) {
            images.put("money", BitmapFactory.decodeResource(context.getResources(), R.drawable.money));
        }
        if (img.equals("gameButton")) {
            images.put("gameButton", BitmapFactory.decodeResource(context.getResources(), R.drawable.game_button));
        }
        if (img.equals("redPlanet")) {
            images.put("redPlanet", BitmapFactory.decodeResource(context.getResources(), R.drawable.red_planet));
        }
        if (img.equals("greenWhitePlanet")) {
            images.put("greenWhitePlanet", BitmapFactory.decodeResource(context.getResources(), R.drawable.green_white_planet));
        }
        if (img.equals("kamikaze")) {
            images.put("kamikaze", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_kamikaze));
        }
        if (img.equals("starDestroyer")) {
            images.put("starDestroyer", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_boss_stardestroyer));
        }
        if (img.equals("spaceStation")) {
            images.put("spaceStation", BitmapFactory.decodeResource(context.getResources(), R.drawable.space_station));
        }
        if (img.equals("observer")) {
            images.put("observer", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_observer));
        }
        if (img.equals("glider")) {
            images.put("glider", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_glider));
        }
        if (img.equals("havoc")) {
            images.put("havoc", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_boss_havoc));
        }
        if (img.equals("rogue")) {
            images.put("rogue", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_rogue));
        }
        if (img.equals("swampPlanet")) {
            images.put("swampPlanet", BitmapFactory.decodeResource(context.getResources(), R.drawable.swamp_planet));
        }
        if (img.equals("flash")) {
            images.put("flash", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_boss_flash));
        }
        // This sheet is used by ExplosionAttack, which rescales it and slices it into four frames.
        if (img.equals("explosion")) {
            images.put("explosion", BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion));
        }
        if (img.equals("brownPlanet")) {
            images.put("brownPlanet", BitmapFactory.decodeResource(context.getResources(), R.drawable.brown_planet));
        }

        if (img.equals("striker")) {
            images.put("striker", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_striker));
        }
        if (img.equals("armageddon")) {
            images.put("armageddon", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_boss_armageddon));
        }
        if (img.equals("protectionField")) {
            images.put("protectionField", BitmapFactory.decodeResource(context.getResources(), R.drawable.protection_field));
        }
        if (img.equals("firePlanet")) {
            images.put("firePlanet", BitmapFactory.decodeResource(context.getResources(), R.drawable.fire_planet));
        }
        if (img.equals("turret")) {
            images.put("turret", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_turret));
        }
        if (img.equals("lightning")) {
            images.put("lightning", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_lightning));
        }
        if (img.equals("grimReaper")) {
            images.put("grimReaper", BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy_boss_grimreaper));
        }
        if (img.equals("settingsIcon")) {
            images.put("settingsIcon", BitmapFactory.decodeResource(context.getResources(), R.drawable.settings_icon));
        }
        // This is the last branch and no fallback follows, so an unmatched name leaves the cache
        // unchanged.
        if (img.equals("click")) {
            images.put("click", BitmapFactory.decodeResource(context.getResources(), R.drawable.click_spritesheet));
        }

    }

}
