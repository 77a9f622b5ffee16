package render;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/** Sends work codes to the beauty renderer's thread. */
public final class TaskDispatcher {
    /**
     * Held in an AtomicReference so that it can be swapped across threads.
     */
    public static final AtomicReference<TaskDispatcher> dispatcher = new AtomicReference<>(new TaskDispatcher());

    /** Sends code to target; with no renderer thread yet there is nothing to tell. */
    public void post(Handler target, int code) {
        // With a null target, the code is dropped silently.
        if (target != null) target.sendEmptyMessage(code);
    }
}
