package storage;

import com.lordalia.chatproject.base.ChatApp;

import java.io.File;

/** Where voice recordings are kept, and taking one away. */
public final class StringCallback {
    private StringCallback() {
    }

    /** The app's folder for recordings. */
    public static String getRecordPath() {
        return ChatApp.getApp().getExternalFilesDir("mp3").getPath();
    }

    /** Deletes the file at the path, if there is one. */
    public static void deleteFile(String path) {
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }
}
