package app.crypto;

/**
 * Decimal operands for RsaKeyCache. The first commit carries no values for them; whoever uses
 * RsaKeyCache sets its own before the first computeSealedKey/computeOpenedKey call.
 */
public class KeyConstants {
    public static String modulus;
    public static String sealedBase;
    public static String sealedExponent;
    public static String openedBase;
    public static String openedExponent;
}
