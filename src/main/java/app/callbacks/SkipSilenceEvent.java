/*
 * Carries one skip-silence flag and hands it to each player listener's
 * onSkipSilenceEnabledChanged.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class SkipSilenceEvent implements ListenerGroup.Event {

    public final boolean enabled;

    @Override
    public final void invoke(Object listener) {
        ((PlayerContract.Listener) listener).onSkipSilenceEnabledChanged(this.enabled);
    }

    public SkipSilenceEvent(boolean z) {
        super();
        this.enabled = z;
    }
}
