package codec;

import player.StreamFormat;

/** Picks decoders for a format. */
public final class CodecLookup {
    /**
     * Holds only static members and is never instantiated.
     */
    private CodecLookup() {
    }

    /** Rates a decoder for a format; 0 rules it out. */
    public interface Scorer {
        int score(Object codec);
    }

    /** Dolby Vision streams can also be decoded as the HEVC or AVC they carry; others have no alternative. */
    public static String alternativeMimeType(StreamFormat format) {
        // Only Dolby Vision has an alternative; any other type, including null, gives null.
        return "video/dolby-vision".equals(format.mimeType) ? "video/hevc" : null;
    }
}
