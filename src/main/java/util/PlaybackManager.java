package util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

import LogUtils.Logger2;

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

    public void play(String url) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(done -> stop());
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger2.e("PlaybackManager", "cannot play " + url + ": " + e);
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
