package app.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files by key in one folder. An entry is written through an editor and appears only when the
 * editor commits; reading takes a snapshot of its streams.
 */
public final class DiskCache {
    private final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
        // Creates the folder up front; a folder that already exists is left as it is.
        directory.mkdirs();
    }

    private File file(String key) {
        // The key is used as the file name, so it must be a single legal name within the folder.
        return new File(directory, key);
    }

    /** An editor for the key's entry. */
    public Editor edit(String key) throws IOException {
        return new Editor(key);
    }

    /** The key's entry, or null when there is none. */
    public Snapshot get(String key) throws IOException {
        File file = file(key);
        // The caller must close the stream in the snapshot.
        return file.isFile() ? new Snapshot(new InputStream[]{new FileInputStream(file)}) : null;
    }

    public final class Editor {
        private final String key;
        private final File temp;

        Editor(String key) {
            this.key = key;
            // Writes go to key.tmp, so get never sees an entry that is only half written.
            this.temp = new File(directory, key + ".tmp");
        }

        public OutputStream newOutputStream() throws IOException {
            // Each call starts key.tmp over from empty.
            return new FileOutputStream(temp);
        }

        public void commit() throws IOException {
            File target = file(key);
            // A failed rename throws and leaves the .tmp file behind; the entry is not stored.
            if (!temp.renameTo(target)) throw new IOException("cannot store " + key);
        }
    }

    public static final class Snapshot {
        public final InputStream[] streams;

        Snapshot(InputStream[] streams) {
            this.streams = streams;
        }
    }
}
