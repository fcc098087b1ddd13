/*
 * Abstract fragment that pages through videos in a ViewPager2 and keeps one shared IjkVideoView
 * and PlayerManager for all pages. setPosition() builds the pager, which the subclass fills
 * through initAdapter. It creates the player once and then jumps to the requested item. After
 * that, the page-change callback passes the settled page and the scroll direction to the
 * PlayerManager. currentPage changes only through setCurrentPage, posted after each new selection.
 * Pause and destroy stop and release the shared player.
 */
package com.app.player;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.activity.BaseFragment;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.player.ikj.IjkVideoView;
import xyz.doikki.videoplayer.player.VideoView;

import app.threadpool.ThreadManager;
import playback.PlayerManager;

public abstract class VideoViewFragment extends BaseFragment implements CustomerCallback {

    public PlayerManager playerManager;
    public ViewPager2 viewPager;
    public MyVideoController videoController;
    public IjkVideoView videoView;
    public int currentPage, position;
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        public int lastPage;
        public boolean scrolledBackward;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The item showing when a drag begins becomes the reference page for the direction
            // check in onPageScrolled.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                lastPage = viewPager.getCurrentItem();
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Only the idle state reports the settled page; every other state, such as
                // dragging or settling, reports scrolling.
                playerManager.onPageIdle(currentPage, scrolledBackward);
            } else {
                playerManager.onPageScrolling(currentPage, scrolledBackward);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (position == lastPage) {
                return;
            }
            // Example: a drag starts on page 5 and onPageScrolled reports position 4, so
            // scrolledBackward becomes true; a report equal to lastPage leaves the flag as it was.
            scrolledBackward = position < lastPage;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The update is posted to the pager's queue, so currentPage changes after this
            // selection callback has returned.
            if (position == currentPage) return;
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    setCurrentPage(position);
                }
            });
        }
    };


    public void setPosition(int position) {
        this.position = position;
        initViewPager();
        initPlayer();
        this.viewPager.post(new Runnable() {
            @Override
            public void run() {
                // For position 0, onPageSelected would return early while currentPage is still 0,
                // so the page is set directly. Any other position goes through setCurrentItem
                // without animation, and its selection callback then sets currentPage.
                if (getPosition(VideoViewFragment.this) == 0) {
                    setCurrentPage(getPosition(VideoViewFragment.this));
                } else {
                    viewPager.setCurrentItem(getPosition(VideoViewFragment.this), false);
                }
            }
        });
    }

    public void initViewPager() {
        viewPager = (ViewPager2) findViewById(R.id.vp2);
        initAdapter();
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    public synchronized void initPlayer() {
        // Only the first call creates the player; later setPosition calls keep the existing view,
        // controller and PlayerManager.
        if (videoView != null) {
            return;
        }
        Context context = RuntimeData.getInstance().getContext();
        this.playerManager = PlayerManager.create(context);
        videoView = new IjkVideoView(context);
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new MyVideoController(context);
        videoView.setVideoController(videoController);
    }

    public abstract void initAdapter();

    @Override
    public void customerCallback(int flag) {
        // Flag 0 reruns the full setPosition setup for the stored position; other flags are
        // ignored.
        if (flag == 0) {
            setPosition(position);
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
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    // After 100 ms on a pool thread, the view is checked again and paused if it is
                    // still playing while the fragment is not user-visible.
                    if (videoView != null && videoView.isPlaying()) {
                        if (!getUserVisibleHint()) {
                            videoView.pause();
                        }
                    }
                } catch (InterruptedException e) {

                }
            }
        });
    }

    public static int getPosition(VideoViewFragment instance) {
        return instance.position;
    }
}
