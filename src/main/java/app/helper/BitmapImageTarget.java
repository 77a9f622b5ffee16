/*
 * Glide target that shows a loaded bitmap as a plain BitmapDrawable on a second ImageView.
 */
package app.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class BitmapImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final ImageView imageView;
    /**
     * The first view goes to the Glide superclass; the second one is where setResource puts the
     * drawable.
     */
    public BitmapImageTarget(ImageView imageView, ImageView target) {
        super(imageView);
        this.imageView = target;
    }

    @Override
    public final void setResource(Bitmap resource) {
        BitmapDrawable circularBitmapDrawable = new BitmapDrawable(resource);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
