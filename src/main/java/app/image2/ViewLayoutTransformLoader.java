/*
 * Waits for a View's layout, then loads a Drawable through a RoundedCornersTransform at the view's
 * measured size and sets the result as the background if the view's tag under
 * R.id.action_container still equals the expected tag. The listener removes itself first, so each
 * registration triggers at most one load.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.rich.oauth.R;

import com.bumptech.glide.request.transition.Transition;

/**
 * A listener that triggers an image load with a Transformation on a View once its dimensions are known.
 */
public final class ViewLayoutTransformLoader implements View.OnLayoutChangeListener {
    public final RoundedCornersTransform transformation;
    public final String expectedTag;
    public final Drawable drawable;
    public final View targetView;

    public ViewLayoutTransformLoader(View view, Drawable drawable, RoundedCornersTransform transformation, String expectedTag) {
        this.targetView = view;
        this.drawable = drawable;
        this.transformation = transformation;
        this.expectedTag = expectedTag;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.targetView.removeOnLayoutChangeListener(this);
        // The override size becomes the transform's outWidth and outHeight, so radii are given in
        // view pixels: for a 200x100 view and a 1000x800 source, the clip is 1000x500, the scale
        // 5, and a radius of 10 draws 50 source pixels.
        Glide.with(this.targetView).load(this.drawable).transform(this.transformation).override(this.targetView.getMeasuredWidth(), this.targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (((String) ViewLayoutTransformLoader.this.targetView.getTag(R.id.action_container)).equals(ViewLayoutTransformLoader.this.expectedTag)) {
                    ViewLayoutTransformLoader.this.targetView.setBackground(resource);
                }
            }
        });
    }

}
