/*
 * Animation listener that, once the animation finishes, detaches the page view from the container
 * and records the tag in the container's history.
 */
package app.web;

import android.view.animation.Animation;

public final class RemoveViewOnAnimEnd extends BrowserView.AnimationListenerBase {
    public final BrowserView container;
    public final PageView view;
    public final String tag;

    public RemoveViewOnAnimEnd(BrowserView container, PageView view, String tag) {
        this.container = container;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        container.removeView(view);
        container.history.record(tag);
        // Cleared only after removal and recording.
        container.animating = false;
    }
}
