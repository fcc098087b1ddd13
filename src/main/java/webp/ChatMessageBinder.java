package webp;

import com.github.penfeizhou.animation.webp.decode.BaseChunk;
import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * One chunk of a WebP file: its four-character tag, where it starts and its payload size. A chunk
 * type that needs its payload reads it in read; the parser skips whatever is left.
 */
public class ChatMessageBinder {
    public int tag;
    public int offset;
    public int dataSize;

    /**
     * The tag as the reader returns it for the four characters of code.
     */
    public static int fourCC(String code) {
        return BaseChunk.fourCCToInt(code);
    }

    public void read(WebPReader reader) throws IOException {
    }
}
