/*
 * Identifies EXIF metadata chunks by tag only; no payload is read.
 */
package webp;

public class ExifChunk extends ChatMessageBinder {
    public static final int EXIF_TAG = fourCC("EXIF");
}
