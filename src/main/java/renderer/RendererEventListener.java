package renderer;

/** Hears a renderer's decoder events. */
public interface RendererEventListener {
    void onDecoderReleased(String decoderName);

    /** Sends a renderer's events to its listener. */
    final class Dispatcher {
        /**
         * Fixed at construction; events go to this one listener.
         */
        public final RendererEventListener listener;

        public Dispatcher(RendererEventListener listener) {
            this.listener = listener;
        }
    }
}
