/*
 * Assigns the stored value to the listener's currentToken field when run, so the write happens on
 * whatever thread runs the task.
 */
package app.compat;

public final class FieldSetterTask implements Runnable {
    public final ActivityLifecycleTracker.LifecycleCallbacks listener;
    public final Object value;

    public FieldSetterTask(ActivityLifecycleTracker.LifecycleCallbacks listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.currentToken = value;
    }
}
