/*
 * Holds the animation header: a 32-bit background colour followed by a 16-bit loop count, read in
 * that order from the chunk payload.
 */
package webp;

import java.io.IOException;

import com.github.penfeizhou.animation.webp.io.WebPReader;

public class AnimChunk extends ChatMessageBinder {
    public static final int ANIM_TAG = fourCC("ANIM");

    public int backgroundColor;
    public int loopCount;

    @Override
    public void read(WebPReader reader) throws IOException {
        backgroundColor = reader.getUInt32();
        loopCount = reader.getUInt16();
    }
}
