package text;

import java.util.List;

/** The subtitle cues shown at one moment. */
public class CueBatch {
    /**
     * Null until filled; the elements are untyped.
     */
    public List<Object> cues;
}
