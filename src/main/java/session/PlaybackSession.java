package session;

/** A playback session; playerId is the id of the player that the current session belongs to. */
public final class PlaybackSession {
    /**
     * Static, so every session shares it; 0 until a player is set.
     */
    public static int playerId;

    private PlaybackSession() {
    }
}
