package webp;

import java.io.IOException;

import webpio.WebpReader;

public class Vp8xChunk extends ChatMessageBinder {
    public static final int VP8X_TAG = fourCC("VP8X");
    public byte flags;
    public int width;
    public int height;

    /**
     * Flags come from the first payload byte. Three bytes are skipped, then 24-bit width and
     * height follow.
     */
    @Override
    public void read(WebpReader reader) throws IOException {
        flags = reader.peek();
        reader.skip(3);
        width = reader.readUInt24();
        height = reader.readUInt24();
    }

    /**
     * Bit 0x10 marks alpha. Bit 0x02, below, marks animation.
     */
    public boolean hasAlpha() {
        return (flags & 0x10) == 0x10;
    }

    public boolean hasAnimation() {
        return (flags & 0x02) == 0x02;
    }
}
