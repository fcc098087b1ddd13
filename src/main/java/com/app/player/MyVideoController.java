package com.app.player;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller without a layout of its own: the screens add their control components (TikTokView,
 * PrepareView) to it.
 */
public class MyVideoController extends BaseVideoController {

    public MyVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
