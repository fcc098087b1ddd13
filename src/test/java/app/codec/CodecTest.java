package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.prefs.Rc4Cipher;
import app.util.Base32Encoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W1: the codecs give back what was put in, and Base32 matches RFC 4648's vectors. */
@RunWith(RobolectricTestRunner.class)
public class CodecTest {
    private static final byte[] TEXT = "hello, 你好, hello, hello".getBytes(StandardCharsets.UTF_8);

    @Test
    public void gzipRoundTrip() throws Exception {
        byte[] packed = GzipUtil.gzip(TEXT);
        assertEquals(0x1f, packed[0] & 0xff);
        assertArrayEquals(TEXT, GzipUtil.gunzip(packed));
    }

    @Test
    public void base32MatchesRfc4648() {
        Base32Encoder padded = new Base32Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", true, false);
        assertEquals("MY======", padded.encode("f".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("MZXW6YTBOI======", padded.encode("foobar".getBytes(StandardCharsets.US_ASCII)));
        Base32Encoder bare = new Base32Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", false, true);
        assertEquals("mzxw6", bare.encode("foo".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void rc4RoundTrip() {
        byte[] sealed = Rc4Cipher.encrypt(TEXT);
        assertFalse(Arrays.equals(TEXT, sealed));
        assertArrayEquals(TEXT, Rc4Cipher.decrypt(sealed));
    }
}
