/*
 * Runs on the executor after the share icon loads: attaches the bitmap to the pending share, sends
 * it through WeChat when a WeChat API is held, and closes the dialog.
 */
package app.share;

import android.graphics.Bitmap;

import com.app.model.ShareB;

public class BitmapSaveTask implements Runnable {
    public final InviteBitmapCallback callback;
    public final Bitmap bitmap;

    public BitmapSaveTask(InviteBitmapCallback inviteBitmapCallback, Bitmap obj) {
        this.callback = inviteBitmapCallback;
        this.bitmap = obj;
    }

    @Override
    public void run() {
        // A null bitmap or share leaves the dialog open.
        Bitmap result = this.bitmap;
        if (result != null) {
            ShareB shareB = callback.shareB;
            if (shareB != null) {
                shareB.setCompress_bitmap(result);
                if (callback.dialog.wechatApi != null) {
                    callback.dialog.wechatApi.share(callback.toFriend, shareB);
                }
                callback.dialog.dismiss();
            }
        }
    }
}
