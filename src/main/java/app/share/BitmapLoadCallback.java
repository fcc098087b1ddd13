/*
 * Receives the loaded share icon and passes it, with the dialog, the share data and the moments
 * flag held in its final fields, to a CompressTask run on the shared thread-pool executor.
 */
package app.share;

import android.graphics.Bitmap;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;

import app.threadpool.ThreadManager;

public class BitmapLoadCallback extends RequestDataCallback<Bitmap> {

    public final PosterShareDialog dialog;
    public final ShareB share;
    public final boolean moments;

    public BitmapLoadCallback(PosterShareDialog dialog, ShareB shareB, boolean isWechatMoments) {

        this.dialog = dialog;
        this.share = shareB;
        this.moments = isWechatMoments;
    }

    @Override
    public void dataCallback(Bitmap bitmap) {
        ThreadManager.getInstance().getExecutor().execute(new CompressTask(this, bitmap));
    }
}
