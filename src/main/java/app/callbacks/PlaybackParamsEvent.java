/*
 * Delivers one part of a PlaybackSnapshot to a player listener: kind 0 sends its playback
 * parameters, and any other kind sends its loading flag.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class PlaybackParamsEvent implements ListenerGroup.Event {

    public final int kind;
    public final PlaybackSnapshot state;

    @Override
    public final void invoke(Object listener) {
        int k = this.kind;
        PlaybackSnapshot snapshot = this.state;
        switch (k) {
            case 0:
                ((PlayerContract.Listener) listener).onPlaybackParametersChanged(snapshot.playbackParameters);
                break;
            default:
                PlayerContract.Listener playerListener = (PlayerContract.Listener) listener;
                // onLoadingChanged and onIsLoadingChanged both receive the same flag, so a
                // listener that overrides either one is notified.
                playerListener.onLoadingChanged(snapshot.isLoading);
                playerListener.onIsLoadingChanged(snapshot.isLoading);
                break;
        }
    }

    public PlaybackParamsEvent(PlaybackSnapshot snapshot, int i) {
        super();
        this.kind = i;
        this.state = snapshot;
    }
}
