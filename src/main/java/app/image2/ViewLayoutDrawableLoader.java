/*
 * Defers a Glide load until a View is laid out, then loads a Drawable center-cropped to the view's
 * measured size and sets it as the background, but only while the view's tag under
 * R.id.action_container still equals the expected tag.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.rich.oauth.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.transition.Transition;

/**
 * A listener that triggers an image load on a View once its dimensions are known.
 * The load task will only update the View's background if its Tag matches the expected Tag.
 */
public final class ViewLayoutDrawableLoader implements View.OnLayoutChangeListener {
    public final String expectedTag;
    public final Drawable drawable;
    public final View targetView;

    public ViewLayoutDrawableLoader(View view, Drawable drawable, String expectedTag) {
        this.targetView = view;
        this.drawable = drawable;
        this.expectedTag = expectedTag;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Removed first so the listener fires once; otherwise every later layout pass would start
        // another load.
        this.targetView.removeOnLayoutChangeListener(this);
        // CenterCrop scales the image to cover the override size and trims the overflow evenly, so
        // the background fills the view without distortion.
        Glide.with(this.targetView).asDrawable().load(this.drawable).transform(
                new CenterCrop()
        ).override(this.targetView.getMeasuredWidth(), this.targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // If the tag changed after this listener was made, the result is discarded.
                if (((String) ViewLayoutDrawableLoader.this.targetView.getTag(R.id.action_container)).equals(ViewLayoutDrawableLoader.this.expectedTag)) {
                    ViewLayoutDrawableLoader.this.targetView.setBackground((Drawable) resource);
                }
            }
        });
    }

}
