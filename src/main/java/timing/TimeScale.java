package timing;

/** Maps time onto a stream's sample positions. */
public final class TimeScale {
    private TimeScale() {
    }

    public interface Mapper {
        long toSampleIndex(long timeUs);
    }
}
