/*
 * Handles camera2 device state for a Camera2Session. When the device opens while a texture id is
 * set and no preview runs, it makes a SurfaceTexture of the preview size, builds a preview request
 * with automatic exposure and continuous focus, and creates a capture session aimed at both the
 * texture and the session's ImageReader. The session's state callback then starts the repeating
 * request. A disconnect or an error both close the device and clear the session's reference.
 */
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Range;
import android.view.Surface;
import app.cameraconfig.CameraFacing;
import app.camerautil.CameraUtils;
import app.collections.ArrayView;
import app.thread.AppContext;
import java.util.ArrayList;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
   public final Camera2Session owner;

   @Override
   public final void onOpened(CameraDevice camera) {
      Camera2Session owner = this.owner;
      owner.cameraDevice = camera;
      // Without a texture id, or with a preview already running, the device is kept but no session
      // is built.
      if (owner.textureId != 0 && !owner.previewing) {
         SurfaceTexture texture = new SurfaceTexture(owner.textureId);
         texture.setDefaultBufferSize(owner.previewWidth, owner.previewHeight);
         // Each texture frame then signals the processor through FrameAvailableListener.
         texture.setOnFrameAvailableListener(new FrameAvailableListener(owner));
         owner.previewTexture = texture;

         try {
            Context context = AppContext.getContext();
            // The ids are stored as ints, while camera2 names cameras by string.
            String cameraId = String.valueOf(owner.cameraFacing == CameraFacing.CAMERA_FRONT ? owner.frontCameraId : owner.backCameraId);
            boolean videoMode = owner.videoMode;
            // A null range leaves the frame rate to the device.
            Range fpsRange = CameraUtils.chooseFpsRange(context, cameraId, videoMode);
            CameraDevice device = owner.cameraDevice;
            // Template 1 is TEMPLATE_PREVIEW.
            CaptureRequest.Builder builder = device.createCaptureRequest(1);
            if (fpsRange != null) {
               builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
            }

            // Values: CONTROL_MODE 1 is AUTO, AE_MODE 1 is ON, AF_MODE 3 is CONTINUOUS_VIDEO and
            // AF_TRIGGER 0 is IDLE.
            builder.set(CaptureRequest.CONTROL_MODE, 1);
            builder.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.FALSE);
            builder.set(CaptureRequest.CONTROL_AE_MODE, 1);
            builder.set(CaptureRequest.CONTROL_AF_MODE, 3);
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
            Surface previewSurface = new Surface(owner.previewTexture);
            builder.addTarget(previewSurface);
            // The ImageReader must already exist; if it is null the exception is printed and no
            // session is made.
            ImageReader reader = owner.imageReader;
            Surface readerSurface = reader.getSurface();
            builder.addTarget(readerSurface);
            owner.requestBuilder = builder;
            CameraDevice sessionDevice = owner.cameraDevice;
            Surface[] surfaces = {readerSurface, previewSurface};
            // The builder is saved first because SessionStateCallback builds the repeating request
            // from it once the session is configured.
            sessionDevice.createCaptureSession(new ArrayList(new ArrayView(surfaces, true)), owner.sessionStateCallback, null);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public final void onDisconnected(CameraDevice camera) {
      camera.close();
      this.owner.cameraDevice = null;
   }

   @Override
   public final void onError(CameraDevice camera, int error) {
      camera.close();
      this.owner.cameraDevice = null;
   }

   public CameraDeviceCallback(Camera2Session owner) {
      super();
      this.owner = owner;
   }
}
