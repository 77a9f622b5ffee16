/*
 * Paces preview frames to a PreviewDataListener. offer stores the newest frame in pending and
 * forwards it at once when nothing was pending, or when the last onFrameDone was under 8 ms
 * earlier. onFrameDone forwards pending at once if an offer came within 8 ms. Otherwise it posts a
 * delayed message with what 10 to a handler on a background thread, and that handler forwards
 * whatever pending holds when the message runs. start creates the thread and handler under lock.
 * stop drops queued messages, quits the thread and clears pending, which nothing else here sets
 * back to null.
 */
package app.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.preview.PreviewDataListener;

public final class CameraDataPool {

    public final PreviewDataListener callback;
    public final long debounceNanos;  // 纳秒
    public final long delayMillis; // 毫秒

    public final Object lock = new Object();
    public @Nullable HandlerThread handlerThread;
    public @Nullable DataPoolHandler handler;

    public volatile @Nullable CameraPreviewData pending;
    public volatile long lastReleaseTime;
    public volatile long lastOfferTime;

    public CameraDataPool(PreviewDataListener callback) {
        this.callback = callback;
        // 8,000,000 ns is 8 ms, so the integer division below gives delayMillis = 8.
        this.debounceNanos = 8_000_000L;
        this.delayMillis = debounceNanos / 1_000_000;
    }

    public void start() {
        synchronized (lock) {
            // A second start while running keeps the existing thread and handler.
            if (handlerThread == null) {
                HandlerThread thread = new HandlerThread("FUCamera1DataPool");
                thread.start();
                // The handler is bound to the new thread's looper, so delayed deliveries run there
                // rather than on the caller's thread.
                this.handler = new DataPoolHandler(thread.getLooper(), this);
                this.handlerThread = thread;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (handler != null) {
                // A null token removes every queued callback and message, including a pending
                // delayed delivery.
                handler.removeCallbacksAndMessages(null);
            }
            if (handlerThread != null) {
                // The handler field is nulled after this, so later offer or onFrameDone calls
                // deliver directly and skip scheduling.
                handlerThread.quit();
            }
            handler = null;
            handlerThread = null;
            pending = null;
        }
    }

    public void offer(CameraPreviewData data) {
        if (pending == null) {
            lastOfferTime = System.nanoTime();
            pending = data;
            if (handler != null) {
                handler.removeMessages(10);
            }
            if (pending != null) {
                callback.onPreviewData(pending);
            }
        } else {
            lastOfferTime = System.nanoTime();
            pending = data;
            // Example: if the last release was at 100 ms and this offer is at 105 ms, 5 < 8 and
            // the frame is delivered now; at 120 ms it is only stored until the next onFrameDone.
            boolean needCall = lastOfferTime - lastReleaseTime < debounceNanos;
            if (needCall) {
                if (handler != null) {
                    handler.removeMessages(10);
                }
                if (pending != null) {
                    callback.onPreviewData(pending);
                }
            }
        }
    }

    public void onFrameDone() {
        if (pending == null) {
            return;
        }
        lastReleaseTime = System.nanoTime();
        // Example: an offer at 200 ms and a release at 203 ms deliver now; a release at 215 ms
        // instead schedules delivery 8 ms later.
        boolean isRecently = lastReleaseTime - lastOfferTime < debounceNanos;
        if (isRecently) {
            if (handler != null) {
                handler.removeMessages(10);
            }
            if (pending != null) {
                callback.onPreviewData(pending);
            }
        } else {
            // delay callback
            if (handler != null) {
                // Clearing first leaves at most one delayed delivery queued.
                handler.removeMessages(10);
            }
            if (handler != null) {
                handler.sendEmptyMessageDelayed(10, delayMillis);
            }
        }
    }

    public static final class DataPoolHandler extends Handler {
        public final CameraDataPool pool;

        public DataPoolHandler(@NonNull Looper looper, CameraDataPool dataPool) {
            super(looper);
            pool = dataPool;
        }

        @Override
        public final void handleMessage(@Nullable Message msg) {
            super.handleMessage(msg);
            // Only what 10 triggers a delivery, and it reads pending at run time, so it sends the
            // newest frame stored by then.
            if (msg != null && msg.what == 10) {
                if (pool.pending != null) {
                    pool.callback.onPreviewData(pool.pending);
                }
            }
        }
    }
}
