// Stand-in for the rich-text library (richtext.*), which no registry serves: the HTML that it has
// parsed, by its source text, so that a text shown again is not parsed again.
package richtext;

import android.text.Spanned;
import android.util.LruCache;

import cache.RichTextRegistry;

public final class RichTextManager {
    public final LruCache<String, Spanned> cache = new LruCache<>(RichTextRegistry.CACHE_SIZE);

    private RichTextManager() {
    }

    public static final class Holder {
        public static final RichTextManager INSTANCE = new RichTextManager();
    }
}
