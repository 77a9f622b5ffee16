package renderconfig;

import android.os.Handler;

/** The beauty renderer's thread, once a renderer runs; null until then. */
public final class RenderTarget {
    /**
     * Volatile, so posting threads see the handler once the renderer's thread sets it.
     */
    public static volatile Handler renderHandle;

    private RenderTarget() {
    }
}
