/*
 * Immutable pair of non-negative long values, startUs and endUs, with value-based equality; ZERO
 * is a shared instance with both values at 0.
 */
package app.callbacks;

import util.Checks;

public final class TimeRange {
    public static final TimeRange ZERO = new TimeRange(0, 0);
    public final long startUs;
    public final long endUs;

    static {
        new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange(Long.MAX_VALUE, 0L);
        new TimeRange(0L, Long.MAX_VALUE);
    }

    public TimeRange(long startUs, long endUs) {
        // Both values are checked to be non-negative, but nothing checks that startUs is not
        // greater than endUs.
        Checks.checkArgument(startUs >= 0);
        Checks.checkArgument(endUs >= 0);
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeRange.class != obj.getClass()) {
            return false;
        }

        TimeRange range = (TimeRange) obj;
        return startUs == range.startUs && endUs == range.endUs;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits. For example, startUs 1 and
        // endUs 2 hash to 31 + 2 = 33. Ranges whose values differ only in the high bits hash
        // alike.
        return ((int) startUs * 31) + (int) endUs;
    }
}
