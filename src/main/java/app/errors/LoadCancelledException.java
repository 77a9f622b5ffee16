package app.errors;

/** The caller stopped waiting for an image. */
public final class LoadCancelledException extends Exception {
    /**
     * Checked, so a waiting caller must handle the cancel.
     */
    public LoadCancelledException() {
        super("load cancelled");
    }
}
