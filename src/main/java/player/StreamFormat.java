package player;

/** A media track's format. */
public class StreamFormat {
    /**
     * Null until set; nothing in this class fills it.
     */
    public String mimeType;
}
