package com.app.player;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * List player controller: gestures can be turned off, and a loading spinner shows while the video
 * prepares or buffers unless turned off.
 */
public class StandardVideoController extends GestureVideoController {
    public boolean showLoading = true;
    public ProgressBar loadingView;

    public StandardVideoController(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        if (!showLoading) {
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        loadingView.setVisibility(showLoading && loading ? VISIBLE : GONE);
    }
}
