package player;

/** Which tracks the player prefers. */
public class TrackSelectionSettings {
}
