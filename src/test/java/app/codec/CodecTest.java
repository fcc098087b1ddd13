package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.crypto.KeyConstants;
import app.crypto.RsaKeyCache;
import app.prefs.Base64Util;
import app.prefs.Rc4Cipher;
import app.util.Base32Encoder;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The codecs give back what was put in, and Base32 matches RFC 4648's vectors. */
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

    @Test
    public void base64MatchesRfc4648AndBreaksLongLines() {
        assertEquals("Zm9vYg==\n", new String(Base64Util.encode("foob".getBytes(StandardCharsets.US_ASCII))));
        byte[] longInput = new byte[100];
        Arrays.fill(longInput, (byte) 7);
        byte[] encoded = Base64Util.encode(longInput);
        assertEquals('\n', encoded[76]);
        assertArrayEquals(longInput, Base64Util.decode(encoded));
        assertArrayEquals("fo".getBytes(StandardCharsets.US_ASCII), Base64Util.decode("Zm8=".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void base64RejectsForeignCharacters() {
        Base64Util.decode("Zm9v*".getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void desAndTripleDesRoundTrip() {
        String text = new String(TEXT, StandardCharsets.UTF_8);
        String sealed = DesUtil.encrypt(text, "8bytekey");
        assertFalse(sealed.contains("hello"));
        assertEquals(text, DesUtil.decrypt(sealed, "8bytekey"));
        assertNull(DesUtil.decrypt(sealed, "short"));

        String key = "0123456789abcdef01234567";
        String tripled = TripleDesUtil.encryptToString(key, text);
        assertEquals(text, TripleDesUtil.decryptToString(key, tripled));
    }

    @Test(timeout = 20000)
    public void rsaEncryptsForThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = new String(Base64Util.encode(pair.getPublic().getEncoded()));

        byte[] sealed = RsaUtil.encryptRsa("hello", publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("hello", new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
    }

    @Test
    public void rsaKeyCacheSealsAndOpensWithItsOwnOperands() throws Exception {
        RsaKeyCache.cachedSealedKey = null;
        RsaKeyCache.cachedOpenedKey = null;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(512);
        KeyPair pair = generator.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        BigInteger message = new BigInteger("123456789012345678901234567890");
        KeyConstants.modulus = modulus.toString();
        KeyConstants.sealedBase = message.toString();
        KeyConstants.sealedExponent = ((RSAPublicKey) pair.getPublic()).getPublicExponent().toString();
        byte[] sealed = RsaKeyCache.computeSealedKey();

        KeyConstants.openedBase = new BigInteger(sealed).toString();
        KeyConstants.openedExponent = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent().toString();
        assertEquals(message, new BigInteger(RsaKeyCache.computeOpenedKey()));
        // both stay cached
        KeyConstants.sealedBase = "2";
        assertArrayEquals(sealed, RsaKeyCache.computeSealedKey());
    }
}
