package app.errors;

/** An image result with neither a picture nor a source, or with both. */
public final class InvalidImageException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public InvalidImageException() {
        super("an image result needs a picture or a source, not both");
    }
}
