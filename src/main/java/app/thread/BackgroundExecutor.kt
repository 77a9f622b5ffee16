/*
 * Keeps one lazily created, shared executor whose handler runs Runnable message payloads on its
 * Looper's thread; thread and handler start null.
 */
package app.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

class BackgroundExecutor {

    @JvmField
    var thread: HandlerThread? = null

    @JvmField
    var handler: TaskHandler? = null

    companion object {
        @Volatile
        @JvmField
        var instance: BackgroundExecutor? = null

        @JvmStatic
        fun getInstance(): BackgroundExecutor {
            if (instance == null) {
                // The second null check inside the lock stops two racing callers from each
                // creating an instance.
                synchronized(BackgroundExecutor::class.java) {
                    if (instance == null) {
                        instance = BackgroundExecutor()
                    }
                }
            }
            return instance!!
        }
    }

    class TaskHandler(looper: Looper):Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Messages with what 999, or whose obj is not a Runnable, are silently ignored.
            if (msg != null && msg.what != 999) {
                if (msg.obj is Runnable) {
                    (msg.obj as Runnable).run()
                }
            }
        }

    }

}
