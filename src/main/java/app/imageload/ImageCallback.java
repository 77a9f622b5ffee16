package app.imageload;

import java.io.IOException;
import java.io.InputStream;

/** Hears a loaded image's bytes, or why it could not be loaded. */
public interface ImageCallback {
    /**
     * May throw while reading the stream.
     */
    void onLoaded(InputStream stream) throws IOException;

    void onError(Exception error);
}
