/*
 * Forwards each new preview texture frame of a Camera2Session to its frame processor as an
 * onFrameDone signal.
 */
package app.camera;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
   public final Camera2Session owner;

   @Override
   public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
      this.owner.getProcessor().onFrameDone();
   }

   public FrameAvailableListener(Camera2Session owner) {
      super();
      this.owner = owner;
   }
}
