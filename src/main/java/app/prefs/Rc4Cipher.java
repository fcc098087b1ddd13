/*
 * Applies the RC4 stream cipher with a fixed key decoded from Base64. encrypt and decrypt run the
 * same process call, since XORing with the same keystream twice restores the input.
 */
package app.prefs;

import android.util.Base64;

public final class Rc4Cipher
{

    public static byte[] encrypt(byte input[])
    {
        String keyStr = "MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=";
        byte key[] = Base64.decode(keyStr, Base64.DEFAULT);
        return process(input, key);
    }

    public static byte[] decrypt(byte input[])
    {
        String keyStr = "MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=";

        byte key[] = Base64.decode(keyStr, Base64.DEFAULT);

        return process(input, key);
    }

    /**
     * Builds a fresh cipher state on every call, so each result depends only on input and key; the
     * output has the input's length.
     */
    public static byte[] process(byte input[], byte key[])
    {
        int s[] = new int[256];
        int k[] = new int[256];
        int keyLen = key.length;

        if (keyLen <= 0 || keyLen > 256)
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");

        for (int j = 0; j < 256; j++)
        {
            s[j] = j;
            // A key shorter than 256 bytes is repeated to fill k, and the values keep the sign of
            // key's bytes.
            k[j] = key[j % keyLen];
        }

        int b = 0;

        // key scheduling
        for (int j = 0; j < 256; j++)
        {
            // + binds tighter than &, so the sum is reduced modulo 256, which also removes any
            // negative sign coming from k[j].
            b = b + s[j] + k[j] & 0xff;
            int temp = s[j];
            s[j] = s[b];
            s[b] = temp;
        }

        int i = 0;
        b = 0;

        byte result[] = new byte[input.length];

        int inputLen = input.length;

        // keystream generation, xored with the input
        for (int inputIdx = 0; inputIdx < inputLen; inputIdx++)
        {
            i++;
            i &= 0xff;
            b = b + s[i] & 0xff;
            int temp = s[i];
            s[i] = s[b];
            s[b] = temp;
            int t = s[i] + s[b] & 0xff;
            temp = s[t];

            // Each output byte is the next keystream byte XORed with the input byte.
            result[inputIdx] = (byte)(temp ^ input[inputIdx]);
        }

        return result;
    }
}
