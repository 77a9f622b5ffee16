// Stand-in for the rich-text library (richtext.*), which no registry serves: the patterns that it
// finds images and links with, and its setup.
package richtext;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class RichTextConfig {
    /** An img tag; group 1 is its source. */
    public static final Pattern IMAGE_PATTERN = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]*)['\"][^>]*>", Pattern.CASE_INSENSITIVE);
    /** An a tag; group 1 is its address. */
    public static final Pattern LINK_PATTERN = Pattern.compile("<a[^>]*?href\\s*=\\s*['\"]([^'\"]*)['\"][^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern IMG_PATTERN = IMAGE_PATTERN;
    public static final Pattern PATTERN = IMAGE_PATTERN;
    public static final Pattern MATCH_PATTERN = IMAGE_PATTERN;
    public static final Pattern MATCH_ALL = IMAGE_PATTERN;
    public static final Pattern DEFAULT_PATTERN = IMAGE_PATTERN;

    private static File cacheDir;

    private RichTextConfig() {
    }

    public static void init(Context context) {
        initCacheDir(context);
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richtext");
        cacheDir.mkdirs();
    }

    public static File getCacheDir() {
        return cacheDir;
    }
}
