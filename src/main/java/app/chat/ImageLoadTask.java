/*
 * Reloads a message image's preview URL into the row's imageview. It passes a new
 * ImageLoadResultCallback built around itself so the result can find the original holder.
 */
package app.chat;

import k.i.w.i.m.chat.R;

public class ImageLoadTask implements Runnable {

    public final ImageLoadCallback callback;

    public ImageLoadTask(ImageLoadCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        // When scheduled by ImageLoadCallback, this runs on an IO executor thread.
        callback.holder.getImageLoader().displayImageWithCallback(callback.image.getPreview_url(), callback.holder.getImageView(R.id.imageview), new ImageLoadResultCallback(this));
    }
}
