/*
 * Hands a Glide result straight to a View as its background, with no tag check; the no-argument
 * CustomTarget constructor makes Glide request the image at its original size.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide Target that sets a Drawable as the background of a specific View.
 */
public final class ViewBackgroundFallbackTarget extends CustomTarget<Drawable> {

    public final View targetView;

    public ViewBackgroundFallbackTarget(View view) {
        this.targetView = view;
    }

    /**
     * Empty, so the view keeps the loaded background after the request is cleared.
     */
    @Override public void onLoadCleared(@Nullable Drawable drawable) {}

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        this.targetView.setBackground(resource);
    }
}
