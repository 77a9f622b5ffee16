package dialog;

/** The choice between the album and the camera. */
public final class PhotoSourceDialog {
    private PhotoSourceDialog() {
    }

    public interface Callback {
        void onFile();

        void onCamera();
    }
}
