/*
 * Resolves a URL to a local file path for a DownloadCallback. An empty URL reports an empty path,
 * a path starting with a slash is returned as is, and a non-empty cached file is returned at once.
 * Otherwise the file is downloaded to its cache path through HTTPCaller. cache holds URLs whose
 * download is in flight and waiting holds callbacks that asked for them meanwhile; both change
 * only while holding the lock on cache. When a download ends, every callback gets the file path,
 * or an empty string on failure.
 */
package com.app.util;

import android.text.TextUtils;

import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.DownloadCallback;

/**
 * 下载类
 */
public class DownloadUtil {
    /**
     * URLs with a download in progress; its monitor also guards waiting.
     */
    private static List<String> cache = new ArrayList<String>();

    /**
     * Callbacks of later callers waiting on a URL that is already downloading; guarded by cache.
     */
    private static Map<String, List<DownloadCallback>> waiting = new HashMap<String, List<DownloadCallback>>();

    /**
     * 通过网络地址获取本地缓存路径
     */
    private static String getPathByUrl(String url) {
        return FileUtil.getCacheFilePath(url);
    }

    public static void load(final String url, final DownloadCallback weexCallback) {
        if (TextUtils.isEmpty(url)) {
            if (weexCallback != null) {
                weexCallback.onResult("", null);
            }
            return;
        }

        //有的图片路径有可能是本地路经
        if (!url.startsWith("http") && url.startsWith("/")) {
            if (weexCallback != null) {
                weexCallback.onResult(url, null);
            }
            return;
        }

        final String fileName = getPathByUrl(url);
        File file = new File(fileName);
        // A zero-length file is treated as absent, so a leftover empty file is downloaded again.
        if (file.exists() && file.isFile() && file.length() > 0) {
            // 存在则拿去
            if (weexCallback != null) {
                weexCallback.onResult(fileName, null);
            }
            return;
        } else {
            DownloadFileHandler callflow = new DownloadFileHandler(url, fileName, 0, false) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    List<DownloadCallback> waiters;
                    // The in-flight entry and its waiters are cleared in one locked step, so a
                    // request arriving after this starts its own download instead of joining a
                    // finished one. The callbacks then run outside the lock.
                    synchronized (cache) {
                        cache.remove(url);
                        waiters = waiting.remove(url);
                    }
                    if (weexCallback != null) {
                        weexCallback.onResult(fileName, null);
                    }
                    if (waiters != null) {
                        for (DownloadCallback w : waiters) {
                            w.onResult(fileName, null);
                        }
                    }
                }

                @Override
                public void onFailure(int i, byte[] bytes) {
                    // Failure reports an empty path to the first caller and to every waiter.
                    super.onFailure(i, bytes);
                    List<DownloadCallback> waiters;
                    synchronized (cache) {
                        cache.remove(url);
                        waiters = waiting.remove(url);
                    }
                    if (weexCallback != null) {
                        weexCallback.onResult("", null);
                    }
                    if (waiters != null) {
                        for (DownloadCallback w : waiters) {
                            w.onResult("", null);
                        }
                    }
                }
            };

            // The handler is built before this check; for a duplicate request it is dropped and no
            // second download starts. A duplicate with a null callback is simply ignored.
            synchronized (cache) {
                if (cache == null) {
                    cache = new ArrayList<String>();
                }
                // A second request for a URL already downloading waits for the running download
                // and is notified with its result.
                if (cache.contains(url)) {
                    if (weexCallback != null) {
                        List<DownloadCallback> waiters = waiting.get(url);
                        if (waiters == null) {
                            waiters = new ArrayList<DownloadCallback>();
                            waiting.put(url, waiters);
                        }
                        waiters.add(weexCallback);
                    }
                    return;
                } else {
                    cache.add(url);
                }
            }
            HTTPCaller.Instance().downloadFile(url, callflow);
        }
    }
}
