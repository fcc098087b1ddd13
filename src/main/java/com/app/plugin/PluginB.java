/*
 * Downloads, verifies, unpacks and activates one plugin of image, animation or native-library
 * type, remembering where it was unpacked so later runs can skip the download.
 * load(CustomerProgress) first tries the path stored in SPManager under key_version through the
 * private load(). Only when that fails does it download url to a cache file, check its md5, unzip
 * it and, for native libraries, System.load each listed library through loadFromFilePath. The
 * status field is the shared gate: only a plugin in the none state starts a load, and the failure
 * paths return it there. Success is reported with 0 and failure with -1 to the after-load and
 * plugin-manager callbacks, and each is cleared once it fires.
 */
package com.app.plugin;

import android.text.TextUtils;

import com.app.model.CustomerCallback;
import com.app.model.CustomerProgress;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.RSAUtil;
import com.app.util.SPManager;
import com.app.util.WeexUtil;
import com.app.util.ZIP;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PluginB {

    /**
     * 图片类型
     */
    public final static int TYPE_IMAGE = 1;
    /**
     * svga 动画类型
     */
    public final static int TYPE_SVGA = 2;
    /**
     * so包类型
     */
    public final static int TYPE_SO = 3;


    /**
     * Status moves from none to loading to finished; both load methods return at once unless it is
     * none, so a running or finished plugin is not loaded again.
     */
    private final int STATUS_NONE = 0;
    private final int STATUS_LOADING = 1;
    private final int STATUS_FINISHED = 2;
    public int type = 0;
    /**
     * 仅仅用来标记 唯一索引
     */
    public String key = null;
    public String url = null;
    public String filePath;
    public String md5 = null;
    public String version = "";
    private String abi_filter;
    private CustomerCallback pluginManagerCallback;
    private CustomerCallback afterLoadCallback;
    private CustomerProgress progress = null;
    private int status = STATUS_NONE;
    /**
     * Only stored and returned here; nothing in this class orders work by it.
     */
    private int priority = 0;
    /**
     * Library file names looked up inside the unpacked directory and loaded in list order; null
     * makes every native load fail.
     */
    private List<String> soName = null;


    /**
     * so 加载完成后的回调
     */
    public CustomerCallback getAfterSoLoadCallback() {
        return afterLoadCallback;
    }

    public String getAbi_filter() {
        return abi_filter;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int level) {
        this.priority = level;
    }

    public void setSoName(List<String> soNames) {
        this.soName = soNames;
    }

    public void setAbi_filter(String abiFilter) {
        this.abi_filter = abiFilter;
    }

    public void addSoName(String name) {
        // Creates the list lazily, so a plugin that never gets a name keeps soName null.
        if (soName == null) {
            soName = new ArrayList<>();
        }
        soName.add(name);
    }

    /**
     * 全部加载完成的回调
     */
    public void setAfterLoadCallback(CustomerCallback callBack) {
        this.afterLoadCallback = callBack;
    }

    public void setPluginManagerCallback(CustomerCallback pluginManagerCallback) {
        this.pluginManagerCallback = pluginManagerCallback;
    }

    /**
     * Returns true when the library may be loaded: either no sibling .md5 file exists, or that
     * file's text contains the digest RSAUtil.getMd5ByFileName gives for the library. Example: for
     * .../libx.so it reads .../libx.md5, and because contains is used, a stored text holding the
     * digest among other words still passes.
     */
    private boolean checkSoFile(String path) {
        String md5Path = path.replace(".so", ".md5");
        File file = new File(md5Path);
        if (!file.exists()) return true;
        String md5 = WeexUtil.loadLocalFile(md5Path);
        String targetMd5 = RSAUtil.getMd5ByFileName(path);
        MLog.d("plugin", path + ",md5=" + md5 + ";targetMd5=" + targetMd5);
        // An .md5 file that exists but reads as empty rejects the library.
        if (TextUtils.isEmpty(md5)) return false;
        if (md5.contains(targetMd5)) return true;
        return false;
    }

    /**
     * 版本对应的存储 key
     */
    private String getVersionKey() {
        // Example: key "emoji" and version "3" give "emoji_3", so a new version number yields a
        // fresh key and the older unpacked path is not found.
        return key + "_" + version;
    }

    private String getOriginUrlKey() {
        return getVersionKey() + "_origin";
    }

    /**
     * 校验下载文件与插件配置的 md5 是否一致 未配置 md5 时不校验
     */
    private boolean checkDownloadFile(String path) {
        // No configured md5, or no file to check, passes. Otherwise the trimmed digests must match
        // ignoring case, so " ABC123" and "abc123" agree, while an empty file digest fails.
        if (TextUtils.isEmpty(md5) || !FileUtil.isFileExists(path)) return true;
        String fileMd5 = RSAUtil.getMd5ByFileName(path);
        return !TextUtils.isEmpty(fileMd5) && md5.trim().equalsIgnoreCase(fileMd5.trim());
    }

    /**
     * 从 SharedPreferences 记录和本地文件加载插件
     * 成功返回true 失败返回false
     */
    private boolean load() {
        // Uses the stored local copy only; true means the plugin is usable without downloading,
        // and false means the caller must download.
        if (status != STATUS_NONE) return false;
        String localPath = SPManager.getInstance().getString(getVersionKey(), "");
        String originUrl = SPManager.getInstance().getString(getOriginUrlKey(), "");
        MLog.i("PluginB", "originUrl:" + originUrl + " url:" + url);
        //so 下载地址变更时删除旧文件 需要重新下载
        if (type == PluginB.TYPE_SO && !TextUtils.isEmpty(localPath) && !TextUtils.equals(originUrl, url)) {
            MLog.i("PluginB", "so \u67b6\u6784\u53d8\u66f4");
            FileUtil.deleteFile(localPath);
            localPath = null;
        }

        MLog.i("PluginB", localPath);
        boolean flag = !TextUtils.isEmpty(localPath);
        // An empty stored path leaves flag false, so the caller downloads.
        if (!TextUtils.isEmpty(localPath)) {
            // For native plugins the directory must exist and every listed library must load;
            // loadFromFilePath sets the status and fires the after-load callback itself.
            if (type == TYPE_SO)
                flag = FileUtil.isFileExists(localPath) && loadFromFilePath(localPath);
            else if (type == TYPE_SVGA || type == TYPE_IMAGE) {
                // Image and animation plugins have no loading step: a stored path that
                // FileUtil.isExist accepts is enough to mark them finished.
                flag = FileUtil.isExist(localPath, true);
                if (flag) {
                    status = STATUS_FINISHED;
                    if (afterLoadCallback != null) {
                        afterLoadCallback.customerCallback(0);
                        afterLoadCallback = null;
                    }
                }
            } else {
                flag = false;
            }
            // The manager callback fires here only on success; on failure it stays set, so the
            // download path can report to it later.
            if (flag && pluginManagerCallback != null) {
                pluginManagerCallback.customerCallback(0);
                pluginManagerCallback = null;
            }
        }
        return flag;
    }

    /**
     * 加载失败时通知所有回调 并清空回调
     */
    private void loadFail() {
        // Resets to none so a later load call can start over. It then reports -1 to the progress
        // listener and to both callbacks, clearing each so it cannot fire again.
        status = STATUS_NONE;
        if (progress != null) {
            progress.onProgress(-1);
        }
        if (pluginManagerCallback != null) {
            pluginManagerCallback.customerCallback(-1);
            pluginManagerCallback = null;
        }
        if (afterLoadCallback != null) {
            afterLoadCallback.customerCallback(-1);
            afterLoadCallback = null;
        }
    }

    public PluginB() {

    }

    /**
     * @param type     TYPE_IMAGE = 1  TYPE_SVGA = 2 TYPE_SO = 3
     * @param version  版本号
     * @param key      本地存储key
     * @param url      插件地址
     * @param md5      校验
     * @param priority 权重
     */
    public PluginB(int type, String version, String key, String url, String md5, int priority) {
        this.type = type;
        this.key = key;
        this.url = url;
        this.md5 = md5;
        this.version = version;
        this.priority = priority;
    }

    /**
     * 下载并加载插件 progress 为 null 时不回调进度
     */
    public synchronized void load(final CustomerProgress progress) {
        // A call made while loading or after finishing is ignored; the method lock together with
        // this check keeps one plugin from starting two downloads.
        if (status != STATUS_NONE) return;
        if (load()) return;
        status = STATUS_LOADING;
        // With an empty url the status returns to none and no callback is told, so any stored
        // callback stays pending.
        if (TextUtils.isEmpty(url)) {
            status = STATUS_NONE;
            return;
        }
        // Kept in a field so that setProgress can swap the listener while the download runs.
        this.progress = progress;
        // The download target is derived from url alone by FileUtil.getCacheFilePath.
        final String cacheFilePath = FileUtil.getCacheFilePath(url);
        HTTPCaller.Instance().downloadFile(url, new DownloadFileHandler(url, cacheFilePath, 0L, false) {
            @Override
            public void onProgress(long currentBytes, long totalBytes, float fraction, float avgSpeedByte) {
                if (PluginB.this.progress != null) {
                    // fraction runs from 0 to 1 and is scaled to a whole percent; for example,
                    // 0.426 becomes 42 after the cast truncates it.
                    PluginB.this.progress.onProgress((int) (fraction * 100f));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only 200 and 206 responses go on to verification and unpacking.
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) return;
                // The md5 check and the unzip below both use the path getFilePath returns. On a
                // mismatch the cache file is removed and the failure is reported.
                if (!checkDownloadFile(getFilePath())) {
                    MLog.i("PluginB", "md5 mismatch:" + url);
                    FileUtil.deleteFile(cacheFilePath);
                    loadFail();
                    return;
                }
                String result = null;
                String versionFileDir = "";
                if (PluginB.this.type == TYPE_SO) {
                    // Native plugins unpack under the plugin directory. The name unzip returns
                    // becomes a subdirectory, so result "v3" gives <pluginPath>/v3, while a null
                    // result means a missing archive or a failed extraction.
                    versionFileDir = FileUtil.getPluginPath();
                    result = unzip(getFilePath(), versionFileDir);
                    if (!TextUtils.isEmpty(result)) {
                        if (!TextUtils.isEmpty(result)) {
                            versionFileDir += ("/" + result);
                        }
                        // The path and source URL are saved only after every library loads, so a
                        // failed load stores nothing and the next call downloads again. The cache
                        // archive is deleted only on this success.
                        if (loadFromFilePath(versionFileDir)) {
                            SPManager.getInstance().putString(getVersionKey(), versionFileDir);
                            SPManager.getInstance().putString(getOriginUrlKey(), url);
                            FileUtil.deleteFile(cacheFilePath);
                        } else {
                            loadFail();
                        }
                    } else {
                        loadFail();
                    }
                } else {
                    // Other types unpack under the general file directory. They count as finished
                    // as soon as unpacking succeeds, and the same two records are saved.
                    versionFileDir = FileUtil.getFilePath();
                    result = unzip(getFilePath(), versionFileDir);
                    if (!TextUtils.isEmpty(result)) {
                        if (!TextUtils.isEmpty(result)) {
                            versionFileDir += ("/" + result);
                        }
                        SPManager.getInstance().putString(getVersionKey(), versionFileDir);
                        SPManager.getInstance().putString(getOriginUrlKey(), url);
                        PluginB.this.status = STATUS_FINISHED;
                        if (afterLoadCallback != null) {
                            afterLoadCallback.customerCallback(0);
                            afterLoadCallback = null;
                        }
                    } else {
                        loadFail();
                    }

                }
                /**
                 * 解压成功后通知插件管理回调
                 */
                if (result != null && pluginManagerCallback != null) {
                    // loadFail clears this callback, so after any failure above it is already
                    // null; only a successful unpack reaches it with 0.
                    pluginManagerCallback.customerCallback(0);
                    pluginManagerCallback = null;
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                super.onFailure(statusCode, responseBody);
                PluginB.this.status = STATUS_NONE;
                // A failed download is told to the callbacks like any other failed load; the next
                // load() call downloads again.
                loadFail();
            }
        });
    }

    public String unzip(String zipFileString, String outPathString) {
        // Returns null when the archive is absent or extraction throws. It creates the output
        // directory first when FileUtil.isExist does not accept it.
        if (!FileUtil.isFileExists(zipFileString)) {
            return null;
        }
        if (!FileUtil.isExist(outPathString, true)) {
            FileUtil.makeDir(outPathString);
        }
        try {
            return ZIP.UnZipFolder(zipFileString, outPathString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void loadWithCallback(CustomerCallback callBack) {
        // The callback is stored even when load returns at once because a load is already running,
        // so it fires when that load ends. Any earlier after-load callback is replaced, and no
        // progress is reported.
        this.afterLoadCallback = callBack;
        load(null);
    }

    public List<String> getSoName() {
        return soName;
    }

    public String getFilePath() {
        // Falls back to the path stored under the version key and caches it in filePath; an empty
        // result is looked up again on the next call.
        if (TextUtils.isEmpty(filePath)) {
            filePath = SPManager.getInstance().getString(getVersionKey());
        }

        return filePath;
    }

    public CustomerCallback getPluginManagerCallback() {
        return pluginManagerCallback;
    }

    public boolean isFinished() {
        return status == STATUS_FINISHED;
    }

    /**
     * Takes effect during a download, since onProgress reads the field on each update.
     */
    public synchronized void setProgress(CustomerProgress progress) {
        this.progress = progress;
    }

    private boolean loadFromFilePath(String path) {
        boolean flag = false;
        // Locks the same monitor as load(CustomerProgress), so status changes made here do not
        // interleave with a load that is starting.
        synchronized (this) {
            try {
                MLog.i("PluginB", path);
                MLog.i("SoType", type + key);
                // Returns before the status reset below, leaving status as it was.
                if (soName == null) {
                    return false;
                }
                // An empty name list never enters the loop, so flag stays true and the plugin is
                // marked finished with no library loaded.
                flag = true;
                for (String name : soName) {
                    String _path = path + "/" + name;
                    // Each library starts out failed and passes only if its file is non-empty and
                    // checkSoFile accepts it. The first failure stops the loop, and libraries
                    // loaded before it stay loaded in the process.
                    flag = false;
                    if (!FileUtil.isEmptyFile(_path)) {
                        flag = checkSoFile(_path);
                        if (flag) {
                            MLog.i("PluginB", "\u52a0\u8f7d:" + _path + " check=" + flag);
                            System.load(_path);
                        }
                    }
                    if (!flag) break;
                }
                // Success marks the plugin finished and fires the after-load callback once; the
                // manager callback is left to the caller.
                if (flag) {
                    status = STATUS_FINISHED;
                    MLog.i("PluginB", "\u52a0\u8f7d\u5b8c\u6210");
                    if (afterLoadCallback != null) {
                        afterLoadCallback.customerCallback(0);
                        afterLoadCallback = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }

            // A failed check or a caught exception returns status to none, so a later load can try
            // again.
            if (!flag) {
                status = STATUS_NONE;

            }
        }
        return flag;
    }

}
