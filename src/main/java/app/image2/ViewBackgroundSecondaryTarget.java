/*
 * Applies a loaded Drawable as a View's background unconditionally; since the no-argument
 * CustomTarget constructor is used, Glide loads at the original image size, not the view's.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide Target that sets a Drawable as the background of a View.
 */
public final class ViewBackgroundSecondaryTarget extends CustomTarget<Drawable> {

    public final View targetView;

    public ViewBackgroundSecondaryTarget(View view) {
        this.targetView = view;
    }

    @Override public void onLoadCleared(@Nullable Drawable drawable) {}

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Replaces whatever background the view had; nothing is restored when the request is
        // cleared.
        this.targetView.setBackground(resource);
    }
}
