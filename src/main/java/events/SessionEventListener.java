package events;

import mediasource.PlaybackSource;

/** Hears the events of a playback session for the period of a window. */
public interface SessionEventListener {
    /**
     * periodKey names the period within the window at windowIndex.
     */
    void onSessionEvent(int windowIndex, PlaybackSource.PeriodKey periodKey);

    /** The window and period that a session's events are sent for. */
    final class Dispatcher {
        public final int windowIndex;
        public final PlaybackSource.PeriodKey periodKey;

        /**
         * The pair is fixed once built.
         */
        public Dispatcher(int windowIndex, PlaybackSource.PeriodKey periodKey) {
            this.windowIndex = windowIndex;
            this.periodKey = periodKey;
        }
    }
}
