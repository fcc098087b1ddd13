package com.app.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip 包的下载与解压、gzip 数据的解码
 */
public class ZIP {

    public interface IUnZipListener {
        /**
         * @param file 解压到的目录
         */
        void success(String file);

        void failed();
    }

    /**
     * 在新线程里下载 zip 包并解压到 dir，结果在该线程上回调；clean 为 true 时先清空 dir
     */
    public static void downloadZipAndUnzip(final boolean clean, final String url, final String dir, final IUnZipListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File zipFile = new File(dir + ".zip");
                try {
                    download(url, zipFile);
                    if (clean) {
                        FileUtil.deleteFilesByDirectory(dir);
                    }
                    new File(dir).mkdirs();
                    UnZipFolder(zipFile.getAbsolutePath(), dir);
                } catch (Exception e) {
                    MLog.e("ZIP", "downloadZipAndUnzip " + e.getMessage());
                    if (listener != null) {
                        listener.failed();
                    }
                    return;
                } finally {
                    zipFile.delete();
                }
                if (listener != null) {
                    listener.success(dir);
                }
            }
        }, "zip-download").start();
    }

    private static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() > 299) {
                throw new Exception("http " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            try {
                copy(in, new FileOutputStream(target));
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    }

    /**
     * 把 zip 文件解压到 outPath，返回包里第一项的顶层名字（通常是包内的根目录名）；
     * 指向 outPath 以外的项（含 ".."）不解压
     */
    public static String UnZipFolder(String zipFile, String outPath) throws Exception {
        String rootName = null;
        File outDir = new File(outPath);
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                File target = new File(outDir, name);
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    continue;
                }
                if (rootName == null) {
                    int slash = name.indexOf('/');
                    rootName = slash > 0 ? name.substring(0, slash) : name;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int len;
                    try {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            in.close();
        }
        return rootName;
    }

    /**
     * gzip 数据解码为文本；charset 为空时用 UTF-8
     */
    public static String gzipDecode(byte[] data, String charset) throws Exception {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString(TextUtils.isEmpty(charset) ? "UTF-8" : charset);
    }
}
