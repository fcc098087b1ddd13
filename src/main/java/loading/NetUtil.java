package loading;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The app's one network progress spinner.
 */
public class NetUtil {

    private static ProgressDialog dialog = null;

    public static synchronized void showProgress(Activity activity, String msg, boolean cancelable) {
        hideProgress();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Closes the spinner once its time is up.
     */
    public static void autoHide(boolean hide) {
        if (hide) {
            hideProgress();
        }
    }

    public static synchronized void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // the window of a finished activity is gone already
                }
            }
            dialog = null;
        }
    }

    public static synchronized boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
