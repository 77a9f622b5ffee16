package com.lordalia.chatproject.start;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's microphone for tests: as on a device, a format written frame by frame (AAC in ADTS)
 * holds sound from the start, while a container such as MPEG-4 is whole only once stopped.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    /**
     * Only AAC in ADTS gets a file at start, so a recording in that format can be read while it
     * runs; other formats have no new bytes until stop.
     */
    @Implementation
    @Override
    protected void start() {
        super.start();
        if (getOutputFormat() == MediaRecorder.OutputFormat.AAC_ADTS) {
            write(false);
        }
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // ADTS appends to what start wrote, ending at 8000 bytes; any other format rewrites the
        // file with 4000 bytes.
        write(getOutputFormat() == MediaRecorder.OutputFormat.AAC_ADTS);
    }

    private void write(boolean append) {
        try (FileOutputStream out = new FileOutputStream(getOutputPath(), append)) {
            out.write(new byte[4000]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
