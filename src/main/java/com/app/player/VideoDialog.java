/*
 * Base dialog that builds an IjkVideoView in a given root view and plays one clip muted, looping
 * and center-cropped. It pauses and releases that view when the dialog's window is detached.
 * playVideo() must run first, or onDetachedFromWindow has nothing to release.
 */
package com.app.player;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.image.ImagePresenter;

import com.app.dialog.BaseDialog;
import com.app.model.form.VideoForm;
import com.app.player.ikj.IjkVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class VideoDialog extends BaseDialog {
    public VideoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IjkVideoView videoView;
    public MyVideoController controller;
    public ImagePresenter imagePresenter;

    /**
     * Only on API 28 (P) and later, this lets the window lay out into the short-edge display
     * cutout; on older versions nothing changes.
     */
    public final void enableCutoutMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    public void playVideo(ViewGroup rootView, VideoForm video) {
        videoView = new IjkVideoView(getContext());
        // Audio focus is not requested, and mute is set right after start, so the clip plays
        // without sound.
        videoView.setEnableAudioFocus(false);
        videoView.setRootView(rootView);
        videoView.setUrl(video.url);
        videoView.setTag(video.from);
        enableCutoutMode();
        controller = new MyVideoController(getContext());
        videoView.setVideoController(controller);
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.start();
        videoView.setMute(true);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoView != null) {
            // Only a view that is playing is paused before release; the field keeps the released
            // view.
            if (videoView.isPlaying()) videoView.pause();
            videoView.release();
        }
    }
}
