/*
 * Receives legacy preview frames for a BaseCamera and offers each to its frame processor.
 */
package app.camera;

import android.hardware.Camera;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
   public final BaseCamera camera;

   public PreviewFrameCallback(BaseCamera camera) {
      super();
      this.camera = camera;
   }

   @Override
   public final void onPreviewFrame(byte[] data, Camera camera) {
      BaseCamera owner = this.camera;
      Camera current = owner.camera;
      // The buffer goes back to the camera queue before the offer, keeping the three-buffer
      // rotation set up by startPreview going even while paused.
      current.addCallbackBuffer(data);
      if (!owner.paused && data != null) {
         CameraPreviewData previewData = new CameraPreviewData(data, owner.cameraFacing, owner.cameraOrientation, owner.previewWidth, owner.previewHeight);
         owner.getProcessor().offer(previewData);
      }

   }
}
