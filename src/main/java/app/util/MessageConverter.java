/*
 * Logs a throwable at error level under the "ImageLoader" tag, with its stack.
 */
package app.util;

import android.util.Log;

public final class MessageConverter {
    private MessageConverter() {
    }

    public static void logError(Throwable error) {
        Log.e("ImageLoader", String.valueOf(error.getMessage()), error);
    }
}
