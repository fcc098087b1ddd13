/*
 * Runs on a pool thread and displays the image's preview URL into the holder's imageview. It
 * passes a new ImageLoadResultCallback tied to this runnable, so the result can reach the same
 * holder.
 */
package com.draviria.groupchat.chat;

import com.draviria.groupchat.R;

public class ImageLoadRunnable implements Runnable {

    public final ImageLoadCallback callback;

    public ImageLoadRunnable(ImageLoadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.holder.getImageLoader().displayImageWithCallback(callback.image.getPreview_url(),
                callback.holder.getImageView(R.id.imageview),
                new ImageLoadResultCallback(this));
    }
}
