/*
 * Counts bytes pulled through a wrapped source and reports the running total on the main thread.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {

    public long lastReported;

    public long bytesRead;

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // A read of -1 marks the end of the stream and adds nothing to the total.
        bytesRead += read == -1L ? 0L : read;
        // No post happens when the total is unchanged, as on the final -1 read.
        if (lastReported != bytesRead) {
            lastReported = bytesRead;
            ProgressBody.mainHandler.post(this::notifyProgress);
        }
        return read;
    }

    private void notifyProgress() {
        final ProgressBody.ProgressCallback progressCallback = owner.listener;
        if (progressCallback != null) {
            // Reports bytesRead as it is when the post runs, which can be higher than the count at
            // posting time.
            progressCallback.onProgress(bytesRead, owner.contentLength(), owner.url);
        }
    }

    public ProgressSource(ProgressBody body, BufferedSource delegate, BufferedSource delegate1) {
        super(delegate1);
        owner = body;
    }

    public final ProgressBody owner;
}
