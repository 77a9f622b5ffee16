/*
 * Connects renderer wake events to a PlaybackLoop: a wakeup posts message 2 to the loop's handler,
 * and a sleep request only sets the loop's sleepRequested flag.
 */
package app.callbacks;

public final class PlayerCallbackAdapter implements MediaRenderer.WakeListener {

    public final PlaybackLoop dispatcher;

    @Override
    public final void onWakeup() {
        dispatcher.handler.sendEmptyMessage(2);
    }

    public PlayerCallbackAdapter(PlaybackLoop loop) {
        super();
        this.dispatcher = loop;
    }

    @Override
    public final void onSleepRequested() {
        dispatcher.sleepRequested = true;
    }
}
