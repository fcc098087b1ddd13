/*
 * Task queued by ShareBitmapCallback. When the bitmap and shareB are both non-null, it sets the
 * bitmap as shareB's compressed image and then shares through weChatApi if that is non-null;
 * otherwise it does nothing.
 */
package com.module.lantaren;

import android.graphics.Bitmap;

public class ShareBitmapRunnable implements Runnable {

    public final ShareBitmapCallback outer;
    public final Bitmap bitmap;

    public ShareBitmapRunnable(ShareBitmapCallback outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if ((bitmap != null) && (outer.shareB != null)) {
            outer.shareB.setCompress_bitmap(bitmap);
            if (outer.weChatApi != null) {
                outer.weChatApi.share(outer.flag, outer.shareB);
            }
        }
    }
}
