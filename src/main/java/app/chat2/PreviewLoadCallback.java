package app.chat2;

import android.view.View;

import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;

import app.ui.adapter.BaseViewHolder;
import f.i.w.i.m.auth.chat.R;

/**
 * On success the spinner is hidden. On null or false, one retry is queued on the shared executor.
 * The adapter argument is not kept.
 */
public class PreviewLoadCallback extends RequestDataCallback<Boolean> {
    public final BaseViewHolder holder;
    public final Image image;
    public PreviewLoadCallback(ChatMessageAdapter adapter, BaseViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void dataCallback(Boolean aBoolean) {
        if (null != aBoolean && aBoolean) {
            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        } else {
            ThreadManager.getInstance().getExecutor().execute(new LoadPreviewTask(this));
        }
    }
}
