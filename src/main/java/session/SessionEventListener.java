package session;

/** Hears a playback session being reset or restored. */
public interface SessionEventListener {
    /**
     * Both methods must be implemented; neither has a default.
     */
    void onSessionReset();

    void onSessionRestored();
}
