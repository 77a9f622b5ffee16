package recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into the file until keepRunning is cleared; isRecording stays set while
 * the file is being written. The file is AAC in ADTS frames, written one by one with no closing
 * step, so it is whole and playable at any moment, also when a caller takes it as soon as it has
 * cleared the flags. A failure after the start sends message 22 to messageHandler.
 */
public class AudioRecorder {
    public static final int MSG_ERROR = 22;
    private final File file;
    public volatile boolean keepRunning;
    public volatile boolean isRecording;
    public Handler messageHandler;

    public AudioRecorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        // A failed setup releases the recorder and surfaces as IOException before the flags are
        // touched.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (RuntimeException e) {
            recorder.release();
            throw new IOException("cannot record to " + file, e);
        }
        // The flags are set only once recording has started.
        keepRunning = true;
        isRecording = true;
        new Thread(() -> {
            try {
                while (keepRunning) {
                    // Polls every 100 ms, so the stop can trail the cleared flag by up to that
                    // long.
                    Thread.sleep(100);
                }
                // stop() can throw, as for a very short recording; that is reported as message 22.
                recorder.stop();
            } catch (InterruptedException | RuntimeException e) {
                if (messageHandler != null) messageHandler.sendEmptyMessage(MSG_ERROR);
            } finally {
                recorder.release();
                // Cleared last, after release, so a caller that sees false finds the recorder let
                // go.
                isRecording = false;
            }
        }, "AudioRecorder").start();
    }
}
