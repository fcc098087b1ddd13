/*
 * Reacts to a chat image load. On success it hides the row's loading spinner. On failure it queues
 * an ImageLoadTask on the IO executor, which retries the preview image using the holder and image
 * kept here.
 */
package app.chat;

import app.ui.adapter.BaseViewHolder;

import app.threadpool.ThreadManager;

import android.view.View;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;

import k.i.w.i.m.chat.R;

public class ImageLoadCallback extends RequestDataCallback<Boolean> {
    public final BaseViewHolder holder;
    public final Image image;

    public ImageLoadCallback(ChatMsgAdapter binder, BaseViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void dataCallback(Boolean result) {
        // A null result counts as failure, just like false.
        if (result != null && result) {
            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        } else {
            // The retry reports to ImageLoadResultCallback, which never reschedules, so a failed
            // image gets exactly one more attempt.
            ThreadManager.getInstance().getIoExecutor().execute(new ImageLoadTask(this));
        }
    }


}
