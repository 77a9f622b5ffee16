/*
 * Bundles an opcode with two arguments so that one of six actions can run later. The main job is
 * releasing an AudioTrack in the background: the track is flushed and released, and a condition
 * variable is opened. The pending-release count in AudioOutputSink then drops under its lock, and
 * when it reaches zero the shared executor is shut down. The other branches report a session
 * release through a registry or a codec error to a renderer listener. They can also present a
 * fragment on an activity or schedule a runnable on a fragment, and one branch always throws.
 */
package app.callbacks;

import binding.NavFormBinding;

import util.DeviceInfo;
import util.NavBarBinding;

import android.media.AudioTrack;
import android.util.Pair;

import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.AwesomeActivity;

import mediasource.PlaybackSource;

import session.PlaybackSession;

import renderer.RendererEventListener;

import audio.AudioOutputSink;

// Runs one of several deferred actions, selected by opcode.
public final class ReleaseRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                MediaSourceRegistry.EventForwarder holder = (MediaSourceRegistry.EventForwarder) arg1;
                Pair pair = (Pair) arg2;
                // The Pair in arg2 must hold an Integer window index and a PeriodKey.
                holder.outer.eventListener.notifySessionReleased((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second);
                return;
            }

            case 1: {
                AudioTrack audioTrack = (AudioTrack) arg1;
                NavBarBinding conditionVariable = (NavBarBinding) arg2;
                Object obj = AudioOutputSink.releaseLock;
                try {
                    // The track is flushed before it is released, and both happen before anyone
                    // waiting on the condition variable is woken.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Signal completion and shut the executor down once no release is pending.
                    conditionVariable.open();
                    // pendingReleaseCount is static and shared, so it is changed only while
                    // releaseLock is held. With two releases pending, the first to finish brings
                    // the count to 1 and keeps the executor; the second brings it to 0, which
                    // shuts the executor down and sets the field to null.
                    synchronized (AudioOutputSink.releaseLock) {
                        if (--AudioOutputSink.pendingReleaseCount == 0) {
                            AudioOutputSink.releaseExecutor.shutdown();
                            AudioOutputSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            }

            case 2: {
                // This path always ends in a NullPointerException.
                NavFormBinding.checkNotNull(arg1);
                int playerId = PlaybackSession.playerId;
                throw null;
            }

            case 3: {
                RendererEventListener.Dispatcher holder = (RendererEventListener.Dispatcher) arg1;
                Exception value = (Exception) arg2;
                // A null dispatcher throws NullPointerException here, before onCodecError runs.
                holder.getClass();
                int mediaPeriodId = DeviceInfo.sdkInt;
                holder.listener.onCodecError(value);
                return;
            }

            case 4: {
                AwesomeActivity activity = (AwesomeActivity) arg1;
                AwesomeFragment fragment = (AwesomeFragment) arg2;
                // arg1 must be an AwesomeActivity and arg2 an AwesomeFragment.
                activity.presentFragment(fragment);
                return;
            }

            default: {
                // Every opcode other than 0 to 4 lands here; the runnable in arg2 is handed to the
                // fragment rather than run now.
                AwesomeFragment fragment = (AwesomeFragment) arg1;
                Runnable runnable = (Runnable) arg2;
                fragment.scheduleTaskAtStarted(runnable);
                return;
            }
        }
    }

    /**
     * The opcode is passed between the two arguments.
     */
    public ReleaseRunnable(Object arg1, int opcode, Object arg2) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
