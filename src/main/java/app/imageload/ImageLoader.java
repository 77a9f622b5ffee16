/*
 * Keeps at most one running task per cache key in the jobs map and shares its download among every
 * caller that asks for that key while it runs. load looks up or registers a LoadTask, then
 * LoadTask.start either adds the caller as a waiter or submits the task to a cached thread pool.
 * The task streams the HTTP body into the disk cache, drops its map entry, then reopens the cached
 * entry for each waiter and hands it to the callback. Each caller gets a LoadCanceller that can
 * detach it before delivery.
 */
package app.imageload;

import app.cache.DiskCache;
import app.callbacks.TaskFinishedException;
import app.errors.ImageOutOfMemoryException;
import app.errors.LoadCancelledException;
import app.request.ImageRequest;
import app.storage.CacheStore;
import app.util.MessageConverter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

    /**
     * The loader is created on first access to INSTANCE, and class initialization ensures only one
     * instance even under concurrent first access.
     */
    public static final class InstanceHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public interface EntryRemover {
        void remove(String key);
    }

    public static final class ExecutorHolder {
        /**
         * A cached pool reuses idle threads and adds new ones when all are busy, so concurrent
         * downloads are not capped.
         */
        public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    }

    /**
     * Given to each LoadTask so a finished task can drop its own entry, locking jobs as load does.
     */
    public final EntryRemover removalCallback = new EntryRemover() {
        @Override
        public final void remove(String key) {
            synchronized (jobs) {
                jobs.remove(key);
            }
        }
    };

    public final HashMap<String, LoadTask> jobs = new HashMap<>();

    public final LoadCanceller load(ImageRequest fmtKey, Fetcher fetcher, ImageCallback target) {
        final String key = fmtKey.key;
        LoadTask loadTask;
        // Lookup and insert share one lock, so two concurrent calls for the same key end up with a
        // single task.
        synchronized (jobs) {
            loadTask = jobs.get(key);
            if (loadTask == null) {
                loadTask = new LoadTask(fmtKey.url, key, fetcher, removalCallback);
                jobs.put(key, loadTask);
            }
        }
        // This runs outside the jobs lock, so the task may already have finished; then the target
        // receives TaskFinishedException and null is returned.
        return LoadTask.start(loadTask, ExecutorHolder.threadPool, target);
    }

    public static final class LoadCanceller implements Cancelable {

        /**
         * With weak references the handle keeps neither the task nor the callback reachable; once
         * either is collected, cancel does nothing.
         */
        public final WeakReference<LoadTask> taskRef;
        public final WeakReference<ImageCallback> targetRef;

        public LoadCanceller(LoadTask task, ImageCallback target) {
            taskRef = new WeakReference<>(task);
            targetRef = new WeakReference<>(target);
        }

        @Override
        public final void cancel() {
            LoadTask task = taskRef.get();
            if (task != null) {
                ImageCallback target = targetRef.get();
                if (target != null) {
                    // The notify loop holds this same lock, so a cancel either lands before
                    // delivery or waits until the loop ends; ArrayList.remove drops only the first
                    // equal entry.
                    synchronized (task.waiters) {
                        task.waiters.remove(target);
                    }
                    target.onError(new LoadCancelledException());
                }
            }
        }
    }

    public static final class LoadTask implements Runnable {
        public final String url;
        public final String key;
        public final Fetcher fetcher;
        public final EntryRemover remover;

        // 0: idle, 1: loading, 2: notifying waiters, 3: finished
        public volatile int state;

        public final ArrayList<ImageCallback> waiters;
        public final Object lock = new Object();

        public LoadTask(String url, String key, Fetcher fetcher, EntryRemover remover) {
            this.url = url;
            this.key = key;
            this.fetcher = fetcher;
            this.remover = remover;

            state = 0;
            waiters = new ArrayList<>();
        }

        public static LoadCanceller start(LoadTask task, ExecutorService threadPool, ImageCallback target) {
            LoadCanceller canceller = null;

            // In state 1 the target is added; in state 0 the state becomes 1, the task is
            // submitted and the target is added. State 2 is never seen here, because run holds
            // this lock while notifying, so a caller that waited sees 3 and gets
            // TaskFinishedException.
            synchronized (task.lock) {
                if (task.state == 1) {
                    synchronized (task.waiters) {
                        task.waiters.add(target);
                        canceller = new LoadCanceller(task, target);
                    }
                }

                if (task.state == 0) {
                    task.state = 1;
                    threadPool.submit(task);
                    synchronized (task.waiters) {
                        task.waiters.add(target);
                        canceller = new LoadCanceller(task, target);
                    }
                }
            }

            if (canceller == null) {
                target.onError(new TaskFinishedException());
            }
            return canceller;
        }

        @Override
        public final void run() {
            synchronized (lock) {
                state = 1;
            }

            Exception ex = null;
            try {
                HttpFetcher.Download task = fetcher.open(url);
                InputStream stream = task.openStream();
                // copy the downloaded data into the disk cache under the key
                DiskCache diskCache = CacheStore.getDiskCache();
                if (diskCache != null) {
                    try {
                        // A null editor means nothing is written; an IOException here is only
                        // logged, so the waiters still take the success path.
                        DiskCache.Editor editor = diskCache.edit(key);
                        if (editor != null) {
                            OutputStream outputStream = editor.newOutputStream();
                            byte[] buffer = new byte[1024];
                            // Copies in 1024-byte chunks until read returns -1; a 2500-byte body
                            // is written as 1024, 1024 and 452 bytes.
                            while (true) {
                                int read = stream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.flush();
                            outputStream.close();
                            stream.close();
                            editor.commit();
                        }
                    } catch (IOException e) {
                        MessageConverter.logError(e);
                    }
                }
                // The Download kept the stream and connection it opened, so both are released
                // here.
                if (task.inputStream != null) {
                    task.inputStream.close();
                }
                if (task.connection != null) {
                    task.connection.disconnect();
                }
            } catch (Exception ee) {
                ex = ee;
            }

            synchronized (lock) {
                // The key leaves jobs before anyone is notified, so any later load for this key
                // creates a new task.
                remover.remove(key);

                // Only a task still in state 1 notifies, then it moves through 2 to 3, so each
                // waiter is called at most once.
                if (state == 1) {
                    state = 2;
                    synchronized (waiters) {
                        // Any Throwable from one callback is logged and the loop goes on to the
                        // next waiter.
                        for (ImageCallback target : waiters) {
                            try {
                                if (ex != null) {
                                    target.onError(ex);
                                } else {
                                    try {
                                        DiskCache diskCache = CacheStore.getDiskCache();
                                        InputStream inputStream;
                                        if (diskCache != null) {
                                            DiskCache.Snapshot snapshot;
                                            try {
                                                snapshot = diskCache.get(key);
                                            } catch (IOException e) {
                                                MessageConverter.logError(e);
                                                snapshot = null;
                                            }
                                            if (snapshot != null) {
                                                inputStream = snapshot.streams[0];
                                            } else {
                                                inputStream = null;
                                            }
                                        } else {
                                            inputStream = null;
                                        }
                                        BufferedInputStream bufferedInputStream =
                                                new BufferedInputStream(inputStream);
                                        target.onLoaded(bufferedInputStream);
                                        // Both streams are closed as soon as onLoaded returns, so
                                        // the callback must finish reading before it returns.
                                        bufferedInputStream.close();
                                        inputStream.close();
                                    } catch (IOException e) {
                                        target.onError(e);
                                    } catch (OutOfMemoryError e) {
                                        // The error is wrapped so that callbacks receive it as an
                                        // Exception through onError.
                                        target.onError(new ImageOutOfMemoryException(e));
                                    }
                                }
                            } catch (Throwable e) {
                                MessageConverter.logError(e);
                            }
                        }
                    }
                    state = 3;
                }
            }
        }
    }
}
