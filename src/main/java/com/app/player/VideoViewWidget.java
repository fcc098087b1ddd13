/*
 * Deprecated widget that pages through videos in a ViewPager2, drives a PlayerManager from page
 * scrolls, and keeps one IjkVideoView with a MyVideoController. playAt() sets up the pager, which
 * the subclass fills through initAdapter, and a new player, then moves to the requested index. The
 * page callback keeps currentPage in step with later selections. Pause stops the video view;
 * destroy releases it and the PlayerManager.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.activity.BaseWidget;
import com.app.model.CustomerCallback;
import com.app.player.ikj.IjkVideoView;
import com.app.util.MLog;
import xyz.doikki.videoplayer.player.VideoView;

import playback.PlayerManager;

@Deprecated
public abstract class VideoViewWidget extends BaseWidget implements CustomerCallback {
    public int currentPage, currentIndex;
    /**
     * Number of pages kept alive beside the current one; initViewPager reads it, so a change takes
     * effect on the next playAt.
     */
    public int offscreenPageLimit = 4;
    public PlayerManager playerManager;
    public ViewPager2 viewPager;
    public RecyclerView recyclerView;
    public MyVideoController videoController;
    public IjkVideoView videoView;
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        public int lastPage;
        public boolean scrolledBackward;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Records the item at drag start; onPageScrolled compares the reported positions with
            // it to set the direction passed to PlayerManager.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                lastPage = viewPager.getCurrentItem();
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                playerManager.onPageIdle(currentPage, scrolledBackward);
            } else {
                playerManager.onPageScrolling(currentPage, scrolledBackward);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (position == lastPage) return;
            // Example: dragging from page 3, a report of position 2 sets scrolledBackward to true;
            // reports of 3 leave it unchanged.
            scrolledBackward = position < lastPage;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // currentPage is updated in a posted Runnable, after the pager's selection callback
            // returns.
            if (position == currentPage) return;
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    setCurrentPage(position);
                }
            });


        }
    };

    public VideoViewWidget(Context context) {
        super(context);
    }

    public VideoViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Detaches the view only when its parent is a FrameLayout or RelativeLayout; a null view, a
     * view with no parent or any other parent type is left as it is.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        } else if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(view);
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    public void pausePlayer() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }


    public void playAt(int position, int interval) {
        this.currentIndex = position;
        initViewPager();
        initPlayer();
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Chooses how currentPage is reached. Example with interval 3: index 6 gives 6 % 3
                // == 0, so currentPage is set to 6 directly and the pager does not move. Index 7
                // moves the pager with setCurrentItem(7, false), and onPageSelected sets
                // currentPage later. With interval -1, only index 0 is set directly, because
                // onPageSelected skips a position equal to currentPage.
                if (interval > 0 && getCurrentIndex(VideoViewWidget.this) % interval == 0) {
                    MLog.d("rowan", "prevPlay index:" + getCurrentIndex(VideoViewWidget.this));
                    setCurrentPage(getCurrentIndex(VideoViewWidget.this));
                } else if (interval == -1 && getCurrentIndex(VideoViewWidget.this) == 0) {
                    setCurrentPage(getCurrentIndex(VideoViewWidget.this));
                } else {
                    viewPager.setCurrentItem(getCurrentIndex(VideoViewWidget.this), false);
                }
            }
        });
    }

    public void play(int position) {
        playAt(position, -1);
    }

    public void initViewPager() {
        viewPager = findViewById(R.id.vp2);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        initAdapter();

        // The ViewPager2's first child is its internal RecyclerView, stored in recyclerView.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    public void initPlayer() {
        // Each call creates a new PlayerManager, video view and controller and replaces the
        // fields; audio focus is not requested.
        this.playerManager = PlayerManager.create(getContext());
        videoView = new IjkVideoView(getContext());
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setEnableAudioFocus(false);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new MyVideoController(getContext());
        videoView.setVideoController(videoController);
    }

    public abstract void initAdapter();


    @Override
    public void customerCallback(int flag) {
        // Flag 0 replays the stored index through play(), which reruns the pager and player setup.
        if (flag == 0) {
            play(currentIndex);
        }
    }


    public static int getCurrentIndex(VideoViewWidget instance) {
        return instance.currentIndex;
    }
}
