package events;

/** Hears a player event. */
public interface PlayerEventListener {
    /**
     * Carries no data; which event happened is known only from where the listener was registered.
     */
    void onEvent();
}
