/*
 * Passes preview data on to the previewDataListener of the factory's Camera2Session, but only
 * while that session is not paused.
 */
package app.camera;

import app.preview.PreviewDataListener;

public final class PreviewDataForwarder implements PreviewDataListener {
   public final CameraDataPoolFactory holder;

   @Override
   public final void onPreviewData(CameraPreviewData previewData) {
      Camera2Session session = this.holder.factoryDependency;
      if (!session.paused) {
         session.previewDataListener.onPreviewData(previewData);
      }

   }

   public PreviewDataForwarder(CameraDataPoolFactory factory) {
      super();
      this.holder = factory;
   }
}
