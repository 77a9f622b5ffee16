/*
 * Animation that installs itself on a view and, each frame, sets the alpha and scales the view
 * about its center. The view is held weakly, so frames after it is collected do nothing. The
 * constructor fixes alpha and both scales at 1.
 */
package view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation attached to a view that applies a fixed alpha and a scale around
 * the view's center.
 */
public final class ViewScaleAnimation extends Animation {
   public static final WeakHashMap<View, ViewScaleAnimation> animations = new WeakHashMap<>();
   public static final boolean isLegacySdk = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
   public final float alpha;
   public final float scaleX;
   public final float scaleY;
   public final WeakReference<View> viewRef;

   public ViewScaleAnimation(View view) {
      new Camera();
      new RectF();
      new RectF();
      new Matrix();
      this.alpha = 1.0F;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      // Zero duration with fill-after makes the transformation take effect at once and persist
      // after the animation ends.
      setDuration(0L);
      setFillAfter(true);
      view.setAnimation(this);
      this.viewRef = new WeakReference<>(view);
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      View view = this.viewRef.get();
      if (view != null) {
         transformation.setAlpha(this.alpha);

         Matrix matrix = transformation.getMatrix();
         float width = (float)view.getWidth();
         float height = (float)view.getHeight();
         float pivotX = width / 2.0F;
         float pivotY = height / 2.0F;

         float scaleX = this.scaleX;
         float scaleY = this.scaleY;
         if (scaleX != 1.0F || scaleY != 1.0F) {
            matrix.postScale(scaleX, scaleY);
            // Shifts by half the growth on each axis to keep the center fixed; for width 100 and
            // scaleX 2 it translates x by -(200-100)*0.5 = -50.
            matrix.postTranslate(-(scaleX * width - width) * (pivotX / width), -(scaleY * height - height) * (pivotY / height));
         }

         matrix.postTranslate(0.0F, 0.0F);
      }
   }
}
