/*
 * Sets each loaded Drawable as the View's background, whatever the view's tag holds; because
 * CustomTarget's no-argument constructor is used, Glide delivers the image at its original size.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide Target that directly sets a Drawable as the background of a View.
 */
public final class ViewBackgroundTarget extends CustomTarget<Drawable> {

    public final View targetView;

    public ViewBackgroundTarget(View view) {
        this.targetView = view;
    }

    /**
     * Empty, so clearing the request leaves the last background in place.
     */
    @Override public void onLoadCleared(@Nullable Drawable drawable) {}

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        this.targetView.setBackground(resource);
    }
}
