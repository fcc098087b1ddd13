/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 text, using PKCS#1 padding.
 * getPublicKey decodes the text and builds the key. encryptRsa cuts the input into chunks,
 * encrypts each one on its own, and joins the ciphertexts in order. Failures are logged and give a
 * null result.
 */
package app.codec;

import app.payment.Logger;
import app.prefs.Base64Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    public static PublicKey getPublicKey(String algo, String publicKey) throws NoSuchAlgorithmException, Exception {
        // The key text is Base64-decoded into DER bytes before it is parsed as an X.509
        // SubjectPublicKeyInfo.
        byte[] keyBytes = Base64Util.decode(publicKey.getBytes());
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algo);
        Key public_key = keyFactory.generatePublic(keySpec);
        return (PublicKey) public_key;
    }

    public static byte[] encryptRsa(String source, String publicKey) {
        PublicKey key = null;
        Cipher cipher;
        ByteArrayOutputStream out = null;
        byte[] byteEncrypt = null;
        try {
            key = getPublicKey("RSA", publicKey);
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = source.getBytes("UTF-8");
            int inputLen = data.length;
            int perCount = cipher.getBlockSize();
            out = new ByteArrayOutputStream();
            int offset = 0;
            int size = 0;
            // For example, 250 bytes with perCount 100 give chunks of 100, 100 and 50; only the
            // last one is shortened.
            while (offset < inputLen) {
                if (inputLen - offset < perCount) {
                    size = inputLen - offset;
                } else {
                    size = perCount;
                }
                byte[] cache = cipher.doFinal(data, offset, size);
                out.write(cache);
                offset += perCount;
            }
            byteEncrypt = out.toByteArray();
        } catch (Exception e) {
            Logger.logException(e);
        }finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
        }

        // Returns null if anything in the try block failed.
        return byteEncrypt;
    }
}
