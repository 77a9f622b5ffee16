package app.device;

import android.content.Context;

import java.util.concurrent.Callable;

import app.log.TrackerLogger;
import app.utdid.UtdidProvider;
import app.tracker.Tracker;

public final class UtdidCallable implements Callable {
    public final Context  context;
    public final Tracker tracker;

    public UtdidCallable(Context context, Tracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public Object call() throws Exception {
        // Any Throwable from the provider is logged by class name and turned into an empty string,
        // so callers get "" rather than an exception.
        String utdid;
        try {
            utdid = UtdidProvider.getUtdid(context);
        } catch (Throwable throwable) {
            final String errName = throwable.getClass().getName();
            TrackerLogger.logEvent(tracker, "third", "GetUtdidEx", errName);
            utdid = "";
        }

        return utdid;
    }
}
