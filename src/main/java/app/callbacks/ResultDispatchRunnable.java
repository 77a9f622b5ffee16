/*
 * Delivers a data-change event to a listener at a later time. With opcode 0, the period data in
 * arg3 goes to the event listener of the EventForwarder's outer registry. The window index and
 * period key come from the Pair in arg2. With opcode 1, onDataChanged is called on arg2 directly,
 * using the index and key that the dispatcher in arg1 holds. Any other opcode throws.
 */
package app.callbacks;

import android.util.Pair;

import mediasource.LoadData;
import mediasource.PlaybackSource;
import mediasource.SourceEventListener;

import session.PlaybackSession;

// Runs one of several deferred dispatches, selected by opcode.
public final class ResultDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                MediaSourceRegistry.EventForwarder holder = (MediaSourceRegistry.EventForwarder) arg1;
                Pair pair = (Pair) arg2;
                LoadData mediaPeriodId = (LoadData) arg3;
                // The Pair must hold an Integer and a PeriodKey, and arg3 must be a LoadData.
                holder.outer.eventListener.notifyDataChanged((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second, mediaPeriodId);
                return;
            }

            case 1: {
                SourceEventListener.Dispatcher holder = (SourceEventListener.Dispatcher) arg1;
                SourceEventListener dispatcher = (SourceEventListener) arg2;
                LoadData mediaPeriodId = (LoadData) arg3;
                // arg2 receives the event; arg1 only supplies the window index and period key.
                dispatcher.onDataChanged(holder.windowIndex, holder.periodKey, mediaPeriodId);
                return;
            }

            // Every opcode other than 0 and 1 lands here. arg1 is cast before the throw, so a
            // non-null arg1 of another type fails with ClassCastException first.
            default: {
                // This path always ends in a NullPointerException.
                PlaybackSession.Listener holder = (PlaybackSession.Listener) arg1;
                int mediaPeriodId = PlaybackSession.playerId;
                throw null;
            }
        }
    }

    public ResultDispatchRunnable(Object arg1, Object arg2, Object arg3, int opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
