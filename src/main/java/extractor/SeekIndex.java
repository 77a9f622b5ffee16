package extractor;

/** Finds where in a stream a time lies. */
public final class SeekIndex {
    private SeekIndex() {
    }

    public interface Lookup {
        /**
         * Takes a time in microseconds and returns the index of a sample.
         */
        long toSampleIndex(long timeUs);
    }
}
