/*
 * Animation listener that refreshes the page view once its animation ends, then clears the owner's
 * animating flag.
 */
package app.web;

import android.view.animation.Animation;

public final class ViewAnimEndListener extends BrowserView.AnimationListenerBase {
    public final BrowserView owner;
    public final PageView view;

    public ViewAnimEndListener(BrowserView owner, PageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Refreshed before the flag clears, so the owner stays marked animating during it.
        view.refresh();
        owner.animating = false;
    }
}
