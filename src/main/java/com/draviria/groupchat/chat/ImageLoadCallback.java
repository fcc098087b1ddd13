/*
 * Handles the result of a cache check for an image row. On true it hides the row's loading
 * spinner. On false or null it hands itself to an ImageLoadRunnable on the shared thread pool,
 * which loads the preview and reports through ImageLoadResultCallback.
 */
package com.draviria.groupchat.chat;

import android.view.View;

import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseViewHolder;

public class ImageLoadCallback extends RequestDataCallback<Boolean> {

    public final BaseViewHolder holder;
    public final Image image;


    public ImageLoadCallback(GroupChatAdapter adapter, BaseViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void dataCallback(Boolean flag) {
        // A null result counts as a failure and starts the load.
        if(flag != null && flag) {
            // 图片缓存成功
            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        } else {
            ThreadManager.getInstance().getExecutor().execute(new ImageLoadRunnable(this));
        }
    }
}
