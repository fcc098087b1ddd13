/*
 * Abstract widget that plays video for the selected page of a LoopPageRecyclerView.
 * setupRecycler() stores the list and sets its speed. It records each selected page in
 * currentIndex before calling the subclass's onItemSelected, and it creates one looping
 * IjkVideoView with its controller and a PlayerManager. The lifecycle hooks pause, restart and
 * release that single view.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.player.ikj.IjkVideoView;
import com.app.widget.CoreWidget;
import xyz.doikki.videoplayer.player.VideoView;
import com.sh.commonviews.recyclerview.LoopPageRecyclerView;

import playback.PlayerManager;

public abstract class VideoWidget extends CoreWidget {
    public LoopPageRecyclerView recyclerView;
    public MyVideoController videoController;
    public IjkVideoView videoView;
    public PlayerManager playerManager;
    /**
     * Stays -1 until the page listener reports a selection.
     */
    public int currentIndex = -1;

    public VideoWidget(Context context) {
        super(context);
    }

    public VideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        } else if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(view);
        }
    }


    @Override
    public void onDestroy() {
        // The video view is released before the parent's own teardown runs.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a stopped view whose last selected page is above 0; when currentIndex is 0
        // or still -1, the view stays stopped after resume.
        if (videoView != null && !videoView.isPlaying() && currentIndex > 0) {
            videoView.start();
        }
    }

    public void pausePlayer() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public abstract void onItemSelected(int position, View view);

    public void setupRecycler(LoopPageRecyclerView recyclerView) {
        // A null list leaves every field unset, the video view included, so onPause and onResume
        // then do nothing.
        if (recyclerView == null) return;
        this.recyclerView = recyclerView;
        recyclerView.setSpeed(25f);
        this.recyclerView.addPageListener(new LoopPageRecyclerView.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position, View view) {
                // currentIndex is stored before onItemSelected runs, so the subclass already sees
                // the new value.
                currentIndex = position;
                onItemSelected(position, view);
            }
        });
        this.playerManager = PlayerManager.create(getContext());
        videoView = new IjkVideoView(getContext());
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setEnableAudioFocus(false);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new MyVideoController(getContext());
        videoView.setVideoController(videoController);
    }


}
