/*
 * Identifies lossy image data chunks by tag; the tag's fourth character is a space.
 */
package webp;

public class Vp8Chunk extends ChatMessageBinder {
    public static final int VP8_TAG = fourCC("VP8 ");
}
