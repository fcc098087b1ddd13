/*
 * Handles the result of checking whether an image already exists. If it does, the loading
 * indicator is hidden. Otherwise ImagePreviewRunnable is run on the thread pool to load the
 * preview, and that runnable reads this object's holder and image.
 */
package com.draviria.family.chat;

import android.view.View;

import app.ui.adapter.BaseViewHolder;
import app.threadpool.ThreadManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;
import com.draviria.family.R;

public class ImageLoadCheckCallback extends RequestDataCallback<Boolean> {

    public final BaseViewHolder holder;
    public final  Image image;

    public ImageLoadCheckCallback(GalnoRioAdapter2 outer, BaseViewHolder holder, Image image) {
        this.holder = holder;
        this.image=image;
    }

    @Override
    public void dataCallback(Boolean isExist) {
        // A null result counts as false and takes the preview path.
        if (isExist != null && isExist) {
            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        } else {
            ThreadManager.getInstance().getExecutor().execute(new ImagePreviewRunnable(this));
        }
    }
}
