package util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The app's one voice player: a greeting or voice message plays from its URL, and starting
 * another, or leaving the page, stops the one that plays.
 */
public final class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();
    private MediaPlayer player;

    private PlaybackManager() {
    }

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    /** Plays the clip at the address; an address that can't be read throws, and nothing plays. */
    public void play(String url) throws IOException {
        // Releases any clip that is playing, so only one player exists at a time.
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // Starts only once preparation, begun by prepareAsync below, has finished.
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(done -> stop());
        try {
            mp.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            // Releases the new player before rethrowing, so a failed address leaves nothing
            // playing.
            stop();
            throw e;
        }
        mp.prepareAsync();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
