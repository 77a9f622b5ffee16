// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer that no registry
// serves: an ImageView that plays the SVGADrawable set on it, frame by frame,
// telling its callback.
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean clearsAfterStop = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        // The stub only stores this flag and never clears the drawable when play ends, unlike the
        // library, which clears it when the flag is true.
        this.clearsAfterStop = clearsAfterStop;
    }

    /** Plays the drawable's frames once, then tells the callback it finished. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        SVGADrawable drawable = (SVGADrawable) getDrawable();
        int frames = drawable.getVideoItem().getFrames();
        stopAnimation(false);
        // Counts from 0 to frames - 1 once, so onRepeat is never called, unlike the library's
        // view, which by default loops without end.
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setDuration(1000L * frames / drawable.getVideoItem().getFPS());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            drawable.currentFrame = (int) a.getAnimatedValue();
            drawable.invalidateSelf();
            if (callback != null) callback.onStep(drawable.currentFrame, (drawable.currentFrame + 1) / (double) frames);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && callback != null) callback.onFinished();
            }
        });
        animator.start();
    }

    /** Stops playing; clear takes the drawable away too. */
    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (clear) setImageDrawable(null);
    }
}
