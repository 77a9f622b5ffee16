package mediasource;

/** A source of media that the player plays from. */
public interface PlaybackSource {
    /** Which period of the media an event is about: the period's id and the window it was played in. */
    final class PeriodKey {
        public final Object periodUid;
        /**
         * Keeps apart two playings of the same period in different windows.
         */
        public final long windowSequenceNumber;

        public PeriodKey(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
