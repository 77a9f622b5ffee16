/*
 * Carries a surface width and height, taken in that constructor order, and passes them unchanged
 * to each player listener's onSurfaceSizeChanged.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

public final class SurfaceSizeEvent implements ListenerGroup.Event {

    public final int width;
    public final int height;

    @Override
    public final void invoke(Object listener) {
        ((PlayerContract.Listener) listener).onSurfaceSizeChanged(this.width, this.height);
    }

    public SurfaceSizeEvent(int i, int i2) {
        super();
        this.width = i;
        this.height = i2;
    }
}
