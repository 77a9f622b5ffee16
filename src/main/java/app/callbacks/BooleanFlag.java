/*
 * Immutable wrapper around one boolean with value-based equality; DISABLED is a shared instance
 * that holds false.
 */
package app.callbacks;

public final class BooleanFlag {
    public static final BooleanFlag DISABLED = new BooleanFlag(false);

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an object of exactly this class can be equal, so a subclass instance never matches.
        if (other == null || BooleanFlag.class != other.getClass()) {
            return false;
        }

        BooleanFlag otherFlag = (BooleanFlag) other;
        return enabled == otherFlag.enabled;
    }

    @Override
    public final int hashCode() {
        // false hashes to 1 and true to 0, so equal flags always share a hash.
        return !enabled ? 1 : 0;
    }
}
