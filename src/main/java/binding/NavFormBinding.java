package binding;

/** Checks on references that must be there. */
public final class NavFormBinding {
    /**
     * Holds only static checks and is never instantiated.
     */
    private NavFormBinding() {
    }

    /** The reference, if it is not null; null throws. */
    public static <T> T checkNotNull(T reference) {
        // Fails at once with no message instead of at a later use.
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
