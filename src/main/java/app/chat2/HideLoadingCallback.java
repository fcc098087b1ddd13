package app.chat2;

import android.view.View;

import com.app.model.net.RequestDataCallback;

import f.i.w.i.m.auth.chat.R;

/**
 * This hides the loading indicator only on a true result. Null or false leaves it shown.
 */
public class HideLoadingCallback extends RequestDataCallback<Boolean> {
    public final LoadPreviewTask loadPreviewTask;

    public HideLoadingCallback(LoadPreviewTask loadPreviewTask) {
        this.loadPreviewTask = loadPreviewTask;
    }

    @Override
    public void dataCallback(Boolean aBoolean) {
        if (null == aBoolean || !aBoolean) return;
        loadPreviewTask.previewLoadCallback.holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
    }
}
