package dvb;

import buffer.ChatApi;

import java.util.List;

import subtitle.ChatView;
import subtitle.SubtitleDecoderBase;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {

    public final DvbParser parser;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        // Reads the first initialization blob: two unsigned 16-bit values, subtitle page id then
        // ancillary page id, in that order.
        ChatApi data = new ChatApi(initializationData.get(0));
        int subtitlePageId = data.readUnsignedShort();
        int ancillaryPageId = data.readUnsignedShort();
        this.parser = new DvbParser(subtitlePageId, ancillaryPageId);
    }

    @Override
    public ChatView decode(byte[] data, int size, boolean reset) {
        // A reset clears parser state before this packet is parsed, so earlier packets do not
        // carry over.
        if (reset) {
            parser.reset();
        }
        return new DvbSubtitle(parser.parse(data, size));
    }
}
