package webp;

/**
 * Lossless encoded image frame
 */
public class Vp8lChunk extends ChatMessageBinder {
    /**
     * Only the tag is defined here. Reading falls to ChatMessageBinder.
     */
    public static final int VP8L_TAG = fourCC("VP8L");
}
