/*
 * Download callback that keeps the dialog, navigator and update info of a background download.
 * When a non-null result reports success, it hands a ShowTipRunnable to the shared executor so the
 * update tip dialog appears; null or unfinished results are ignored.
 */
package app.update;

import app.analytics.AppNavigator;
import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UpdateP;
import app.common.DownloadResult;

public class UpdateDownloadCallback extends RequestDataCallback<DownloadResult> {
    public final UpdateDialog updateDialog;
    public final AppNavigator appNavigator;
    public final UpdateP updateInfo;

    public UpdateDownloadCallback(UpdateDialog updateDialog, AppNavigator appNavigator, UpdateP updateInfo) {
        this.updateDialog = updateDialog;
        this.appNavigator = appNavigator;
        this.updateInfo = updateInfo;
    }

    @Override
    public void dataCallback(DownloadResult downloadResult) {
        if (downloadResult == null) {
            return;
        }
        if (downloadResult.isSuccess()) {
            Runnable runnable = new ShowTipRunnable(this);
            // The tip dialog is opened later on the main thread, not from this callback's thread.
            ThreadManager.getInstance().getExecutor().execute(runnable);
        }
    }
}
