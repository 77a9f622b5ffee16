/*
 * Holds one deferred listener notification chosen by kind: 0 announces a media item transition
 * with the stored entry and index, and any other value tells a session listener it was acquired,
 * ignoring both target and index.
 */
package app.callbacks;

import player.MediaEntry;
import player.PlayerContract;

import util.ListenerGroup;

import session.SessionEventListener;

public final class MediaItemEventDispatcher implements ListenerGroup.Event {

    public final int kind;
    public final Object target;
    /**
     * Read only in the kind 0 branch, where it becomes the second onMediaItemTransition argument.
     */
    public final int index;

    @Override
    public final void invoke(Object listener) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                MediaEntry entry = (MediaEntry) t;
                ((PlayerContract.Listener) listener).onMediaItemTransition(entry, index);
                break;
            default:
                ((SessionEventListener) listener).onSessionAcquired();
                break;
        }
    }

    public MediaItemEventDispatcher(int currentMediaItemIndex, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = currentMediaItemIndex;
    }
}
