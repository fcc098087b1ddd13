/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding. The key is taken from the
 * key string's bytes, and every call builds the same eight-zero-byte IV, so both directions must
 * match. The string variants add Base64 on top. Every method swallows exceptions and returns null
 * on failure.
 */
package app.codec;

import app.prefs.Base64Util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {
    /**
     * A public static setting that both directions read, so changing it affects encryption and
     * decryption alike.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static byte[] encrypt(String key, byte[] input) {
        byte[] result = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            result = cipher.doFinal(input);
        } catch (Exception e) {

        }
        return result;
    }

    public static byte[] decrypt(String key, byte[] input) {
        byte[] result = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            result = cipher.doFinal(input);
        } catch (Exception e) {

        }
        return result;
    }

    public static String decryptToString(String key, String input) {
        String result = null;
        try {
            byte[] data = decrypt(key, Base64Util.decode(input.getBytes()));
            // If decrypt failed it returns null, and the exception that follows is caught, so this
            // method also returns null. Text uses the platform default charset.
            result = new String(data);
        } catch (Exception e) {

        }
        return result;
    }

    public static String encryptToString(String key, String input) {
        String result = null;
        try {
            // The input string is turned into bytes with the platform default charset before it is
            // encrypted.
            byte[] data = encrypt(key, input.getBytes());
            result = new String(Base64Util.encode(data));
        } catch (Exception e) {

        }
        return result;
    }
}
