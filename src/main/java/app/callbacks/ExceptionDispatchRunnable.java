/*
 * Delivers an exception or an input change to a listener at a later time. With opcode 0, the
 * exception in arg3 is reported to the event listener of the EventForwarder's outer registry. The
 * window index and period key come from the Pair in arg2. With any other opcode, the listener held
 * by the RendererEventListener.Dispatcher in arg1 gets two calls: prepareInputChange first, then
 * onInputChanged with the JsonParser from arg2 and the ChangeEvaluation from arg3.
 */
package app.callbacks;

import json.JsonParser;

import util.DeviceInfo;

import android.util.Pair;

import mediasource.PlaybackSource;

import renderer.RendererEventListener;

public final class ExceptionDispatchRunnable implements Runnable {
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
                Exception exception = (Exception) arg3;
                MediaSourceRegistry mediaSourceEventListener = holder.outer;
                // pair.first is cast to Integer and pair.second to PeriodKey, so the Pair must
                // hold exactly those types.
                mediaSourceEventListener.eventListener.notifyError((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second, exception);
                return;
            }

            default: {
                RendererEventListener.Dispatcher holder = (RendererEventListener.Dispatcher) arg1;
                JsonParser jsonParser = (JsonParser) arg2;
                ChangeEvaluation inputStream = (ChangeEvaluation) arg3;
                // Throws NullPointerException when the dispatcher is null, before the listener is
                // touched.
                holder.getClass();
                int mediaPeriodId = DeviceInfo.sdkInt;
                RendererEventListener delegate = holder.listener;
                // The listener is always prepared before it receives the new input, and both calls
                // go to the same delegate.
                delegate.prepareInputChange();
                delegate.onInputChanged(jsonParser, inputStream);
                return;
            }
        }
    }

    public ExceptionDispatchRunnable(Object arg1, Object arg2, Object arg3, int opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
