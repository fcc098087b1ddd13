package app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.model.protocol.bean.AliOss;
import com.app.util.MLog;

import app.upload.progress.ProgressListener;
import app.upload.progress.ProgressRequestBodies;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to the address the server gave (AliOss.upload_url), off the main thread. The
 * listener gets the stored file's key (file_oss_url) and the server's reply, or "" when it failed.
 */
public class UploadTask implements Runnable {

    private final OssUploadCallback callback;
    private final AliOss aliOss;

    public UploadTask(OssUploadCallback callback, AliOss aliOss) {
        this.callback = callback;
        this.aliOss = aliOss;
    }

    @Override
    public void run() {
        File file = new File(callback.objectKey);
        String key = "";
        JSONObject reply = null;
        try {
            if (TextUtils.isEmpty(aliOss.getUpload_url())) {
                throw new IllegalStateException("no upload address");
            }
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            if (callback.progress != null) {
                callback.progress.onProgress(0);
                // the percent sent so far, as the body is written out
                body = ProgressRequestBodies.wrap(body, new ProgressListener() {
                    @Override
                    public void onProgressChanged(long current, long total, float percent) {
                        if (total > 0) {
                            callback.progress.onProgress((int) (percent * 100));
                        }
                    }
                });
            }
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(aliOss.getUpload_url()).post(body).build()).execute()) {
                reply = JSON.parseObject(response.body().string());
                if (response.isSuccessful() && reply != null) {
                    key = reply.getString("file_oss_url");
                }
            }
            if (callback.progress != null) {
                callback.progress.onProgress(TextUtils.isEmpty(key) ? -1 : 100);
            }
        } catch (Exception e) {
            MLog.e("upload", "upload " + file + " failed: " + e);
            if (callback.progress != null) {
                callback.progress.onProgress(-1);
            }
        }
        if (callback.listener != null) {
            callback.listener.onResult(key == null ? "" : key, reply);
        }
    }
}
