/*
 * Copies each camera2 image into the session's rotating buffer pool and offers it to the session's
 * frame processor, wrapped with facing, orientation and preview size; while paused, images are
 * dropped.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import app.camerautil.CameraUtils;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
   public final Camera2Session owner;

   @Override
   public final void onImageAvailable(ImageReader reader) {
      Camera2Session owner = this.owner;
      if (reader != null) {
         try {
            // Only the newest image is taken and older queued ones are dropped; null means none is
            // ready.
            Image image = reader.acquireLatestImage();
            if (image != null) {
               byte[] data;
               if (!owner.paused) {
                  byte[][] buffers = owner.imageBuffers;
                  int index = owner.bufferIndex;
                  data = buffers[index];
                  // The index wraps around the pool: with three buffers, 0, 1, 2 are followed by 0
                  // again.
                  owner.bufferIndex = (index + 1) % buffers.length;
                  CameraUtils.copyYuv(image, data);
               } else {
                  data = null;
               }

               // The image is closed on both paths; the data was already copied, so the reader can
               // reuse it.
               image.close();
               if (data != null) {
                  CameraPreviewData previewData = new CameraPreviewData(data, owner.cameraFacing, owner.cameraOrientation, owner.previewWidth, owner.previewHeight);
                  owner.getProcessor().offer(previewData);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public ImageAvailableListener(Camera2Session owner) {
      super();
      this.owner = owner;
   }
}
