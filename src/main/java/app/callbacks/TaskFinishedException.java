package app.callbacks;

/** A load was asked of a task that had already delivered its image. */
public final class TaskFinishedException extends Exception {
    public TaskFinishedException() {
        // The message is fixed and no cause is attached.
        super("task finished");
    }
}
