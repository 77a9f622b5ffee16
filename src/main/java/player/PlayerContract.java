/*
 * Declares the callbacks the media player makes toward its listeners, one method for each kind of
 * playback change; the outer class cannot be built and only holds the Listener interface.
 */
package player;

import java.util.List;

import text.CueBatch;

/** The media player's contract with its listeners: what they hear as playback changes. */
public final class PlayerContract {
    private PlayerContract() {
    }

    /**
     * None of the fourteen methods has a default body, so every implementer must supply all of
     * them, even the ones it ignores.
     */
    public interface Listener {
        void onAvailableCommandsChanged(Object commands);

        void onCues(CueBatch cues);

        void onDeviceVolumeChanged(int volume, boolean muted);

        void onLoadingChanged(boolean loading);

        void onIsLoadingChanged(boolean loading);

        void onMediaItemTransition(Object mediaItem, int reason);

        void onMediaMetadataChanged(Object metadata);

        void onPlaybackParametersChanged(Object parameters);

        void onPlayerErrorChanged(Object error);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onSkipSilenceEnabledChanged(boolean enabled);

        void onSurfaceSizeChanged(int width, int height);

        void onTimelineChanged(Object timeline, int reason);

        void onTrackSelectionParametersChanged(TrackSelectionSettings parameters);
    }
}
