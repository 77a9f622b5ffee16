/*
 * Waits for a View's layout, then loads a Drawable sized to the view's measured width and height
 * and sets it as the background, only if the view's tag under R.id.action_container still equals
 * the expected tag.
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
 * A listener that triggers an image load on a View once its dimensions are known.
 */
public final class ViewLayoutLoader implements View.OnLayoutChangeListener {
    public final String expectedTag;
    public final Drawable drawable;
    public final View targetView;

    public ViewLayoutLoader(View view, Drawable drawable, String expectedTag) {
        this.targetView = view;
        this.drawable = drawable;
        this.expectedTag = expectedTag;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first makes it one-shot; otherwise every later layout pass would
        // start another load.
        this.targetView.removeOnLayoutChangeListener(this);
        // No transformation is applied, so the image is only scaled to the override size; load()
        // without asDrawable() already yields a Drawable.
        Glide.with(this.targetView).load(this.drawable).override(this.targetView.getMeasuredWidth(), this.targetView.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (((String) ViewLayoutLoader.this.targetView.getTag(R.id.action_container)).equals(ViewLayoutLoader.this.expectedTag)) {
                    ViewLayoutLoader.this.targetView.setBackground(resource);
                }
            }
        });
    }

}
