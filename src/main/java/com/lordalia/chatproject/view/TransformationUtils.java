/*
 * Glide image target that shows the loaded bitmap and then sets the view's height so the image
 * keeps its aspect ratio at the view's current width.
 */
package com.lordalia.chatproject.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;
    public TransformationUtils(ImageView target) {
        super(target);
        this.target=target;
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int width = resource.getWidth();
        int height = resource.getHeight();
        // Both sides are scaled by 0.1, which cancels out, leaving view width over bitmap width.
        // For example, a 400 px wide view and a 200x300 bitmap give 2.0 and a height of 600.
        float radio = (float) (target.getWidth() * 0.1) / (float) (width * 0.1);
        int heightPro = (int) ((float) height * radio);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // A view that has not been laid out yet has width 0 and so gets height 0.
        layoutParams.height = heightPro;
        target.setLayoutParams(layoutParams);
    }
}
