/*
 * Computes SHA-1 fingerprints of the certificates that sign an app package and formats them as
 * upper-case hex pairs joined by colons, optionally followed by a semicolon and the package name.
 * getSignatureHex and getSignatureHexArray read the signers from PackageManager, parse each into
 * an X.509 certificate and pass it to getCertSha1Hex, which digests the DER bytes with sha1Digest
 * and hex-encodes them with HexEncoder. getSignatureAndPackage and getSignaturesWithPackage apply
 * these to the context's own package. The failures they catch are logged and yield an empty string
 * or null.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class SignatureUtils {

    /**
     * Uses only the first signer; if it cannot be read the result is just ";" plus the package
     * name.
     */
    public static String getSignatureAndPackage(Context context) {
        String packageName = context.getPackageName();
        String signature = getSignatureHex(context,packageName);
        return signature + ";" + packageName;
    }

    /**
     * Returns one "fingerprint;package" entry per signer in signer order, or null when no
     * fingerprint array was produced.
     */
    public static String[] getSignaturesWithPackage(Context context) {
        String packageName = context.getPackageName();
        String[] signatures = getSignatureHexArray(context,packageName);

        if(signatures != null && signatures.length > 0) {
            String[] mcodeArray = new String[signatures.length];
            for(int i = 0; i < mcodeArray.length; i++) {
                mcodeArray[i] = signatures[i] + ";" + packageName;
                if (Logger.debugEnabled) {
                    Logger.debug("mcode" + mcodeArray[i]);
                }
            }
            return mcodeArray;
        } else {
            return null;
        }
    }

    public static class HexEncoder {
        /**
         * Each byte becomes two upper-case digits, high nibble first; for byte -1, (b & 0xf0) >> 4
         * is 15 and b & 0x0f is 15, giving "FF", and the masks keep sign extension from producing
         * negative indexes.
         */
        public static String toHexString(byte[] b) {
            char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'A', 'B', 'C', 'D', 'E', 'F' };
            // Create a StringBuilder with an initial capacity
            StringBuilder buf = new StringBuilder(b.length * 2);
            for (int i = 0; i < b.length; i++) {
                buf.append(Digit[(b[i] & 0xf0) >> 4]);
                buf.append(Digit[b[i] & 0x0f]);
            }
            return buf.toString();
        }
    }

    /**
     * Gives 40 upper-case hex characters with no separators for the 20-byte SHA-1 of the
     * certificate's DER encoding, or null if the certificate cannot be encoded.
     */
    public static String getCertSha1Hex(X509Certificate x509Certificate) {
        Logger.debug("Cert AAA cert： " + x509Certificate.toString());
        try {
            final byte[] encoded = x509Certificate.getEncoded();
            byte[] digestedBytes = sha1Digest(encoded);

            //固定格式，大写，不带":"
            Logger.debug("Cert AAA res： " + digestedBytes.toString());
            String sumHexFinger = HexEncoder.toHexString(digestedBytes);
            return sumHexFinger;
        } catch (CertificateEncodingException e) {
            Logger.debug("Cert AAA catch： " + e.toString());
            Logger.debug("Cert AAA catch return： " + null);
            return null;
        }
    }


    /**
     * Returns the 20-byte SHA-1 digest, or null if no provider offers the algorithm.
     */
    public static byte[] sha1Digest(byte[] ba) {
        Logger.debug("Cert BBB ba： " + ba.toString());
        try {
            //獲得SHA1算法MessageDigest對象
            MessageDigest md = MessageDigest.getInstance("SHA1");
            Logger.debug("Cert BBB md： " + md.toString());
            //完成哈希計算並返回
            byte[] sha1Digest = md.digest(ba);
            return sha1Digest;
        } catch (NoSuchAlgorithmException ex) {
            Logger.debug("Cert BBB catch： " + ex.toString());
            return null;
        }
    }

    //计算每个签名证书的SHA1指纹，可能会有多个证书
    public static String[] getSignatureHexArray(Context context, String packageName) {

        Signature[] arrSignatures = null;
        String[] signatureSHA1s = null;
        try {

            // From API 28, a package with several current signers reports all of them, while a
            // single-signer package reports its signing history, which can hold earlier
            // certificates after key rotation; older releases use the legacy signatures field.
            if(Build.VERSION.SDK_INT >= 28) {
                if(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners()) {
                    arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                } else {
                    arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
                }
            } else {
                arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }

            // A null or empty signer list leaves signatureSHA1s null, so the method returns null.
            if(arrSignatures != null && arrSignatures.length > 0) {
                signatureSHA1s = new String[arrSignatures.length];



                for (int i = 0; i < arrSignatures.length; i++) {
                    CertificateFactory certFactory = CertificateFactory.getInstance
                            ("X.509");

                    X509Certificate cert = (X509Certificate) certFactory
                            .generateCertificate(new ByteArrayInputStream(arrSignatures[i].toByteArray()));

                    signatureSHA1s[i] = getCertSha1Hex(cert);
                    Logger.debug("cer DDD aaa： " + signatureSHA1s[i]);

                }
            }
        } catch (PackageManager.NameNotFoundException e) {

            // A missing package, an unparsable certificate or a null along the call chain is only
            // logged; the method then goes on with whatever array already exists.
            Logger.debug("cer DDD NameNotFoundException： " + e.toString());
        }catch (CertificateException e) {

            Logger.debug("cer DDD CertificateException： " + e.toString());
        }catch (NullPointerException e) {

            Logger.debug("cer DDD CertificateException： " + e.toString());

        }
        if (signatureSHA1s != null && signatureSHA1s.length > 0) {
            // 将签名字符串每两位用":"分隔
            String[] signatureHex = new String[signatureSHA1s.length];
            for (int i = 0; i < signatureSHA1s.length; i++) {
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < signatureSHA1s[i].length();j++) {
                    sb.append(signatureSHA1s[i].charAt(j));
                    // A colon follows every odd index except the last character, so "6D8B" becomes
                    // "6D:8B" and a 40-character fingerprint becomes 20 pairs with 19 colons.
                    if((j>0) && (j%2==1) && (j<signatureSHA1s[i].length()-1)) {
                        sb.append(":");
                    }
                }
                signatureHex[i] = sb.toString();
                Logger.debug("cer DDD aw： " + sb.toString());
            }
            return signatureHex;
        } else {
            return null;
        }
    }

    //通过SHA1码算出签名
    public static String getSignatureHex(Context context, String packageName) {
        Signature[] arrSignatures = null;
        String sig = "";
        try {

            // Signer choice matches getSignatureHexArray, but only element 0 is fingerprinted.
            if(Build.VERSION.SDK_INT >= 28) {
                if(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners()) {
                    arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                } else {
                    arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
                }
            } else {
                arrSignatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }


            CertificateFactory certFactory = CertificateFactory.getInstance
                    ("X.509");

            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(arrSignatures[0].toByteArray()));

            sig = getCertSha1Hex(cert);
            Logger.debug("cer CCC aaa： " + sig);
        } catch (PackageManager.NameNotFoundException e) {

            Logger.debug("cer CCC NameNotFoundException： " + e.toString());
            sig = "";
        }catch (CertificateException e) {

            Logger.debug("cer CCC CertificateException： " + e.toString());
            sig = "";
        }catch (NullPointerException e) {

            Logger.debug("cer CCC NullPointerException： " + e.toString());
            sig = "";

        }

        // 将签名字符串每两位用":"分隔，如 "6D:8B:68:DD"
        StringBuffer sb = new StringBuffer();
        // Every caught failure sets sig to an empty string and a failed encoding leaves it null;
        // both give an empty result, otherwise the same pair-and-colon formatting as
        // getSignatureHexArray applies.
        if (sig != null) {
            for (int i = 0; i < sig.length();i++) {
                sb.append(sig.charAt(i));
                if((i>0) && (i%2==1) && (i<sig.length()-1)) {
                    sb.append(":");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取系统语言代码
     */
    public static String getSystemLanguage() {
        // Returns only the language part of the default locale, such as "en" or "zh", without any
        // region.
        return Locale.getDefault().getLanguage();
    }



}
