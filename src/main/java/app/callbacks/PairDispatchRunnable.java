/*
 * Delivers a load event to a listener at a later time. With opcode 0, arg1 is an EventForwarder
 * and arg2 is a Pair that holds the window index and period key. The event then goes to the event
 * listener of the forwarder's outer registry. With any other opcode, onLoadEvent is called on
 * arg2, using the index and key that the dispatcher in arg1 holds.
 */
package app.callbacks;

import android.util.Pair;

import mediasource.LoadData;
import mediasource.LoadInfo;
import mediasource.PlaybackSource;
import mediasource.SourceEventListener;

public final class PairDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;
    public final LoadInfo loadInfo;
    public final LoadData mediaPeriodId;

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                MediaSourceRegistry.EventForwarder holder = (MediaSourceRegistry.EventForwarder) arg1;
                Pair pair = (Pair) arg2;
                // The Pair must hold an Integer and a PeriodKey, or the casts throw.
                holder.outer.eventListener.notifyLoadEvent((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second, loadInfo, mediaPeriodId);
                return;
            }

            default: {
                SourceEventListener.Dispatcher holder = (SourceEventListener.Dispatcher) arg1;
                ((SourceEventListener) arg2).onLoadEvent(holder.windowIndex, holder.periodKey, loadInfo, mediaPeriodId);
                return;
            }
        }
    }

    /**
     * The opcode is the last parameter here, after the load info and period data.
     */
    public PairDispatchRunnable(Object arg1, Object arg2, LoadInfo loadInfo, LoadData mediaPeriodId, int opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.loadInfo = loadInfo;
        this.mediaPeriodId = mediaPeriodId;
    }
}
