package app.callbacks;

import mediasource.PlaybackSource;

/** The player's media sources and the listener that their events go to, each through a forwarder. */
public final class MediaSourceRegistry {
    /** What the player hears of its sources. */
    public interface SourceEvents {
        void notifyKeysLoaded(int windowIndex, PlaybackSource.PeriodKey periodKey);
    }

    /**
     * Every forwarder reaches this same listener, which is fixed when the registry is built.
     */
    public final SourceEvents eventListener;

    public MediaSourceRegistry(SourceEvents eventListener) {
        this.eventListener = eventListener;
    }

    /** Hands one source's events to the registry's listener. */
    public static final class EventForwarder {
        /**
         * A forwarder holds the registry rather than the listener, so it always reaches the
         * registry's eventListener.
         */
        public final MediaSourceRegistry outer;

        public EventForwarder(MediaSourceRegistry outer) {
            this.outer = outer;
        }
    }
}
