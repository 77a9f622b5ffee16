package app.preview;

/** Told when the image viewer opens and closes. */
public interface PreviewListener {
    void onOpen();

    void onClose();
}
