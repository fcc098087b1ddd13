/*
 * Opens the update tip dialog, using the dialog, navigator and update info held by a finished
 * download's callback.
 */
package app.update;

public class ShowTipRunnable implements Runnable{
    public final UpdateDownloadCallback callback;

    public ShowTipRunnable(UpdateDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TipDialogCallback tipDialogCallback = new TipDialogCallback(this);
        callback.updateDialog.showUpdateTipDialog2(callback.appNavigator,callback.updateInfo,tipDialogCallback);
    }


}
