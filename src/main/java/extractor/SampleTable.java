package extractor;

/** An audio stream's samples: how many there are and how many a second. */
public class SampleTable {
    /**
     * Samples per second. Duration in seconds is sampleCount / sampleRate, so 441000 samples at
     * 44100 last 10 s.
     */
    public long sampleRate;
    public long sampleCount;
}
