/*
 * A null-tolerant emptiness check for any character sequence.
 */
package util;

public final class StringUtil {
    private StringUtil() {
    }

    /** Null or of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
