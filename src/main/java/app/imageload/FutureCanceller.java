/*
 * Adapts a Future to Cancelable, interrupting the running task when cancel is called.
 */
package app.imageload;

import java.util.concurrent.Future;

public final class FutureCanceller implements Cancelable {

    public Future future;

    public FutureCanceller(Future future) {
        this.future = future;
    }

    @Override
    public final void cancel() {
        if (future != null && !future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            // Clearing the reference makes later cancel calls do nothing.
            future = null;
        }
    }
}
