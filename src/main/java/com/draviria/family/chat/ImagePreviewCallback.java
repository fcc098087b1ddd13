/*
 * Hides the loading indicator of the holder reached through runnable.checkCallback once the
 * preview display reports true. A null or false result leaves the indicator showing.
 */
package com.draviria.family.chat;

import android.view.View;

import com.app.model.net.RequestDataCallback;
import com.draviria.family.R;

public class ImagePreviewCallback  extends RequestDataCallback<Boolean> {
    public final ImagePreviewRunnable runnable;

    public ImagePreviewCallback( ImagePreviewRunnable runnable){
        this.runnable=runnable;

    }
    @Override
    public void dataCallback(Boolean isLoadPreview) {
        if(null!=isLoadPreview&&isLoadPreview)
            runnable.checkCallback.holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);

    }
}
