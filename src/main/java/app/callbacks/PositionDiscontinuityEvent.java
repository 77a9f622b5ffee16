/*
 * Delivers one position jump to a player listener, carrying the old position, the new position and
 * a reason code.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class PositionDiscontinuityEvent implements ListenerGroup.Event {

    public final int reason;
    public final PlayerContract.Position oldPosition;
    public final PlayerContract.Position newPosition;

    @Override
    public final void invoke(Object listener) {
        PlayerContract.Listener lst = (PlayerContract.Listener) listener;
        // Both overloads are called, the reason-only one first, so a listener that implements
        // either form receives the event.
        lst.onPositionDiscontinuity(this.reason);
        lst.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    public PositionDiscontinuityEvent(PlayerContract.Position oldPosition, PlayerContract.Position newPosition, int i) {
        super();
        this.reason = i;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }
}
