/*
 * Finishes Camera2Session setup once the capture session is configured: it marks the session as
 * previewing, stores it, and starts the repeating preview request from the builder made in
 * CameraDeviceCallback, with each capture reported to the session's capture callback.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
   public final Camera2Session owner;

   @Override
   public final void onConfigured(CameraCaptureSession session) {
      Camera2Session owner = this.owner;
      owner.previewing = true;
      owner.captureSession = session;

      try {
         CaptureRequest.Builder builder = owner.requestBuilder;
         // If starting the request throws, the error is only printed and previewing stays true.
         session.setRepeatingRequest(builder.build(), owner.captureCallback, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onConfigureFailed(CameraCaptureSession session) {
      // Failure clears previewing, so the session does not report a running preview.
      this.owner.previewing = false;
   }

   public SessionStateCallback(Camera2Session owner) {
      super();
      this.owner = owner;
   }
}
