/*
 * Plays muted, looping video inside RecyclerView items using one shared IjkVideoView, which is
 * moved from one item container to another. onCreateContent builds the player and its controller,
 * then watches for items leaving the window so the player is released when the item hosting it
 * goes. currentPosition tracks the playing position, with -1 meaning none, and going idle copies
 * it into lastPosition. onPause only pauses, so the player stays in its container.
 */
package com.bravatro.kiwi.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.threadpool.ThreadManager;

import com.app.activity.ScrollListenerFragment;
import com.app.player.StandardVideoController;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.bravatro.kiwi.R;

public class RecyclerViewVideoFragment extends ScrollListenerFragment {

    /**
     * Set only by the idle callback in initVideoView, so it may itself be -1.
     */
    public int lastPosition;//记录上个播放视频的位置
    public int currentPosition = -1;//当前播放视频位置
    /**
     * One instance is shared by every item, and it can have only one parent, so it must be
     * detached before it is added elsewhere.
     */
    public IjkVideoView videoView;
    public StandardVideoController videoController;
    public RecyclerView recyclerView;

    /**
     * Detaches the view from whatever group holds it, so it can be added elsewhere.
     */
    public void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }

    /**
     * 释放掉正在播放的视频
     */
    public void releaseVideo() {
        // The player is released, then taken out of full screen, then the activity is forced back
        // to portrait; videoView must be non-null here.
        videoView.release();
        if (videoView.isFullScreen()) videoView.stopFullScreen();
        if ((getActivity() != null) && (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Reset here as well, so the field ends at -1 whether or not the idle callback has run.
        currentPosition = -1;
    }

    /**
     * Hook run after the player exists and before the detach listener is added; it is empty here.
     */
    public void initExtraViews() {
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
        // A second pause runs 100 ms later on the view's UI queue, so it acts again on any state
        // change in that window; each step re-checks videoView for null.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView != null) {
                                videoView.pause();
                            }
                        }
                    });
                }
            }
        }, 100);
    }

    public void initVideoView() {
        videoView = new IjkVideoView(getActivity());
        videoView.setCanCache(true);
        videoView.setLooping(true);
        videoView.setMute(true);
        // Outline with 5 dp corners; the next line's clipToOutline does the actual clipping.
        videoView.setOutlineProvider(new RoundRectOutlineProvider(DisplayHelper.dp2px(5)));
        videoView.setClipToOutline(true);
        //设置视频的显示比例
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On idle the player leaves its item container and the positions shift, for
                // example currentPosition 3 becomes lastPosition 3 and currentPosition becomes -1.
                if (playState == VideoView.STATE_IDLE) {
                    removeFromParent(videoView);
                    lastPosition = currentPosition;
                    currentPosition = -1;
                }
            }
        });
        //创建控制器
        videoController = new StandardVideoController(getActivity());
        //禁用手势
        videoController.setShowLoading(false);
        // Gestures, focus and clicks are off, so the controller neither consumes touches nor takes
        // focus.
        videoController.setGestureEnabled(false);
        videoController.setFocusable(false);
        videoController.setClickable(false);
        videoView.setVideoController(videoController);
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Process-wide setting on the manager singleton, so it affects every video view, not only
        // this one.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        // The order matters: videoView must exist before initExtraViews runs and before the detach
        // listener compares against it, and recyclerView must be non-null by now.
        initVideoView();
        initExtraViews();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The cast assumes every item's player_container is a RelativeLayout; items
                // without that id are skipped.
                RelativeLayout viewGroup = (RelativeLayout) view.findViewById(R.id.player_container);
                if (viewGroup == null) return;
                View v = viewGroup.getChildAt(0);
                if (v != null && v == videoView) {
                    // While in full screen the player is kept even if its item detaches.
                    if (videoView.isFullScreen()) return;
                    //移除视频播放释放掉容器
                    releaseVideo();
                }
            }
        });
    }

    public RecyclerViewVideoFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
