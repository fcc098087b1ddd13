package app.common;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.form.NotificationForm;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.RSAUtil;

import app.update.NotificationHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 一个下载任务: 地址、保存的文件、进度和状态。状态每次变化都通过EventBus发出,并回调给setCallback的回调;
 * 任务由DownloadManager排队和限制并发。
 */
public class DownloadResult {

    private static final int NORMAL = 0;
    private static final int DOWNLOADING = 1;
    private static final int SUCCESS = 2;
    private static final int FAILED = 3;

    private String url = "";
    private String md5 = "";
    private String label = "";
    private String scene = "default";
    private long bytes = 0;
    private int status = NORMAL;
    private int progress = 0;
    private long speed = 0;
    private long downloaded = 0;
    private boolean notify = false;
    private RequestDataCallback<DownloadResult> callback;
    private DownloadFileHandler handler;

    public static DownloadResult create() {
        return new DownloadResult();
    }

    /**
     * A new task, like create(): each call gives its own task to fill in.
     */
    public static DownloadResult getInstance() {
        return create();
    }

    /**
     * true shows a notification when the download ends, with the file name and whether it
     * succeeded.
     */
    public DownloadResult setNotify(boolean notify) {
        this.notify = notify;
        return this;
    }

    public DownloadResult setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DownloadResult setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadResult setBytes(long bytes) {
        this.bytes = bytes;
        return this;
    }

    public DownloadResult setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public String getScene() {
        return scene;
    }

    public DownloadResult setCallback(RequestDataCallback<DownloadResult> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The downloaded file, named after the url, in the app's download folder.
     */
    public String getFilePath() {
        File dir = RuntimeData.getInstance().getContext().getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(RuntimeData.getInstance().getContext().getFilesDir(), "download");
        }
        String name = fileName(url);
        return new File(dir, name).getAbsolutePath();
    }

    private static String fileName(String url) {
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query > -1) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "download" : name;
    }

    public boolean isNormal() {
        return status == NORMAL;
    }

    public boolean isDownloading() {
        return status == DOWNLOADING;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public boolean isFailed() {
        return status == FAILED;
    }

    /**
     * Percent done.
     */
    public int getProgress() {
        return progress;
    }

    public String getSpeedText() {
        if (speed >= 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB/s", speed / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fKB/s", speed / 1024f);
    }

    /**
     * Time left at the current speed, as mm:ss.
     */
    public String getTimeText() {
        long left = bytes > downloaded && speed > 0 ? (bytes - downloaded) / speed : 0;
        return String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
    }

    /**
     * true queues the download (it starts at once); a task that is done or running is left alone.
     */
    public void setDownloading(boolean downloading) {
        if (!downloading) {
            cancel();
            return;
        }
        if (status == DOWNLOADING || status == SUCCESS) {
            return;
        }
        DownloadManager.getInstance().enqueue(this, true);
    }

    /**
     * useCache true takes a file already downloaded from the url as the result without loading it
     * again; false always downloads.
     */
    public void start(boolean useCache) {
        File cached = new File(getFilePath());
        if (useCache && status != DOWNLOADING && cached.length() > 0
                && (bytes <= 0 || cached.length() == bytes)
                && (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(RSAUtil.getMd5ByFileName(getFilePath())))) {
            status = SUCCESS;
            progress = 100;
            changed();
            return;
        }
        start();
    }

    public synchronized void start() {
        if (status == DOWNLOADING) {
            return;
        }
        status = DOWNLOADING;
        progress = 0;
        handler = new DownloadFileHandler(url, getFilePath(), 0, false) {
            @Override
            public void onProgress(long sendlen, long totallen, float percent, float bytesPerSecond) {
                downloaded = sendlen;
                if (totallen > 0) {
                    bytes = totallen;
                }
                progress = (int) percent;
                speed = (long) bytesPerSecond;
                changed();
            }

            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                finish(TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(RSAUtil.getMd5ByFileName(getFilePath())));
            }

            @Override
            public void onFailure(int status, byte[] body) {
                super.onFailure(status, body);
                finish(false);
            }
        };
        changed();
        HTTPCaller.Instance().downloadFile(url, handler);
    }

    public synchronized void cancel() {
        if (handler != null) {
            handler.cancel(true);
            handler = null;
        }
        if (status == DOWNLOADING) {
            status = NORMAL;
            DownloadManager.getInstance().activeCount--;
        }
    }

    private void finish(boolean success) {
        MLog.i("download", url + (success ? " done" : " failed"));
        synchronized (this) {
            status = success ? SUCCESS : FAILED;
            progress = success ? 100 : progress;
            handler = null;
        }
        DownloadManager.getInstance().activeCount--;
        DownloadManager.getInstance().removeTask(this);
        changed();
        if (notify) {
            NotificationForm form = new NotificationForm();
            form.setId(url.hashCode());
            form.setTitle(TextUtils.isEmpty(label) ? fileName(url) : label);
            form.setContent(success ? "下载完成" : "下载失败");
            form.setAutoCancel(true);
            NotificationHelper.getInstance(RuntimeData.getInstance().getContext())
                    .showWithIconResource(form, RuntimeData.getInstance().getAppConfig().iconResourceId);
        }
    }

    private void changed() {
        EventBus.getDefault().post(this);
        if (callback != null) {
            callback.dataCallback(this);
        }
    }
}
