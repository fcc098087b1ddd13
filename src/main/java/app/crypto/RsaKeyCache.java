/*
 * Computes two modular powers over a shared modulus from decimal strings in KeyConstants and keeps
 * each result in a static field. Each method returns the cached array once it exists, so the
 * constants are parsed and exponentiated only on the first call that finds the field null.
 */
package app.crypto;

import java.math.BigInteger;

public class RsaKeyCache {
    /**
     * Both fields are public and null until their compute method first runs; a value assigned here
     * from outside is what the compute methods then return.
     */
    public static byte[] cachedSealedKey;
    public static byte[] cachedOpenedKey;

    /** Computes sealedBase^sealedExponent mod modulus on first use and caches the bytes. */
    public static byte[] computeSealedKey() {
        byte[] existing = cachedSealedKey;
        if (existing != null) {
            return existing;
        }
        BigInteger base = new BigInteger(KeyConstants.sealedBase);
        BigInteger exp = new BigInteger(KeyConstants.sealedExponent);
        BigInteger mod = new BigInteger(KeyConstants.modulus);
        // BigInteger.toByteArray gives minimal big-endian two's-complement bytes, so the array
        // gains a leading zero byte when the top bit is set and may be shorter than the modulus
        // when the result is small.
        cachedSealedKey = base.modPow(exp, mod).toByteArray();
        return cachedSealedKey;
    }

    /** Computes openedBase^openedExponent mod modulus on first use and caches the bytes. */
    public static byte[] computeOpenedKey() {
        byte[] existing = cachedOpenedKey;
        if (existing != null) {
            return existing;
        }
        BigInteger base = new BigInteger(KeyConstants.openedBase);
        BigInteger exp = new BigInteger(KeyConstants.openedExponent);
        BigInteger mod = new BigInteger(KeyConstants.modulus);
        cachedOpenedKey = base.modPow(exp, mod).toByteArray();
        return cachedOpenedKey;
    }
}
