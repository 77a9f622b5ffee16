package app.device;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.log.TrackerLogger;
import app.tracker.Tracker;

/**
 * The device-info collector's cache: each value, by its key, is read from its source at most once
 * per time to live, and kept only when its check accepts it. A source may be given a time limit.
 */
public final class SettingsToggleClickListener {
    private static final Map<Integer, Object[]> CACHE = new HashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private SettingsToggleClickListener() {
    }

    /** Whether a value is the kind that was asked for. */
    public interface Validator<T, R> {
        R accept(T value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fetchCached(int key, long ttl, TimeUnit ttlUnit, Validator<Object, Boolean> validator,
                                    Callable<?> source, boolean limited, long limit, TimeUnit limitUnit,
                                    Tracker tracker, boolean noteTimeout) {
        long now = System.currentTimeMillis();
        synchronized (CACHE) {
            Object[] entry = CACHE.get(key);
            // A cached value is re-checked by the validator on every hit; one that now fails is
            // fetched again.
            if (entry != null && now - (Long) entry[1] < ttlUnit.toMillis(ttl) && Boolean.TRUE.equals(validator.accept(entry[0]))) {
                return (T) entry[0];
            }
        }
        // The source runs outside the lock, so two callers may both fetch; the later put wins.
        Object value;
        try {
            if (limited) {
                Future<?> future = EXECUTOR.submit(source);
                // On timeout the value is not cached, so the next call tries the source again.
                value = future.get(limit, limitUnit);
            } else {
                value = source.call();
            }
        } catch (java.util.concurrent.TimeoutException e) {
            // The limit is noted in milliseconds, e.g. 2 seconds gives "2000".
            if (noteTimeout) TrackerLogger.logEvent(tracker, "third", "Timeout" + key, String.valueOf(limitUnit.toMillis(limit)));
            return null;
        } catch (Exception e) {
            TrackerLogger.logEvent(tracker, "third", "FetchEx" + key, e.getClass().getName());
            return null;
        }
        // A rejected value is neither returned nor cached.
        if (!Boolean.TRUE.equals(validator.accept(value))) return null;
        synchronized (CACHE) {
            // The time stored is when the fetch began, so the time to live counts from then.
            CACHE.put(key, new Object[]{value, now});
        }
        return (T) value;
    }
}
