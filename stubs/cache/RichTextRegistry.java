// Stand-in for the rich-text library's caches (richtext.*), which no registry serves: the image
// placeholders that it has made, and their sizes, by image address. bitmapCache is imageCache
// under its other name, as is BitmapCache's memoryCache.
package cache;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import richtext.BitmapCache;

public final class RichTextRegistry {
    public static final int DEFAULT_SIZE = 50;
    public static final int CACHE_SIZE = DEFAULT_SIZE;
    public final LruCache<String, Drawable> imageCache = BitmapCache.Holder.INSTANCE.memoryCache;
    public final LruCache<String, Drawable> bitmapCache = imageCache;
    public final LruCache<String, Rect> sizeCache = new LruCache<>(CACHE_SIZE);

    private RichTextRegistry() {
    }

    public static final class Holder {
        public static final RichTextRegistry INSTANCE = new RichTextRegistry();
    }
}
