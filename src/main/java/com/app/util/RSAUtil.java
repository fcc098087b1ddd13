package com.app.util;

import android.util.Base64;

import com.app.model.RuntimeData;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import app.codec.RsaUtil;

/**
 * 文件 md5；用应用配置里的公钥（AppConfig.strPubK）解开服务端用私钥加密的数据
 */
public class RSAUtil {

    /**
     * 文件内容的 md5（小写十六进制）；读取失败时返回空串
     */
    public static String getMd5ByFileName(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            MLog.e("RSAUtil", "md5 " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * data 为 Base64 文本的密文，按密钥长度分块解密；失败时返回 null
     */
    public static byte[] decryptPublicKey(byte[] data) {
        try {
            PublicKey key = RsaUtil.getPublicKey("RSA", RuntimeData.getInstance().getAppConfig().strPubK);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            MLog.e("RSAUtil", "decrypt " + e.getMessage());
            return null;
        }
    }
}
