package LogUtils;

import android.util.Log;

/**
 * The app's log: each call writes one line to logcat when debugEnabled is on and its priority
 * reaches level.
 */
public final class Logger2 {
    /**
     * Off in a release build (ChatApp turns it off); debug-only paths such as account login
     * check it too.
     */
    public static boolean debugEnabled = true;

    /**
     * Lowest android.util.Log priority written; Log.ASSERT (7) leaves only the most severe.
     */
    public static int level = Log.VERBOSE;

    /**
     * Used whenever a call passes a null or empty tag.
     */
    private static final String TAG = "ChatProject";

    private Logger2() {
    }

    private static void write(int priority, String tag, String msg) {
        // Both gates must pass. Example: level = Log.WARN (5) drops DEBUG (3) and INFO (4) but
        // writes WARN and ERROR (6).
        if (debugEnabled && priority >= level) {
            // A null message is written as the text "null".
            Log.println(priority, tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logRequest(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void json(String tag, String json) {
        write(Log.DEBUG, tag, json);
    }

    /**
     * Writes at DEBUG under the default tag.
     */
    public static void print(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void print(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logMessage(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    /**
     * Writes at ERROR, like e and error.
     */
    public static void Log(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }
}
