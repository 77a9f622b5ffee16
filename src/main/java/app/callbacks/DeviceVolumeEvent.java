/*
 * Carries one device volume level and mute flag and hands both to each player listener through
 * onDeviceVolumeChanged.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class DeviceVolumeEvent implements ListenerGroup.Event {

    public final int volume;
    public final boolean muted;

    @Override
    public final void invoke(Object listener) {
        ((PlayerContract.Listener) listener).onDeviceVolumeChanged(this.volume, this.muted);
    }

    public DeviceVolumeEvent(int i, boolean z) {
        super();
        this.volume = i;
        this.muted = z;
    }
}
