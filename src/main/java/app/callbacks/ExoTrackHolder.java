/*
 * Declares get and set access to playback settings plus a current position in microseconds.
 */
package app.callbacks;

import player.PlaybackSettings;

public interface ExoTrackHolder {

    void setPlaybackSettings(PlaybackSettings settings);

    PlaybackSettings getPlaybackSettings();

    long getPositionUs();
}
