package app.storage;

import java.io.File;

import app.cache.DiskCache;
import app.picture.AppHolder;

/** The app's image cache on disk, under its cache folder; none before the app has started. */
public final class CacheStore {
    private static DiskCache diskCache;

    private CacheStore() {
    }

    public static synchronized DiskCache getDiskCache() {
        // Stays null until AppHolder.application is set, then is made once.
        if (diskCache == null && AppHolder.application != null) {
            diskCache = new DiskCache(new File(AppHolder.application.getCacheDir(), "images"));
        }
        return diskCache;
    }
}
