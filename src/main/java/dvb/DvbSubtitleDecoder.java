/*
 * ExoPlayer subtitle decoder that turns DVB subtitle sample bytes into a single-event DvbSubtitle
 * through a DvbParser. The parser is set up once from the track's initialization data.
 */
package dvb;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {

    public final DvbParser parser;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        // Only the first initialization entry is read. Its first four bytes are two big-endian
        // unsigned 16-bit page ids, subtitle page first.
        ParsableByteArray data = new ParsableByteArray(initializationData.get(0));
        int subtitlePageId = data.readUnsignedShort();
        int ancillaryPageId = data.readUnsignedShort();
        this.parser = new DvbParser(subtitlePageId, ancillaryPageId);
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) {
        if (reset) {
            // When the reset flag is set, the parser's state is cleared before the new sample is
            // parsed.
            parser.reset();
        }
        return new DvbSubtitle(parser.parse(data, size));
    }
}
