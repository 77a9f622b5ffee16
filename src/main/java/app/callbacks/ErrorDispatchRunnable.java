/*
 * Carries a load error and its context so that the error can be delivered to a listener later.
 * With opcode 0, arg1 is an EventForwarder and arg2 is a Pair that holds the window index and
 * period key. The error then goes to the event listener of the forwarder's outer registry. With
 * any other opcode, onLoadError is called on arg2 directly, using the index and key that the
 * SourceEventListener.Dispatcher in arg1 holds. The load info, period data, exception and retry
 * flag are passed through unchanged in both cases.
 */
package app.callbacks;

import android.util.Pair;

import java.io.IOException;

import mediasource.LoadData;
import mediasource.LoadInfo;
import mediasource.PlaybackSource;
import mediasource.SourceEventListener;

public final class ErrorDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;
    public final LoadInfo loadInfo;
    public final LoadData mediaPeriodId;
    public final IOException error;
    public final boolean willRetry;

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                MediaSourceRegistry.EventForwarder holder = (MediaSourceRegistry.EventForwarder) arg1;
                Pair pair = (Pair) arg2;
                LoadInfo loadInfo = this.loadInfo;
                LoadData mediaPeriodId = this.mediaPeriodId;
                IOException error = this.error;
                boolean willRetry = this.willRetry;
                // pair.first must be an Integer and pair.second a PlaybackSource.PeriodKey, or
                // these casts throw.
                holder.outer.eventListener.notifyLoadError((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second, loadInfo, mediaPeriodId, error, willRetry);
                return;
            }

            default: {
                SourceEventListener.Dispatcher holder = (SourceEventListener.Dispatcher) arg1;
                ((SourceEventListener) arg2).onLoadError(holder.windowIndex, holder.periodKey, loadInfo, mediaPeriodId, error, willRetry);
                return;
            }
        }
    }

    public ErrorDispatchRunnable(Object arg1, Object arg2, LoadInfo loadInfo, LoadData mediaPeriodId, IOException error, boolean willRetry, int opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.loadInfo = loadInfo;
        this.mediaPeriodId = mediaPeriodId;
        this.error = error;
        this.willRetry = willRetry;
    }
}
