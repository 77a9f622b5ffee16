package app.callbacks;

/** The player's state at one moment, as its listeners hear it. */
public final class PlaybackSnapshot {
    public boolean playWhenReady;
    public int playbackState;
    public boolean isLoading;
    /**
     * The error, parameters and timeline are held as plain Object; readers cast them.
     */
    public Object playerError;
    public Object playbackParameters;
    public Object timeline;
}
