/*
 * Reports a timeline change to player listeners, reading the timeline from the stored
 * PlaybackSnapshot when the event is delivered and sending it with the stored reason code.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class TimelineChangeEvent implements ListenerGroup.Event {

    public final PlaybackSnapshot state;
    public final int reason;

    @Override
    public final void invoke(Object listener) {
        ((PlayerContract.Listener) listener).onTimelineChanged(this.state.timeline, this.reason);
    }

    public TimelineChangeEvent(PlaybackSnapshot snapshot, int i) {
        super();
        this.state = snapshot;
        this.reason = i;
    }
}
