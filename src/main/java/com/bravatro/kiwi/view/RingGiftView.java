/*
 * Shows queued gift images one at a time as a two-stage ring animation, then hides the image and
 * detaches this view from its parent. addGift appends a URL and calls showNextGift. showNextGift
 * starts work only when no bitmap is loading, no animation is attached to the image, and the queue
 * is non-empty. The loaded bitmap plays a start animation whose end launches an end animation, and
 * isReceiver picks which pair of animation resources is used. Sounds play before loading and when
 * the end animation starts, but only if the current user's notify sound status is 1.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.audio2.AudioFacade;
import app.image.ImagePresenter;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

import java.util.LinkedList;

public class RingGiftView extends FrameLayout {
    /**
     * FIFO: offer appends to the tail and poll takes the oldest entry.
     */
    public LinkedList<String> pendingUrls = new LinkedList<>();
    public ImagePresenter bitmapLoader;
    public ImageView imageView;
    public boolean isReceiver = false;
    /**
     * True from the start of a request until its callback, so a second load cannot start at the
     * same time.
     */
    private boolean loading = false;

    /**
     * Read each time a stage's animation is loaded, so a change applies to the next stage that
     * starts.
     */
    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }

    public RingGiftView(Context context) {
        this(context, null);
    }

    public RingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        bitmapLoader = new ImagePresenter();
        // attachToRoot is true, so the returned view is this FrameLayout and iv_ring is looked up
        // inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ring_gift, this, true);
        imageView = view.findViewById(R.id.iv_ring);

    }

    public final void showNextGift() {
        Log.i("ringlog", "动画结束" + imageView.getAnimation());
        // Example: if addGift is called twice quickly, the second call finds loading true and only
        // queues its URL.
        if (!loading && imageView.getAnimation() == null && pendingUrls.size() > 0) {
            final String url = pendingUrls.poll();
            // A null or empty URL has already been removed from the queue, and no other entry is
            // tried in this call.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            User user= BaseRuntimeData.getInstance().getUser();
            if (null!=user && user.getNotify_sound_status() ==1){
                AudioFacade.getInstance().playAsset("accost_before.mp3",false,1);
            }
            loading = true;
            bitmapLoader.loadBitmapNoCache(url, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap obj) {
                    // Cleared before the null check, so a failed load does not block later calls.
                    loading = false;
                    MLog.d("ringlog", " 获取bitmap:" + obj);
                    if (null == obj) {
                        return;
                    }
                    imageView.setImageBitmap(obj);
                    int animStartResId = R.anim.ring_anim_start;
                    if (isReceiver) {
                        animStartResId = R.anim.ring_receiver_anim_start;
                    }
                    Animation animationStart = AnimationUtils.loadAnimation(getContext(), animStartResId);
                    // A repeat count of 1 asks for one extra run, so the start stage plays twice
                    // before its onAnimationEnd fires.
                    animationStart.setRepeatCount(1);
                    animationStart.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            int animEndResId = R.anim.ring_anim_end;
                            if (isReceiver) {
                                animEndResId = R.anim.ring_receiver_anim_end;
                            }
                            Animation animationEnd = AnimationUtils.loadAnimation(getContext(), animEndResId);
                            // The shared listener below handles the end stage's sound and cleanup.
                            animationEnd.setAnimationListener(animationListener);
                            animationEnd.setRepeatCount(1);
                            imageView.startAnimation(animationEnd);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    imageView.startAnimation(animationStart);
                }
            });
        }
    }

    public void addGift(String url) {
        pendingUrls.offer(url);
        showNextGift();
    }

    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            User user= BaseRuntimeData.getInstance().getUser();
            if (null!=user && user.getNotify_sound_status() ==1){
                AudioFacade.getInstance().playAsset("accost_after.mp3",false,1);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("ringlog", "重新开始");
            // Clearing the animation matters because showNextGift refuses to start while
            // getAnimation() is non-null.
            imageView.setAnimation(null);
            imageView.setVisibility(View.INVISIBLE);
            // The view is detached from its parent 200 ms after the image is hidden.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeFromParent();
                }
            }, 200);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Does nothing when there is no parent or the parent is not a ViewGroup.
     */
    public final void removeFromParent() {
        ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(this);
        }
    }
}
