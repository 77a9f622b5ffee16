package codec;

import player.StreamFormat;

/** A decoder on the device: the type it decodes. */
public class CodecDetails {
    public String mimeType;

    /** Whether this decoder plays the format: it must be of the decoder's type. */
    public boolean isFormatSupported(StreamFormat format, boolean seamless) {
        // A null mimeType on either side never matches. seamless is not consulted.
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}
