package util;

import android.util.Log;

/** String building shortcuts: a builder that starts from a text, and an error log built of parts. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs start + code + middle + message as an error under tag. */
    public static void logError(String start, int code, String middle, String message, String tag) {
        // Parts are joined without separators: ("Failed: ", 404, " ", "Not Found") logs "Failed:
        // 404 Not Found".
        Log.e(tag, start + code + middle + message);
    }
}
