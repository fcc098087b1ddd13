package com.app.svga;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.app.model.RuntimeData;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.RequestDataCallback;
import com.app.plugin.PluginB;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.RSAUtil;
import com.app.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.plugin.PluginManager;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.threadpool.ThreadManager;

/**
 * svga解析类
 */
public class SVGAParser {

    public int retryCount = 0;

    public com.opensource.svgaplayer.SVGAParser svgaParser;

    public SVGAParser(Context context) {
        this(context, 150);
    }

    public SVGAParser(Context context, int cacheSize) {
        Context context1 = context;
        // A null context falls back to the application-wide context from RuntimeData.
        if (context1 == null) {
            context1 = RuntimeData.getInstance().getContext();
        }
        svgaParser = com.opensource.svgaplayer.SVGAParser.Companion.shareParser();
        svgaParser.init(context1);
        // Zero or negative keeps the library's own cache setting.
        if (cacheSize > 0) {
            svgaParser.setFrameSize(cacheSize, cacheSize);
        }
    }

    public static String getCacheFilePath(String url) {
        String dir = FileUtil.getCachePath();
        // A null return means no cache directory is available; every network load then fails with
        // the error.
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        // The file name is the md5 of the whole url, so the same resource with different query
        // strings is cached separately.
        String path = dir + "/" + Util.md5(url);
        return new File(path).getAbsolutePath();
    }

    public void parseFromFile(String path, ParseCallback callback) {
        loadFromFile(path, "", callback);
    }

    public static void notifyError(ParseCallback s) {
        if (s != null) {
            s.onError();
        }
    }

    public final void loadFromAssets(String fileName, ParseCallback callback) {
        if (svgaParser == null || !isInAssets(fileName)) {
            postError(callback);
            return;
        }
        svgaParser.decodeFromAssets(fileName, new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                ParseCallback s = callback;
                if (s != null) {
                    s.onComplete(videoItem);
                }
            }

            @Override
            public void onError() {
                postError(callback);
            }
        });
    }

    public final boolean isInAssets(String name) {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return false;
        }
        try {
            // Opening and closing the stream is only an existence probe; any failure, including a
            // missing context, reads as absent.
            context.getAssets().open(name).close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("svga_parser", " assets 目录下没有该文件" + name);
            return false;
        }
    }

    public final void postError(final ParseCallback s) {
        if (s == null) {
            return;
        }
        // Errors are delivered on a pool thread, so callbacks must not assume they run on the
        // caller's thread or the main thread.
        ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                notifyError(s);
            }
        });
    }

    public final void loadFromPluginDir(PluginB pluginRepository, final String fileName, final ParseCallback callback) {
        String pluginPath = pluginRepository.getFilePath();
        if (TextUtils.isEmpty(pluginPath)) {
            postError(callback);
            return;
        }
        final String filePath = pluginPath + "/" + fileName;
        MLog.i("svga", filePath);
        // A file in the plugin directory takes precedence over one bundled in assets. When neither
        // exists, the callback is never called.
        if (FileUtil.isFileExists(filePath)) {
            parseFromFile(filePath, callback);
        } else if (isInAssets(fileName)) {
            loadFromAssets(fileName, callback);
        }
    }

    public interface ParseCallback {
        void onError();

        void onComplete(SVGAVideoEntity videoItem);
    }

    public void parseFromPath(final String fileName, final ParseCallback callback) {
        try {
            PluginManager.getInstance().getPluginAsync(new RequestDataCallback<PluginB>() {
                @Override
                public void dataCallback(PluginB result) {
                    // A null plugin result falls back to bundled assets only.
                    if (result == null) {
                        loadFromAssets(fileName, callback);
                    } else {
                        loadFromPluginDir(result, fileName, callback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            postError(callback);
        }
    }

    public void parseFromUrl(final String url, final ParseCallback callback) {
        loadFromNetwork(url, callback, 0);
    }

    // Drops the cached file and downloads again, giving up after two retries
    public final synchronized void retryDownload(String url, final ParseCallback callback, int currentCount) {
        // The cached file is removed first so the next loadFromNetwork call cannot find a stale or
        // corrupt copy and must download again.
        FileUtil.deleteFile(getCacheFilePath(url));
        // currentCount starts at 0 from load, so a url gets at most three download attempts
        // (counts 0, 1 and 2) before the error is posted.
        if (currentCount < 2) {
            loadFromNetwork(url, callback, currentCount + 1);
        } else {
            postError(callback);
        }
    }

    public final void loadFromNetwork(final String url, final ParseCallback callback, final int currentCount) {
        final String cacheFile = getCacheFilePath(url);
        if (TextUtils.isEmpty(cacheFile)) {
            postError(callback);
            return;
        }
        if (FileUtil.isExist(cacheFile, false)) {
            loadFromFile(cacheFile, url, callback);
        } else {
            HTTPCaller.Instance().downloadFile(url, new DownloadFileHandler(url, cacheFile, 0L, false) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    MLog.i("robin", "md5 fileName " + cacheFile);
                    // cacheFile was already checked as non-empty before the download started, so
                    // this branch is not reached in practice.
                    if (TextUtils.isEmpty(cacheFile)) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        // The "v" query parameter is compared to the file's md5; when it is
                        // absent, the download is parsed without any check.
                        String remoteMd5 = uri.getQueryParameter("v");
                        if (TextUtils.isEmpty(remoteMd5)) {
                            loadFromFile(cacheFile, url, callback);
                        } else {
                            String fileMd5 = RSAUtil.getMd5ByFileName(cacheFile);
                            MLog.i("robin", "md5 fileMd5 " + fileMd5);
                            MLog.d("robin", "md5 v       " + remoteMd5);
                            if (TextUtils.equals(fileMd5, remoteMd5)) {
                                loadFromFile(cacheFile, url, callback);
                            } else {
                                // A digest mismatch counts as a failed attempt and shares the
                                // retry limit with network failures.
                                retryDownload(url, callback, currentCount);
                            }
                        }
                    } else {
                        loadFromFile(cacheFile, url, callback);
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBytes) {
                    super.onFailure(statusCode, responseBytes);
                    MLog.i("svga", "onFailure " + url);
                    retryDownload(url, callback, currentCount);
                }
            });
        }
    }

    // Downloads once more with a re_parse marker after a parse failure; a marked url is not retried again
    public final synchronized void reParse(String url, int count, ParseCallback callback) {
        if (TextUtils.isEmpty(url)) {
            postError(callback);
            return;
        }
        FileUtil.deleteFile(getCacheFilePath(url));
        MLog.i("svga", "文件解析异常，重新下载一次 " + url);
        // The marker makes this a one-shot retry: a url that already carries it gets the error
        // instead of a further download.
        if (url.contains("re_parse=true")) {
            postError(callback);
        } else {
            if (url.contains("?")) {
                // The marked url has a different md5, so its cached file path differs from the
                // unmarked url's.
                url += "&" + "re_parse=true";
            } else {
                url += "?" + "re_parse=true";
            }
            // Counting restarts at 0, so the marked url again gets up to three download attempts.
            retryDownload(url, callback, 0);
        }
    }

    public void setFrameSize(int cacheMaxFileSize) {
        if (svgaParser != null && cacheMaxFileSize > 0) {
            svgaParser.setFrameSize(cacheMaxFileSize, cacheMaxFileSize);
        }
    }

    public final void loadFromFile(final String path, final String url, final ParseCallback callback) {
        if (!FileUtil.isFileExists(path)) {
            postError(callback);
            return;
        }
        try {
            FileInputStream inputStream = new FileInputStream(new File(path));
            svgaParser.decodeFromInputStream(inputStream, path, new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MLog.i("svga", "path:" + path + " s:" + callback);
                    if (callback != null) {
                        callback.onComplete(videoItem);
                    }
                }

                @Override
                public void onError() {
                    // A parse failure hands off to reParse. When loaded through loadFile the url
                    // is empty, so reParse posts the error straight away.
                    reParse(url, retryCount, callback);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MLog.i("svga failed", "FileNotFoundException url:" + path);
            postError(callback);
        } catch (OutOfMemoryError e) {
            MLog.i("svga failed", "OutOfMemoryError url:" + path);
            Log.e("alex", e.getMessage());
            postError(callback);
        }

    }
}
