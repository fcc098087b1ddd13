/*
 * Runs on the thread pool and displays the image's preview URL into the holder's image view.
 * ImagePreviewCallback hides the loading indicator on success.
 */
package com.draviria.family.chat;

import com.draviria.family.R;

public class ImagePreviewRunnable implements Runnable {
    public final ImageLoadCheckCallback checkCallback;
    public ImagePreviewRunnable( ImageLoadCheckCallback checkCallback){
        this.checkCallback=checkCallback;

    }
    @Override
    public void run() {
        checkCallback.holder.getImageLoader().displayImageWithCallback(checkCallback.image.getPreview_url(), checkCallback.holder.getImageView(R.id.imageview), new ImagePreviewCallback(this));
    }
}
