/*
 * Shows a notification banner that slides in at the top of an activity and dismisses itself.
 * show() must run first: it inflates the layout into this view and adds this view to the
 * activity's content container with margins and a shadowed card background. bindNotify then fills
 * the views from a Notify, marks the banner as showing and plays the slide-in animation. When that
 * animation ends, message 1 is posted to dismissHandler after the notify's duration. slideOut runs
 * on that message or on an upward fling, plays the slide-out animation and then removes the view.
 * Taps on the banner or its confirm button open clickUrl through the app host.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;

import com.app.model.protocol.bean.Notify;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.HtmlSpanView;
import com.bravatro.kiwi.R;

import shadow.ShadowConfig;
import shadow.ShadowDrawable;

public class TopTipView extends FrameLayout implements GestureDetector.OnGestureListener {
    public HtmlSpanView titleView;
    public HtmlSpanView contentView;
    public TextView confirmButton;
    public ViewGroup rootContainer;
    public GestureDetector gestureDetector;
    /**
     * Set from the notify in bindNotify; while it is empty, taps do nothing.
     */
    public String clickUrl;

    public TopTipView(Context context) {
        this(context, null);
    }

    public TopTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * True from bindNotify until removeSelf, or whatever setShow last set.
     */
    public boolean isShowing() {
        return showing;
    }


    public TopTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageLoader = new ImagePresenter(-1);
        gestureDetector = new GestureDetector(getContext(), this);
    }


    public boolean showing = false;


    /**
     * Message 1 means "dismiss now". The no-argument Handler is bound to the Looper of the thread
     * that creates this view.
     */
    public Handler dismissHandler = new Handler() {
        public void handleMessage(Message msg)
        {
            if (msg.what == 1) {
                slideOut();
            }
        }
    };
    public OnClickListener clickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            MLog.i("ansen","TopTipView onClick");
            if (!TextUtils.isEmpty(clickUrl)) {
                ApiFacade.getAppHost().openUrl(clickUrl);
            }
        }
    };

    public void show(int resId, AppCompatActivity activity) {
        // The banner spans the full width with 10dp side margins and 30dp from the top, and its
        // height wraps its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayHelper.dp2px(10);
        params.rightMargin = DisplayHelper.dp2px(10);
        params.topMargin = DisplayHelper.dp2px(30);

        // With attach set to true, inflate returns this view itself, so this view is what gets the
        // click listener, is added to the content container and gets the shadow background.
        // bindNotify relies on the inflated children, and removeSelf relies on rootContainer, both
        // of which are set here.
        View rootView = LayoutInflater.from(getContext()).inflate(resId, this);
        rootView.setOnClickListener(clickListener);
        rootContainer = activity.findViewById(android.R.id.content);
        rootContainer.addView(rootView, params);
        // shadowed card background
        ShadowConfig shadowBuilder = new ShadowConfig();
        // The shadow colour 0x1f000000 is black with alpha 0x1f, and the card corners are rounded
        // by 10dp.
        shadowBuilder.setShadowColor(0x1f000000).setShadowRadius(DisplayHelper.dp2px(3))
                .setOffsetY(DisplayHelper.dp2px(1)).setShapeRadius(DisplayHelper.dp2px(10)).setShadowSide(4369);
        ShadowDrawable showcase = new ShadowDrawable(shadowBuilder, -1, 0.0F, 0.0F);
        androidx.core.view.ViewCompat.setBackground(rootView, showcase);

    }

    public ImagePresenter imageLoader;

    public void setShow(boolean enable) {
        this.showing = enable;
    }

    public void bindNotify(Notify notify) {
        showing = true;
        clickUrl = notify.getClick_url();
        // The two normal styles show the auth and noble badges; every other style uses the avatar
        // group instead.
        if (notify.isNormalStyleTwo() || notify.isNormalStyleOne()) {
            ImageView ivAuth = (ImageView) findViewById(R.id.iv_auth);
            ImageView ivNoble = (ImageView) findViewById(R.id.iv_noble);
            if (ivAuth != null) {
                // The auth badge shows only when real_person_status is exactly 1.
                if (notify.getReal_person_status() == 1)
                    ivAuth.setVisibility(View.VISIBLE);
                else
                    ivAuth.setVisibility(View.GONE);
            }
            if (ivNoble != null) {
                if (TextUtils.isEmpty(notify.getNoble_icon()))
                    ivNoble.setVisibility(View.GONE);
                else {
                    ivNoble.setVisibility(View.VISIBLE);
                    imageLoader.displayImageAsync(notify.getNoble_icon(), ivNoble);
                }
            }
        } else {
            ImageView ivAvatarTwo = (ImageView) findViewById(R.id.iv_avatar_two);
            if (TextUtils.isEmpty(notify.getAvatar_url())) {
                findViewById(R.id.fl_avatar).setVisibility(View.GONE);
            } else {
                findViewById(R.id.fl_avatar).setVisibility(View.VISIBLE);
                // Throw-ball notices show the second avatar view in place of the first. The second
                // view is loaded in this branch whether or not the avatar URL is empty, and the
                // first view is loaded further down.
                if (notify.isThrowBall()) {
                    ((ImageView) findViewById(R.id.iv_avatar)).setVisibility(View.GONE);
                    ivAvatarTwo.setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) findViewById(R.id.iv_avatar)).setVisibility(View.VISIBLE);
                    ivAvatarTwo.setVisibility(View.GONE);
                }
            }
            imageLoader.displayImageAsync(notify.getAvatar_url(), ivAvatarTwo);
        }
        titleView = (HtmlSpanView) findViewById(R.id.tv_title);
        contentView = (HtmlSpanView) findViewById(R.id.tv_content);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        if (titleView != null) {
            titleView.setHtmlText(notify.getTitle());
        }

        if (contentView != null) {
            contentView.setHtmlText(notify.getContent());
            // Empty content or empty button text hides that view; nothing here sets it visible
            // again.
            if (TextUtils.isEmpty(notify.getContent()))
                contentView.setVisibility(View.GONE);
        }
        if (confirmButton != null) {
            confirmButton.setText(notify.getButton_content());
            if (TextUtils.isEmpty(notify.getButton_content()))
                confirmButton.setVisibility(View.GONE);
            confirmButton.setOnClickListener(clickListener);
        }

        ImageView avatarImg = (ImageView) findViewById(R.id.iv_avatar);
        if (avatarImg != null) {
            imageLoader.displayImageAsync(notify.getAvatar_url(), avatarImg);
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sb_top_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The duration is in seconds. For example, a duration of 3 queues the dismiss 3000
                // ms after the slide-in ends.
                dismissHandler.sendEmptyMessageDelayed(1, notify.getDuration() * 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is fed to the gesture detector before normal dispatch. Returning true keeps
        // the whole gesture on this view even when no child handles it, so a fling is still seen.
        MLog.i("ansen","dispatchTouchEvent");
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    public final void slideOut() {
        // Dropping any queued dismiss stops a second slideOut from following one that was started
        // by a fling.
        dismissHandler.removeMessages(1);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sb_top_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeSelf();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;

    }


    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;

    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float beginX = e1.getX();
        float endX = e2.getX();
        float beginY = e1.getY();
        float endY = e2.getY();
        MLog.i("ansen", "beginX:" + beginX + " endX:" + endX + " beginY:" + beginY + " endY:" + endY + " velocityY:" + velocityY);
        // An upward fling counts when the finger moves up more than 50 px with any vertical
        // velocity. For example, going from y=120 to y=40 is a move of 80, so the banner slides
        // out.
        if (beginY - endY > 50 && (Math.abs(velocityY) > 0)) {
            Log.i("ansen", velocityX + "上滑");
            slideOut();
        }
        return false;
    }




    /**
     * Uses the container saved by show(), so show() must have run before this.
     */
    public void removeSelf() {
        showing = false;
        //remove view from root
        rootContainer.removeView(this);
    }
}
