package files;

import com.lordalia.chatproject.base.ChatApp;

import java.io.File;

/** Where voice recordings are kept, and taking one away. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The app's folder for recordings. */
    public static String getFilesPath() {
        return ChatApp.getApp().getExternalFilesDir("mp3").getPath();
    }

    /** Deletes the file at the path, if there is one. */
    public static void delete(String path) {
        // A null or empty path is ignored. A failed delete is not reported.
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }
}
