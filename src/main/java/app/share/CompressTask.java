/*
 * Finishes a WeChat link share on an executor thread: it stores the loaded bitmap on the share
 * data, sends the share, then dismisses the dialog.
 */
package app.share;

import android.graphics.Bitmap;

public class CompressTask implements Runnable {

    public final Bitmap compressedBitmap;
    public final BitmapLoadCallback callback;

    public CompressTask(BitmapLoadCallback loadCallback, Bitmap bitmap) {
        callback = loadCallback;
        compressedBitmap = bitmap;
    }

    @Override
    public void run() {
        // A dismissed dialog has already released and nulled wechatApi, so the task then does
        // nothing.
        if (null != compressedBitmap && null != callback.dialog.wechatApi) {
            callback.share.setCompress_bitmap(compressedBitmap);
            callback.dialog.wechatApi.share(callback.moments, callback.share);
            callback.dialog.dismiss();
        }
    }

}
