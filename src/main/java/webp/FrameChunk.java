package webp;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * An ANMF chunk: one frame of an animation. x and y are in units of two pixels, width and height
 * in pixels, duration in milliseconds; the frame's image chunks follow, an ALPH chunk first when
 * the frame has one.
 */
public class FrameChunk extends ChatMessageBinder {
    public static final int ANMF_TAG = fourCC("ANMF");
    public static final int ALPH_TAG = fourCC("ALPH");

    public int x;
    public int y;
    public int width;
    public int height;
    public int duration;
    public byte flags;
    public ChatMessageBinder alphaChunk;

    @Override
    public void read(WebPReader reader) throws IOException {
        x = reader.getUInt24();
        y = reader.getUInt24();
        width = reader.get1Based();
        height = reader.get1Based();
        duration = reader.getUInt24();
        flags = reader.peek();
        // The image chunks fill the rest of the payload after its 16 bytes of frame fields.
        int end = offset + 8 + dataSize;
        while (reader.position() < end) {
            ChatMessageBinder chunk = WebpParser.parseChunk(reader);
            if (chunk.tag == ALPH_TAG) {
                alphaChunk = chunk;
            }
        }
    }

    /**
     * Bit 1 set: the frame replaces the pixels under it instead of blending onto them.
     */
    public boolean isNoBlend() {
        return (flags & 0x02) != 0;
    }

    /**
     * Bit 0 set: the frame's area is cleared to the background before the next frame.
     */
    public boolean isDispose() {
        return (flags & 0x01) != 0;
    }
}
