package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.rich.oauth.R;

import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide Target that sets a Drawable as the background of a specific View
 * only if the View tag matches.
 */
public final class TagCheckedDrawableTarget extends CustomTarget<Drawable> {
    public final String expectedTag;
    public final View targetView;

    /**
     * The expected tag must be set on the view under R.id.action_container before the load
     * finishes.
     */
    public TagCheckedDrawableTarget(View view, String expectedTag) {
        this.targetView = view;
        this.expectedTag = expectedTag;
    }

    @Override public void onLoadCleared(@Nullable Drawable drawable) {}

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The tag stored under R.id.action_container is compared with the tag captured at
        // creation, so a view rebound to other content since the request began keeps its newer
        // background; a missing tag throws here.
        if (((String)this.targetView.getTag(R.id.action_container)).equals(this.expectedTag)) {
            this.targetView.setBackground((Drawable)resource);
        }
    }
}
