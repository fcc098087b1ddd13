/*
 * Turns the player's play-state callbacks into visibility changes for a thumbnail, a play icon and
 * a loading spinner, and turns a tap into a play/pause toggle. A ControlWrapper arrives through
 * attach(). The click handler and the busy check in the playing state both use it. The child views
 * are bound only in onFinishInflate, so the view must be inflated from a layout that holds them.
 * The spinner appears through a delayed Runnable that is posted when preparing starts and removed
 * by the states that end loading and on detach.
 */
package com.app.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.analytics.ApiFacade;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends RelativeLayout implements IControlComponent {
    public int downX;
    public int downY;
    public int touchSlop;
    /**
     * Bound from the layout in onFinishInflate; they stay null until then, and any id missing from
     * the layout leaves its field null.
     */
    public ImageView thumbView, playIcon;
    public ProgressBar progressBar;
    /**
     * Created on the first showLoadingDelayed() call, bound to the looper of the thread making
     * that call; loadingRunnable holds the pending spinner task so cancelLoadingDelayed() can
     * remove it.
     */
    public Handler handler = null;
    public Runnable loadingRunnable;
    public ControlWrapper controlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while isCallBusy() returns true, and also does nothing before
                // attach() has supplied a wrapper.
                if (ApiFacade.getAppHost().isCallBusy())return;
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
        // The platform's distance a finger may drift and still count as a tap; onTouchEvent checks
        // both axes against it.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumbView.setVisibility(View.VISIBLE);
                cancelLoadingDelayed();
                if (progressBar != null) {
                    progressBar.setVisibility(GONE);
                }
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumbView.setVisibility(View.GONE);
                if (playIcon != null) {
                    playIcon.setVisibility(GONE);
                }
                cancelLoadingDelayed();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Playback that starts while isCallBusy() is true is paused at once, and the play
                // icon is shown so the item looks paused.
                if (ApiFacade.getAppHost().isCallBusy()) {
                    if (controlWrapper != null) {
                        controlWrapper.pause();
                        if (playIcon != null) {
                            playIcon.setVisibility(View.VISIBLE);
                        }
                    }

                }
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                // The visibility changes are posted to each view's message queue rather than
                // applied directly, so they take effect after the message now being handled.
                if(thumbView!=null){
                    thumbView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(thumbView!=null){
                                thumbView.setVisibility(VISIBLE);
                            }
                        }
                    });
                }
                if (playIcon != null) {
                    playIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playIcon != null) {
                                playIcon.setVisibility(VISIBLE);
                            }
                        }
                    });
                }

                break;
            case VideoView.STATE_START_ABORT:
                cancelLoadingDelayed();
                break;
            case VideoView.STATE_ERROR:
                cancelLoadingDelayed();
                thumbView.setVisibility(View.VISIBLE);
                L.e("STATE_ERROR " + hashCode());
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_PREPARING:
                // Preparing only schedules the spinner; PLAYING, IDLE, ERROR and START_ABORT
                // cancel it, so a quick start never shows it.
                showLoadingDelayed();
                break;

        }
    }

    // Shows the loading indicator only if preparing takes longer than two seconds
    public final synchronized void showLoadingDelayed() {
        // Without a progress bar there is nothing to show, so no task is scheduled.
        if (progressBar == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Example: PREPARING at 0 ms and PLAYING at 1500 ms removes the task before it runs, so
        // the bar stays hidden; PLAYING at 2500 ms finds the bar already shown and hides it again.
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                getProgressBarOf(TikTokView.this).setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(loadingRunnable, 2000);
    }

    public final synchronized void cancelLoadingDelayed() {
        if (handler == null) {
            return;
        }
        if (loadingRunnable == null) {
            return;
        }
        // Removing the task and clearing the field makes later calls, such as several ending
        // states in a row, return early.
        handler.removeCallbacks(loadingRunnable);
        loadingRunnable = null;
    }


    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending task here stops the spinner Runnable from running after the view
        // has left the window.
        cancelLoadingDelayed();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        thumbView = findViewById(R.id.iv_thumb);
        playIcon = findViewById(R.id.iv_play);
        progressBar = findViewById(R.id.pb_loading);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture, so ACTION_UP comes here too; a tap is
        // an up within touchSlop of the down point on both axes. Example: slop 16, down at (100,
        // 200), up at (110, 205): the gaps are 10 and 5, both under 16, so performClick() fires
        // the toggle listener; an up at (130, 205) does not.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                    performClick();
                }
                return false;
        }
        return false;
    }



    public ImageView getThumbView() {
        return thumbView;
    }


    public static ControlWrapper getControlWrapperOf(TikTokView instance) {
        return instance.controlWrapper;
    }

    public static ImageView getPlayIconOf(TikTokView instance) {
        return instance.playIcon;

    }

    public static ProgressBar getProgressBarOf(TikTokView instance) {
        return instance.progressBar;
    }

    public static ImageView getThumbViewOf(TikTokView instance) {
        return instance.thumbView;
    }

}
