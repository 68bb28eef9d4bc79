/*
 * Plays short effects through a SoundPool and looping background music through a single reused
 * MediaPlayer, both silenced when the player profile has sound disabled. The shared instance comes
 * from getSoundFactory. Its constructor starts loading the four effects, and playSound stays
 * silent until the pool reports a finished load. Each play*Music method resets the one player to a
 * different raw track, so starting one track replaces whatever was playing.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.player.PlayerProfile;

import java.util.HashMap;
import java.util.Map;

public class SoundFactory {
    private SoundPool soundPool;
    private Map<String, Integer> sounds;
    private static SoundFactory soundFactory;
    private Context context;
    private int[] bgSongs;
    private MediaPlayer musicPlayer;
    /**
     * Set by the load listener after any sample finishes loading, not after all four.
     */
    private boolean soundLoaded;

    public SoundFactory(Context con) {
        context = con;
        // Up to five effects can sound at once, on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });

        sounds = new HashMap<>();
        sounds.put("button", soundPool.load(context, R.raw.button, 4));
        sounds.put("explosion", soundPool.load(context, R.raw.explosion, 1));
        sounds.put("playerHit", soundPool.load(context, R.raw.player_hit, 3));
        sounds.put("money", soundPool.load(context, R.raw.money_pickup, 2));

        // Index 0 is map music, 1 is level music and 2 is activity music, as read by the play
        // methods.
        bgSongs = new int[] {R.raw.bg_map, R.raw.bg_level, R.raw.activity_music};
        musicPlayer = MediaPlayer.create(context, bgSongs[0]);
    }

    public static SoundFactory getSoundFactory(Context context) {
        if (soundFactory == null) {
            soundFactory = new SoundFactory(context);
        }
        return soundFactory;
    }

    public void playMapMusic() {
        if (PlayerProfile.getPlayerProfile(null).soundEnabled) {
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(bgSongs[0]);
                // reset returns the player to its idle state, so a new data source can be set even
                // while a track is playing.
                musicPlayer.reset();
                musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                // Prepares synchronously, so start can follow at once. Any exception in this block
                // is caught and ignored, leaving the music silent.
                musicPlayer.prepare();
                musicPlayer.setLooping(true);
                musicPlayer.start();
                afd.close();
            } catch (Exception e) {
            }
        }
    }

    public void playLevelMusic() {
        if (PlayerProfile.getPlayerProfile(null).soundEnabled) {
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(bgSongs[1]);
                musicPlayer.reset();
                musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                musicPlayer.prepare();
                musicPlayer.setLooping(true);
                musicPlayer.start();
                afd.close();
            } catch (Exception e) {
            }
        }
    }

    public void playActivityMusic() {
        if (PlayerProfile.getPlayerProfile(null).soundEnabled) {
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(bgSongs[2]);
                musicPlayer.reset();
                musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                musicPlayer.prepare();
                musicPlayer.setLooping(true);
                musicPlayer.start();
                afd.close();
            } catch (Exception e) {
            }
        }
    }

    public void stopMusicIfPlaying() {
        // Stops only an active player. The next play method calls reset, so a stopped player can
        // be started again.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }

    public void playSound(String sound) {
        if (PlayerProfile.getPlayerProfile(null).soundEnabled && soundLoaded) {
            // Plays at full volume on both channels, with priority 1, no loop and normal rate.
            soundPool.play(sounds.get(sound), 1f, 1f, 1, 0, 1f);
        }
    }
}
