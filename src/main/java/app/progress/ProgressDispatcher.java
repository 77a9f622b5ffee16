/*
 * Bridges per-download byte counts to registered listeners. The shared callback turns bytes read
 * into a whole percentage and broadcasts it, with the URL, to every listener in the map, whatever
 * key each is stored under.
 */
package app.progress;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProgressDispatcher {

    public static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<>());
    public static final ProgressBody.ProgressCallback transferListener = new ProgressBody.ProgressCallback() {

        @Override
        public final void onProgress(long current, long max, String url) {
            // For example, 512 of 1024 bytes gives 0.5 * 100 = 50, and the float is truncated
            // toward zero.
            int percentage = (int) (current * 1.0F / max * 100.0F);
            boolean finished;
            if (percentage >= 100) {
                finished = true;
            } else {
                finished = false;
            }

            for (ProgressListener it : ProgressDispatcher.listeners.values()) {
                it.update(url, finished, percentage);
            }

            // A completed transfer no longer needs its listener.
            if (finished) {
                // Empty or null URLs are not removed. Otherwise only the entry keyed by this URL
                // is dropped, while other listeners stay registered.
                if (!TextUtils.isEmpty(url)) {
                    ProgressDispatcher.listeners.remove(url);
                }
            }

        }
    };
}
