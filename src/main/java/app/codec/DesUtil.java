/*
 * Encrypts a string to Base64 text with DES, and decrypts such text back, using the password's
 * bytes as the key. Both entry points go through crypt, which logs any failure and returns null.
 */
package app.codec;

import app.payment.Logger;
import app.prefs.Base64Util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密解密
 *
 */
public class DesUtil {
    /**
     * 加密
     */
    public static String encrypt(String source, String password) {
        return crypt(Cipher.ENCRYPT_MODE, source, password);
    }
    /**
     * 解密
     */
    public static String decrypt(String source, String password) {
        return crypt(Cipher.DECRYPT_MODE, source, password);
    }

    /**
     * @param mode cipher mode
     * @param data source
     * @param key  password
     */
    public static String crypt(int mode, String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(mode, keySpec);
            // Decryption Base64-decodes the input first, while encryption takes the UTF-8 bytes.
            // The decrypted bytes become a string in the platform default charset.
            byte[] result = cipher.doFinal(mode == Cipher.DECRYPT_MODE ? Base64Util.decode(data.getBytes()) : data.getBytes("UTF-8"));
            return mode == Cipher.DECRYPT_MODE ? new String(result) : new String(Base64Util.encode(result));
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
