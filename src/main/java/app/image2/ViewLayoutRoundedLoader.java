/*
 * Waits for a View's first layout callback, then loads a Drawable center-cropped to the view's
 * measured size with all four corners rounded by one radius, and sets it as the background. The
 * result is applied only while the view's tag under R.id.action_container still equals the tag
 * captured at construction.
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.transition.Transition;

/**
 * A listener that triggers an image load on a View once its dimensions are known.
 * The load task will only update the View's background if its Tag matches the expected Tag.
 */
public final class ViewLayoutRoundedLoader implements View.OnLayoutChangeListener {

    public final View targetView;
    public final String expectedTag;
    public final float radius;
    public final Drawable drawable;

    public ViewLayoutRoundedLoader(View view, Drawable drawable, float radius, String expectedTag) {
        this.targetView = view;
        this.drawable = drawable;
        this.radius = radius;
        this.expectedTag = expectedTag;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // One-shot: without this removal each later layout would start another load.
        this.targetView.removeOnLayoutChangeListener(this);
        // Order matters: CenterCrop first fixes the bitmap to the override size, then
        // RoundedCorners rounds that bitmap's corners; the float radius is truncated, so 12.9f
        // becomes 12 pixels.
        Glide.with(this.targetView).load(this.drawable).transform(
                new CenterCrop(),
                new RoundedCorners((int) this.radius)
        ).override(this.targetView.getMeasuredWidth(), this.targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A request whose tag no longer matches leaves the background unchanged.
                if (((String) ViewLayoutRoundedLoader.this.targetView.getTag(R.id.action_container)).equals(ViewLayoutRoundedLoader.this.expectedTag)) {
                    ViewLayoutRoundedLoader.this.targetView.setBackground((Drawable) resource);
                }
            }
        });
    }
}
