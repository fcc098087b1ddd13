package webp;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a WebP file (RIFF, size, WEBP, then chunks) into its top-level chunks.
 */
public class WebpParser {

    public static List<ChatMessageBinder> parse(WebPReader reader) throws IOException {
        if (!reader.matchFourCC("RIFF")) {
            throw new IOException("Not a RIFF file");
        }
        reader.skip(4);
        if (!reader.matchFourCC("WEBP")) {
            throw new IOException("Not a WebP file");
        }
        List<ChatMessageBinder> chunks = new ArrayList<>();
        while (reader.available() > 0) {
            chunks.add(parseChunk(reader));
        }
        return chunks;
    }

    /**
     * Reads one chunk at the reader's position and leaves the reader after it, including the pad
     * byte that follows an odd-sized payload.
     */
    public static ChatMessageBinder parseChunk(WebPReader reader) throws IOException {
        int offset = reader.position();
        int tag = reader.getFourCC();
        int dataSize = reader.getUInt32();
        ChatMessageBinder chunk;
        if (tag == Vp8xChunk.VP8X_TAG) {
            chunk = new Vp8xChunk();
        } else if (tag == AnimChunk.ANIM_TAG) {
            chunk = new AnimChunk();
        } else if (tag == FrameChunk.ANMF_TAG) {
            chunk = new FrameChunk();
        } else if (tag == Vp8Chunk.VP8_TAG) {
            chunk = new Vp8Chunk();
        } else if (tag == Vp8lChunk.VP8L_TAG) {
            chunk = new Vp8lChunk();
        } else if (tag == ExifChunk.EXIF_TAG) {
            chunk = new ExifChunk();
        } else if (tag == XmpChunk.XMP_TAG) {
            chunk = new XmpChunk();
        } else {
            chunk = new ChatMessageBinder();
        }
        chunk.tag = tag;
        chunk.offset = offset;
        chunk.dataSize = dataSize;
        chunk.read(reader);
        int end = offset + 8 + dataSize + (dataSize & 1);
        if (reader.position() < end) {
            reader.skip(end - reader.position());
        }
        return chunk;
    }
}
