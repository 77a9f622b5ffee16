// Stand-in for the rich-text library (richtext.*), which no registry serves: its image cache in
// memory, by image address.
package richtext;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class BitmapCache {
    public final LruCache<String, Drawable> memoryCache = new LruCache<>(cache.RichTextRegistry.DEFAULT_SIZE);

    private BitmapCache() {
    }

    public static final class Holder {
        public static final BitmapCache INSTANCE = new BitmapCache();
    }
}
