/*
 * Carries a new surface width and height and passes them to the callback's renderer
 * onSurfaceChanged when run.
 */
package com.faceunity.activity;

//surfaceChanged
public final class SurfaceChangedRunnable implements Runnable {
    private final  RenderHost.RenderCallback outer ;
    private final int width;
    private final int height;

    public SurfaceChangedRunnable(RenderHost.RenderCallback outer, int width, int height) {
        this.outer = outer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        this.outer.renderer.onSurfaceChanged(this.width, this.height);
    }

}
