package playback;

import java.util.List;

/** The audio player's listener: the cues shown now. */
public final class PlaybackPlayer {
    private PlaybackPlayer() {
    }

    public interface Listener {
        /**
         * cues is a raw List; its element type is not fixed here.
         */
        void onCues(List cues);
    }
}
