package app.chat2;

import f.i.w.i.m.auth.chat.R;

/**
 * This retries the preview load off the UI thread after the first attempt failed, and the retry
 * ends in HideLoadingCallback.
 */
public class LoadPreviewTask implements Runnable {
    public final PreviewLoadCallback previewLoadCallback;

    public LoadPreviewTask(PreviewLoadCallback callback) {
        this.previewLoadCallback = callback;
    }

    @Override
    public void run() {
        previewLoadCallback.holder.getImageLoader().displayImageWithCallback(previewLoadCallback.image.getPreview_url(),
                previewLoadCallback.holder.getImageView(R.id.imageview), new HideLoadingCallback(this));
    }
}
