package webp;

public class XmpChunk extends ChatMessageBinder {
    /**
     * The code has a trailing space to fill four characters.
     */
    public static final int XMP_TAG = fourCC("XMP ");
}
