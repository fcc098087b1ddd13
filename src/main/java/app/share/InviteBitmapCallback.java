/*
 * Receives the loaded share icon and hands it, with the dialog, share data and moments flag, to a
 * BitmapSaveTask.
 */
package app.share;

import android.graphics.Bitmap;

import app.threadpool.ThreadManager;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;

public class InviteBitmapCallback extends RequestDataCallback<Bitmap> {
    public final InviteShareDialog dialog;
    public final ShareB shareB;
    public final boolean toFriend;

    public InviteBitmapCallback(InviteShareDialog inviteShareDialog, ShareB shareB, boolean share2Mement) {
        this.dialog = inviteShareDialog;
        this.shareB = shareB;
        this.toFriend = share2Mement;
    }

    @Override
    public void dataCallback(Bitmap obj) {
        // The share work is queued on the ThreadManager executor rather than done in this
        // callback.
        ThreadManager.getInstance().getExecutor().execute(new BitmapSaveTask(this, obj));
    }
}
