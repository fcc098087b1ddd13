package video.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.media.ChatApi;
import org.junit.Test;

/** The Dolby Vision configuration record (two version bytes, then profile and level) gives the codec string. */
public class CodecStringParserTest {

    private static CodecStringParser parse(int profile, int level) {
        byte[] record = {1, 0, (byte) (profile << 1 | level >> 5), (byte) ((level & 0x1f) << 3 | 0x05)};
        return CodecStringParser.parse(new ChatApi(record, record.length));
    }

    @Test
    public void profileAndLevelMakeTheCodecString() {
        assertEquals("dvhe.05.06", parse(5, 6).codecString);
        assertEquals("hev1.08.033", parse(8, 33).codecString);
        assertEquals("avc3.09.09", parse(9, 9).codecString);
    }

    @Test
    public void otherProfilesHaveNoCodecString() {
        assertNull(parse(6, 6));
    }
}
