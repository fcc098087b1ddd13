/*
 * The last step of an image-row load: it receives the result of displaying the preview and hides
 * the spinner of the holder it reaches through runnable.callback. A null or false result is only
 * logged, so the spinner stays visible.
 */
package com.draviria.groupchat.chat;

import android.view.View;

import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.draviria.groupchat.R;

public class ImageLoadResultCallback extends RequestDataCallback<Boolean> {

    public final ImageLoadRunnable runnable;

    public ImageLoadResultCallback(ImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void dataCallback(Boolean result) {
        MLog.i("rowan", "图片加载结果:" + result);
        if(result != null && result) {
            // 图片加载成功
            runnable.callback.holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        }
    }
}
