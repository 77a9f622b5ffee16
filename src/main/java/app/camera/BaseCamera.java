/*
 * Drives a device camera through the legacy android.hardware.Camera API. initCameraIds records the
 * front and back ids and orientations, and open sets focus, frame rate, preview size and NV21
 * format, then starts the frame processor and the preview. Preview frames come back through three
 * reused callback buffers in PreviewFrameCallback, which offers them to the lazily obtained
 * FrameProcessor, while each new texture frame calls onFrameDone on the same processor.
 * focusAndMeter and setExposure change parameters on the open camera, and release stops the
 * preview, frees the camera and texture, and stops the processor.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import app.cameraconfig.CameraFacing;
import app.camerautil.AutoFocusCallback;
import app.camerautil.CameraUtils;
import app.camerautil.MeteringFocusCallback;
import app.lazy.LazyHolder;
import LogUtils.Logger2;
import app.math.MathUtils;
import app.preview.PreviewDataListener;
import app.text.MessageBuilders;
import app.thread.AppContext;
import java.util.ArrayList;
import java.util.List;

public final class BaseCamera extends AbstractCamera {
   public final PreviewFrameCallback previewCallback;
   public Camera camera;
   /**
    * NV21 frame buffers handed to the camera in startPreview; null until the first preview starts.
    */
   public byte[][] previewBuffers;
   /**
    * Built from a ProcessorFactory bound to this camera; getProcessor casts its value, so open,
    * the callbacks and release all reach the same processor.
    */
   public final LazyHolder processorHolder;
   /**
    * Exposure as a fraction that setExposure maps onto the device's compensation range; open puts
    * it back to 0.5 each time.
    */
   public float exposure;
   public final PreviewDataListener cameraListener;

   public final FrameProcessor getProcessor() {
      return (FrameProcessor)this.processorHolder.getValue();
   }

   public BaseCamera(CameraHelper.CameraListener cameraListener) {
      super();
      this.cameraListener = cameraListener;
      this.exposure = 0.5F;
      ProcessorFactory factory = new ProcessorFactory(this);
      this.processorHolder = new LazyHolder<>(factory);
      this.previewCallback = new PreviewFrameCallback(this);
   }

   @Override
   public final void initCameraIds() {
      // With no cameras the method returns early and leaves the ids and orientations unchanged.
      int numberOfCameras = Camera.getNumberOfCameras();
      if (numberOfCameras <= 0) {
         Logger2.e("KIT_BaseCamera", "No camera");
         return;
      }
      Camera.CameraInfo info = new Camera.CameraInfo();
      for (int i = 0; i < numberOfCameras; i++) {
         Camera.getCameraInfo(i, info);
         int facing = info.facing;
         // Facing 1 is CAMERA_FACING_FRONT and 0 is CAMERA_FACING_BACK; if several cameras share a
         // facing, the one with the highest index wins.
         if (facing == 1) {
            this.frontCameraId = i;
            this.frontCameraOrientation = info.orientation;
         } else if (facing == 0) {
            this.backCameraId = i;
            this.backCameraOrientation = info.orientation;
         }
      }
      // The orientation in use follows the current facing, so this must run after cameraFacing is
      // set and again when it changes.
      this.cameraOrientation = this.cameraFacing == CameraFacing.CAMERA_FRONT ? this.frontCameraOrientation : this.backCameraOrientation;
   }

   @Override
   public final void open() {
      // Only opens when no camera is held, so repeated calls do nothing until release clears the
      // field.
      if (this.camera == null) {
         try {
            int cameraId = this.cameraFacing == CameraFacing.CAMERA_FRONT ? this.frontCameraId : this.backCameraId;
            this.camera = Camera.open(cameraId);
            if (this.camera == null) {
               throw new RuntimeException("No camera");
            } else {
               // Only the stored fraction goes back to 0.5 here; it is not written to the
               // parameters.
               this.exposure = 0.5F;
               Context ctx = AppContext.getContext();
               CameraUtils.setCameraDisplayOrientation(ctx, cameraId, this.camera);
               Camera.Parameters params = this.camera.getParameters();

               // Focus mode preference is continuous-video, then continuous-picture, then auto; if
               // none is supported the device default stays.
               List<String> supportedFocusModes = params.getSupportedFocusModes();
               if (supportedFocusModes.contains("continuous-video")) {
                  params.setFocusMode("continuous-video");
               } else if (supportedFocusModes.contains("continuous-picture")) {
                  params.setFocusMode("continuous-picture");
               } else if (supportedFocusModes.contains("auto")) {
                  params.setFocusMode("auto");
               }

               CameraUtils.applyFrameRate(params, this.videoMode);
               // The chosen size replaces the requested one, and startPreview sizes its buffers
               // from these values.
               int[] previewSize = CameraUtils.choosePreviewSize(params, this.previewWidth, this.previewHeight);
               this.previewWidth = previewSize[0];
               this.previewHeight = previewSize[1];
               params.setPreviewFormat(ImageFormat.NV21);
               Camera current = this.camera;
               if (current != null) {
                  try {
                     // A rejected parameter set is ignored, so the camera keeps its previous
                     // settings and opening continues.
                     current.setParameters(params);
                  } catch (Exception ignored) {
                  }
               }

               // The processor is started before startPreview, so it is running when the first
               // frames are offered.
               this.getProcessor().start();
               this.startPreview();
            }
         } catch (Exception e) {
            // Any failure while opening is only logged; camera may already be assigned, which
            // makes later open calls no-ops.
            Logger2.e("KIT_BaseCamera", MessageBuilders.withPrefix(e, "openCamera:").append(e.getMessage()).toString());
         }
      }

   }

   public final void startPreview() {
      // Nothing happens until a texture id is set, so a camera opened before that has no preview
      // until startPreview is called again.
      if (this.textureId != 0) {
         Camera current = this.camera;
         if (current != null) {
            if (!this.previewing) {
               try {
                  // Stopping first lets the callback, buffers and texture be set on an idle
                  // camera.
                  current.stopPreview();
                  byte[][] buffers = this.previewBuffers;
                  // NV21 uses 12 bits per pixel, so a 1280x720 preview needs 1280*720*12/8 =
                  // 1382400 bytes per buffer.
                  int bufferSize = this.previewWidth * this.previewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                  // Buffers are kept across restarts and reallocated only when the preview size
                  // changes.
                  if (buffers == null || buffers[0].length != bufferSize) {
                     // Three NV21 buffers rotated through the preview callback.
                     byte[][] newBuffers = new byte[3][];

                     for (int i = 0; i < 3; ++i) {
                        newBuffers[i] = new byte[bufferSize];
                     }

                     this.previewBuffers = newBuffers;
                  }

                  // Each frame uses up one queued buffer; PreviewFrameCallback queues it again
                  // after delivery.
                  this.camera.setPreviewCallbackWithBuffer(this.previewCallback);

                  for (byte[] it : this.previewBuffers) {
                     this.camera.addCallbackBuffer(it);
                  }

                  // A new SurfaceTexture is made on each start, wrapping the same texture id.
                  this.previewTexture = new SurfaceTexture(this.textureId);
                  this.previewTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                     @Override
                     public final void onFrameAvailable(SurfaceTexture texture) {
                        BaseCamera.this.getProcessor().onFrameDone();
                     }
                  });
                  this.camera.setPreviewTexture(this.previewTexture);
                  this.camera.startPreview();
                  // Set only after startPreview succeeds; on an exception it stays false, so a
                  // later call tries again.
                  this.previewing = true;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

         }
      }
   }

   @Override
   public final void focusAndMeter(int viewWidth, int viewHeight, float x, float y, final int rotation) {
      Camera camera = this.camera;
      int previewWidth = this.previewWidth;
      int previewHeight = this.previewHeight;
      // Passed to calculateTapArea as 1 for the front camera and 0 otherwise.
      int front = this.cameraFacing == CameraFacing.CAMERA_FRONT ? 1 : 0;
      String tag = CameraUtils.TAG;
      if (camera != null) {
         try {
            Camera.Parameters parameters = camera.getParameters();
            // View coordinates are scaled onto the preview with width and height swapped.
            Rect rect = CameraUtils.calculateTapArea(previewHeight * (x / viewWidth), previewWidth * (y / viewHeight), previewHeight, previewWidth, rotation, front);
            String focusMode = parameters.getFocusMode();
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            // 1000 is the highest Camera.Area weight; the metering area gets its own copy of the
            // Rect.
            focusAreas.add(new Camera.Area(rect, 1000));
            ArrayList<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(new Rect(rect), 1000));
            // Tap-to-focus applies only when the device takes focus areas and the current mode is
            // one of these four; the mode is then switched to auto.
            if (parameters.getMaxNumFocusAreas() > 0 && ("auto".equals(focusMode)
                  || "macro".equals(focusMode)
                  || "continuous-picture".equals(focusMode)
                  || "continuous-video".equals(focusMode))) {
               parameters.setFocusMode("auto");
               parameters.setFocusAreas(focusAreas);
               if (parameters.getMaxNumMeteringAreas() > 0) {
                  parameters.setMeteringAreas(meteringAreas);
               }
               // Any autofocus still running is cancelled before the new areas are applied.
               camera.cancelAutoFocus();
               try {
                  camera.setParameters(parameters);
               } catch (Exception ignored) {
               }
               // The callback receives the focus mode that was in force before the tap.
               camera.autoFocus(new AutoFocusCallback(focusMode));
            } else if (parameters.getMaxNumMeteringAreas() > 0) {
               if (!parameters.getSupportedFocusModes().contains("auto")) {
                  Log.w(tag, "handleFocusMetering: not support focus");
               }
               parameters.setMeteringAreas(meteringAreas);
               camera.cancelAutoFocus();
               try {
                  camera.setParameters(parameters);
               } catch (Exception ignored) {
               }
               camera.autoFocus(new MeteringFocusCallback(focusMode));
            } else {
               // With neither focus nor metering areas, a plain autofocus runs with no callback.
               camera.autoFocus(null);
            }
         } catch (Exception e) {
            Log.e(tag, "handleFocusMetering: ", e);
         }
      }
   }

   @Override
   public final float getExposure() {
      return this.exposure;
   }

   @Override
   public final void setExposure(float exposure) {
      // Stored even with no camera open, though the next open resets it to 0.5.
      this.exposure = exposure;
      Camera camera = this.camera;
      if (camera != null) {
         Camera.Parameters parameters;
         float compensation;
         try {
            parameters = camera.getParameters();
            float min = parameters.getMinExposureCompensation();
            // The fraction is mapped through MathUtils.interpolate using the device's minimum and
            // maximum compensation indices.
            compensation = MathUtils.interpolate(parameters.getMaxExposureCompensation(), min, exposure, min);
         } catch (Exception e) {
            // If the parameters cannot be read, the field keeps the new value but the camera is
            // left unchanged.
            return;
         }
         // The cast drops the fraction toward zero, so 1.7 becomes 1 and -1.7 becomes -1.
         parameters.setExposureCompensation((int) compensation);
         try {
            camera.setParameters(parameters);
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final void release() {
      // Cleared first, so a later startPreview will reconfigure the preview even if the steps
      // below fail.
      this.previewing = false;

      try {
         Camera current = this.camera;
         if (current != null) {
            // The preview is stopped and the texture and callback detached before the camera is
            // released and the field cleared.
            this.camera.stopPreview();
            this.camera.setPreviewTexture(null);
            this.camera.setPreviewCallbackWithBuffer(null);
            this.camera.release();
            this.camera = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The texture is released even when releasing the camera threw.
      SurfaceTexture texture = this.previewTexture;
      if (texture != null) {
         texture.release();
      }

      this.previewTexture = null;
      // The processor is stopped last, after no more frames can arrive.
      this.getProcessor().stop();
   }
}
