/*
 * Completion handler for the retry started by ImageLoadTask. It reaches the row through
 * task.callback.holder and hides the spinner only on a true result. On null or false the spinner
 * stays visible.
 */
package app.chat;

import android.view.View;

import com.app.model.net.RequestDataCallback;

import k.i.w.i.m.chat.R;

public class ImageLoadResultCallback extends RequestDataCallback<Boolean> {

    public final ImageLoadTask task;

    public ImageLoadResultCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void dataCallback(Boolean result) {
        if (result != null && result) {
            task.callback.holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        }
    }

}
