package com.app.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The library's video view that asks its owner before it starts playing (e.g. not while a call
 * is on).
 */
public class MyVideoView extends VideoView {
    public PlayCallback callback;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        if (callback != null && !callback.isAllowed()) {
            return;
        }
        super.start();
    }

    public interface PlayCallback {
        /** Whether the video may play now. */
        boolean isAllowed();
    }
}
