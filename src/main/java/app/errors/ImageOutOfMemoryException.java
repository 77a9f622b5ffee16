package app.errors;

/** There was no memory left to read an image. */
public final class ImageOutOfMemoryException extends Exception {
    public ImageOutOfMemoryException(OutOfMemoryError cause) {
        // Wraps the error so callers can handle it as an ordinary checked exception.
        super(cause);
    }
}
