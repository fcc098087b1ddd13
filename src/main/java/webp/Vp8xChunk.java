package webp;

import java.io.IOException;

import com.github.penfeizhou.animation.webp.io.WebPReader;

public class Vp8xChunk extends ChatMessageBinder {
    public static final int VP8X_TAG = fourCC("VP8X");
    public byte flags;
    public int width;
    public int height;

    /**
     * Flags come from the first payload byte. Three bytes are skipped, then width and height follow,
     * each stored in 24 bits as the value minus one.
     */
    @Override
    public void read(WebPReader reader) throws IOException {
        flags = reader.peek();
        reader.skip(3);
        width = reader.get1Based();
        height = reader.get1Based();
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
