/*
 * Carries one sample of the frame rate and minimum frame rate. When run, it passes them to the
 * callback's renderer, tagged with the callback's surfaceId and index.
 */
package com.faceunity.activity;

public final class BenchmarkFpsRunnable implements Runnable {

    final private RenderHost.RenderCallback outer;
    final private  double fps;
    final private  double minFps;

    public BenchmarkFpsRunnable( RenderHost.RenderCallback outer,  double fps, double minFps) {
        this.outer = outer;
        this.fps = fps;
        this.minFps = minFps;
    }
    @Override
    public final void run() {
        this.outer.renderer.onBenchmarkFPSChanged(this.outer.surfaceId, outer.index, this.fps, this.minFps);
    }


}
