package com.app.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 主题包（weex）的本地目录与文件读取
 */
public class WeexUtil {

    /**
     * 主题包解压目录
     */
    public static String getWeexJsPath() {
        String path = StorageUtil.getInternalFileStorageDirectory() + "/weex";
        new File(path).mkdirs();
        return path;
    }

    /**
     * 读出本地文件的文本内容；文件不存在或读取失败时返回 null
     */
    public static String loadLocalFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            MLog.e("WeexUtil", "loadLocalFile " + e.getMessage());
            return null;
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
     * 去掉协议头（如 browser://）后的第一段是否是域名或 IP（含有 "."）；
     * 不是时这一段是存储的键名
     */
    public static boolean hasDomainName(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int index = url.indexOf("://");
        String rest = index >= 0 ? url.substring(index + 3) : url;
        int end = rest.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return rest.substring(0, end).contains(".");
    }
}
