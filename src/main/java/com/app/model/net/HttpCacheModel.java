package com.app.model.net;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * GET接口的缓存: 服务端返回expired_at(秒)的数据保存到过期为止,ApiCacheInterceptor命中时不再请求网络
 */
public class HttpCacheModel {

    private static HttpCacheModel instance = null;

    public static synchronized HttpCacheModel getInstance() {
        if (instance == null) {
            instance = new HttpCacheModel();
        }
        return instance;
    }

    private File getCacheDir() {
        return new File(RuntimeData.getInstance().getContext().getCacheDir(), "api_cache");
    }

    private File getCacheFile(String url) {
        return new File(getCacheDir(), Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /**
     * 保存返回数据,expiredAt为过期时间(秒)
     */
    public synchronized void put(String url, byte[] data, long expiredAt) {
        if (data == null || expiredAt * 1000 <= System.currentTimeMillis()) {
            return;
        }
        File dir = getCacheDir();
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getCacheFile(url)))) {
            out.writeUTF(url);
            out.writeLong(expiredAt);
            out.writeInt(data.length);
            out.write(data);
        } catch (Exception e) {
            MLog.e("http", "cache put failed " + e);
        }
    }

    /**
     * 未过期的缓存数据,没有则返回null
     */
    public synchronized byte[] hit(String url) {
        File file = getCacheFile(url);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            String cachedUrl = in.readUTF();
            long expiredAt = in.readLong();
            if (!url.equals(cachedUrl)) {
                return null;
            }
            if (expiredAt * 1000 <= System.currentTimeMillis()) {
                in.close();
                file.delete();
                return null;
            }
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 删除全部缓存(切换账号时)
     */
    public synchronized void deleteCacheDataDir() {
        File[] files = getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
