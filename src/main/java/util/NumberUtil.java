package util;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** value, kept between min and max. */
    public static long clamp(long value, long min, long max) {
        // Example: clamp(15, 0, 10) is 10, clamp(-3, 0, 10) is 0; min wins when min > max.
        return Math.max(min, Math.min(value, max));
    }
}
