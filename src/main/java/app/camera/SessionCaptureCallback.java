/*
 * Rewrites the autofocus trigger on a Camera2Session's shared request builder each time a capture
 * sequence completes.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback {
   public final Camera2Session owner;

   @Override
   public final void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
      super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
      Camera2Session owner = this.owner;
      // Reset the autofocus trigger once the sequence has finished.
      owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
      owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
      owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
   }

   public SessionCaptureCallback(Camera2Session owner) {
      super();
      this.owner = owner;
   }
}
