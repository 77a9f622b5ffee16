package renderstate;

/** Where the beauty renderer is: not started, ready, or released. */
public enum RenderState {
    /**
     * The order follows the renderer's life: not started, then ready, then released.
     */
    IDLE, READY, RELEASED
}
