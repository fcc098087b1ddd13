/*
 * Handles the reply to a request for upload credentials: a usable AliOss result starts the upload
 * on the IO thread pool, and a failure reports an empty result to the listener. The fields carry
 * the object key, listener and progress through to UploadTask, which receives this callback.
 */
package app.api;

import callback.DownloadCallback;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AliOss;

import app.threadpool.ThreadManager;

public class OssUploadCallback extends RequestDataCallback<AliOss> {

    public final ApiClient apiClient;
    public final String objectKey;
    public final DownloadCallback listener;
    public final CustomerProgress progress;

    public OssUploadCallback(ApiClient apiClient, String objectKey, DownloadCallback listener, CustomerProgress progress) {
        this.apiClient = apiClient;
        this.objectKey = objectKey;
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void dataCallback(AliOss aliOss) {
        super.dataCallback(aliOss);
        if (aliOss != null && aliOss.isErrorNone()) {
            ThreadManager.getInstance().getIoExecutor().execute(new UploadTask(this, aliOss));
        } else {
            // A non-null reply that carries an error produces onResult with an empty string; a
            // null reply notifies no one here.
            if (listener != null && aliOss != null) {
                listener.onResult("", null);
            }
        }
    }

    @Override
    public void dataCallback(int status, AliOss aliOss) {
        super.dataCallback(status, aliOss);
        // Status -1 is reported to the listener the same way as an error reply.
        if (status == -1) {
            if (listener != null)
                listener.onResult("", null);
        }
    }

}
