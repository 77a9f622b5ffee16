/*
 * When run, removes one lifecycle callbacks object from the Application, so an earlier
 * registration can be undone from a posted or scheduled task.
 */
package app.compat;

import android.app.Application;

public final class CallbacksUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityLifecycleTracker.LifecycleCallbacks listener;

    public CallbacksUnregisterTask(Application application, ActivityLifecycleTracker.LifecycleCallbacks listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(listener);
    }
}
