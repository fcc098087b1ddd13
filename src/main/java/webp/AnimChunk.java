package webp;

import java.io.IOException;

import webpio.WebpReader;

/**
 * Holds the ANIM chunk payload: the background color, then the loop count.
 */
public class AnimChunk extends ChatMessageBinder {
    public static final int ANIM_TAG = fourCC("ANIM");

    public int backgroundColor;
    public int loopCount;

    @Override
    public void read(WebpReader reader) throws IOException {
        backgroundColor = reader.readInt();
        // Read as unsigned 16 bits, so the range is 0 to 65535.
        loopCount = reader.readUnsignedShort();
    }
}
