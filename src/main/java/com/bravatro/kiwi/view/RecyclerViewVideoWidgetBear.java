/*
 * Plays muted, looping video inside the items of a SwipeRecyclerView, hosted by a widget that
 * moves one shared IjkVideoView between item containers. onCreateContent builds the player and its
 * controller, then releases the player when the item hosting it detaches from the window, unless
 * it is in full screen. currentPosition holds the playing position, with -1 for none, and going
 * idle copies it into lastPosition. onPause releases the player through releaseVideoOnPause
 * instead of pausing it.
 */
package com.bravatro.kiwi.view;

import app.image.BasePresenter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.player.StandardVideoController;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.bravatro.kiwi.R;

public class RecyclerViewVideoWidgetBear extends BaseWidget {

    public int lastPosition;//记录上个播放视频的位置
    /**
     * -1 means no item hosts the player; both releaseVideo and the idle callback reset it.
     */
    public int currentPosition = -1;//当前播放视频位置
    public IjkVideoView videoView;
    public StandardVideoController videoController;
    public SwipeRecyclerView recyclerView;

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
        // Release, leave full screen, then force portrait, in that order; videoView must be
        // non-null.
        videoView.release();
        if (videoView.isFullScreen()) videoView.stopFullScreen();
        if ((getActivity() != null) && (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        currentPosition = -1;
    }

    /**
     * Empty, so no scroll listener is attached to the list here.
     */
    @Override
    public void addViewAction() {
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter backs this widget.
        return null;
    }

    public void initVideoView() {
        videoView = new IjkVideoView(getActivity());
        // Caching is off for this player.
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setMute(true);
        videoView.setOutlineProvider(new RoundRectOutlineProvider2(DisplayHelper.dp2px(5)));
        videoView.setClipToOutline(true);
        //设置视频的显示比例
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On idle the player is detached and the positions shift, for example 2 becomes
                // lastPosition 2 and currentPosition becomes -1.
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
        videoController.setGestureEnabled(false);
        videoController.setFocusable(false);
        videoController.setClickable(false);
        videoView.setVideoController(videoController);
    }

    @Override
    public void onCreateContent() {
        // A global setting on the manager singleton, shared by every video view.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        // videoView must exist before initExtraViews and before the listener below compares item
        // children against it.
        initVideoView();
        initExtraViews();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Assumes player_container is a RelativeLayout; items that lack it are ignored.
                RelativeLayout viewGroup = (RelativeLayout) view.findViewById(R.id.player_container);
                if (viewGroup == null) return;
                View v = viewGroup.getChildAt(0);
                if (v != null && v == videoView) {
                    // In full screen the player survives its item detaching.
                    if (videoView.isFullScreen()) return;
                    //移除视频播放释放掉容器
                    releaseVideo();
                }
            }
        });
    }

    public RecyclerViewVideoWidgetBear(Context context) {
        super(context);
    }

    public RecyclerViewVideoWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewVideoWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing goes through an overridable hook, which here fully releases the player and
        // resets the orientation.
        releaseVideoOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hook called once from onCreateContent after initVideoView; it is empty here.
     */
    public void initExtraViews() {
    }

    /**
     * Subclasses can override this to change what happens to the player on pause.
     */
    public void releaseVideoOnPause() {
        releaseVideo();
    }

}
