/*
 * Shows an incoming voice or video invite as a card near the top of the current activity's content
 * view, and reports the user's answer only to a TipCallback. show() must run first to inflate the
 * layout and attach the card; showDialog() then binds the sender's details, slides the card in and
 * arms a one-minute auto-dismiss. Confirm reports onConfirm and cancel reports onCancel. Any other
 * exit through dismiss(), such as a tap elsewhere on the card, an upward fling or the timeout,
 * reports onCancel from the exit animation unless confirmed is already set. hideImmediately()
 * removes the card with no animation and no callback.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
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

import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;

import app.rtc.RtcVideoManager;

import app.image.ImagePresenter;

public class VideoTopTipView extends FrameLayout implements GestureDetector.OnGestureListener {

    private TextView nameText;
    private TextView contentText;
    private TextView remindText;

    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * True only after the entry animation ends; it is cleared only in removeFromParent, so it
     * stays true while the card slides out.
     */
    private boolean shown = false;
    /**
     * Reset by bindDialog for each invite; either button sets it, so the exit animation does not
     * report a second result.
     */
    private boolean confirmed = false;
    /**
     * The activity's content view, captured in show(); removeFromParent needs it, so show() must
     * come first.
     */
    private ViewGroup container;
    // message 1 dismisses the tip once it has been shown for a minute
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismiss();
            }
        }
    };
    /**
     * Attached to the whole card in show() and to both buttons in bindDialog; clicks on other
     * parts of the card do nothing here, though an upward fling still dismisses.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                // onCancel runs here; confirmed is set so the exit animation that dismiss() starts
                // does not report it again.
                if (callBack != null) {
                    callBack.onCancel();
                }
                confirmed = true;
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                confirmed = true;
                if (callBack != null) {
                    callBack.onConfirm();
                }
                dismiss();
            }
        }

    };
    private int scene;
    private ImagePresenter imageLoader;
    private GestureDetector gestureDetector;

    public VideoTopTipView(Context context) {
        this(context, null);
    }

    public VideoTopTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTopTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageLoader = new ImagePresenter(-1);

        gestureDetector = new GestureDetector(getContext(), this);
    }

    public boolean isShowing() {
        return shown;
    }

    public void setShow(boolean shown) {
        this.shown = shown;
    }

    public void setSence(int scene) {
        this.scene = scene;
    }

    private TipCallback callBack;

    public void setCallBack(TipCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * inflate with this view as root attaches the layout into this view and returns it, so the
     * card itself is added at full width with 10dp side margins and a 30dp top margin.
     */
    public void show(int resource, AppCompatActivity activity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayHelper.dp2px(10);
        params.rightMargin = DisplayHelper.dp2px(10);
        params.topMargin = DisplayHelper.dp2px(30);
        View v = LayoutInflater.from(getContext()).inflate(resource, this);
        v.setOnClickListener(clickListener);
        container = activity.findViewById(android.R.id.content);
        container.addView(v, params);
    }

    public void dismiss() {
        dismissAnimated(false);
    }

    /**
     * Skips both the exit animation and its onCancel report.
     */
    public void hideImmediately() {
        dismissAnimated(true);
    }

    public void dismissAnimated(boolean immediate) {
        if (handler != null) {
            // Cancels the pending one-minute timeout so that it cannot fire after this dismiss.
            handler.removeMessages(1);
        }

        if (immediate) {
            removeFromParent();
        } else {
            Animation anim = AnimationUtils.loadAnimation(getContext(),
                    R.anim.sb_top_out);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                    // a tip that was not confirmed is reported as cancelled
                    if (callBack != null && !confirmed) {
                        callBack.onCancel();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    removeFromParent();
                }
            });
            startAnimation(anim);
        }
    }

    public void removeFromParent() {
        shown = false;
        container.removeView(this);
    }

    /**
     * Binds with type 0, so only RTC scene 2 selects the live-room reminder.
     */
    public void showDialog(AgoraDialog dialog) {
        bindDialog(dialog, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MLog.i("ansen", "dispatchTouchEvent");

        // Returning true below keeps the whole touch stream here, so the detector sees the
        // complete fling while super still delivers events to the buttons.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);

        return true;
    }

    /**
     * Looks up child views on every call, so it needs the layout inflated by show().
     */
    public void bindDialog(AgoraDialog dialog, int type) {
        ImageView avatarImage = findViewById(R.id.iv_avatar);
        ImageView nobleImg = findViewById(R.id.iv_noble);
        TextView tvAge = findViewById(R.id.tv_age);
        AutoSvgaImageView svgaTag = findViewById(R.id.svga_tag);
        LevelView lvSilverMedal = findViewById(R.id.lv_silver_medal);

        nameText = findViewById(R.id.tv_name);
        contentText = findViewById(R.id.tv_content);
        remindText = findViewById(R.id.tv_remind);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);

        User sender = dialog.getSender();
        nameText.setText(sender.getShowName());
        contentText.setText(dialog.isAudio() ? "发来语音邀请…" : "发来视频邀请…");
        // Example: getScene() 1, type 0 and scene 3 sets the voice-room reminder; scene 0 hides
        // the reminder; getScene() 2 sets the live-room reminder.
        if (RtcVideoManager.getInstance().getScene() != 2 && type != 2) {
            //非直播间弹窗
            //语音房弹窗提示
            if (scene == 3) {
                remindText.setText("接听后语音房会自动关闭");
            } else {
                remindText.setVisibility(GONE);
            }
        } else {
            //直播间弹窗提示
            remindText.setText("接听后直播间会自动关闭");
        }

        tvAge.setText(sender.getAge());
        tvAge.setSelected(sender.isMan());
        bindTag(svgaTag, sender.getTag());
        lvSilverMedal.setLevel(sender.getFortune_level_info());

        imageLoader.displayImageAsync(sender.getAvatar_url(), avatarImage);
        imageLoader.displayImageAsync(sender.getNoble_icon_url(), nobleImg);

        // Cleared for each invite so that a previous answer does not block the onCancel report.
        confirmed = false;
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.sb_top_in);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Armed only after the entry animation ends, so the minute counts from when the
                // card is fully shown.
                handler.sendEmptyMessageDelayed(1, 60 * 1000);
                shown = true; //动画完成后修改show为true
            }
        });
        startAnimation(anim);
    }

    /**
     * A null tag hides the view; otherwise the tag loads only if the view is not already on
     * screen, as an SVGA animation or as a plain image.
     */
    private void bindTag(AutoSvgaImageView svgaTag, TagInfo tag) {
        if (tag == null) {
            svgaTag.setVisibility(GONE);
        } else {
            if (null != svgaTag && !svgaTag.isShown()) {
                svgaTag.setVisibility(VISIBLE);
                if (tag.isSvga()) {
                    svgaTag.loadUrl(tag.getTag_url());
                } else {
                    imageLoader.displayImageAsync(tag.getTag_url(), svgaTag);
                }
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * A fling upward by more than 30 pixels, for example from y=200 to y=150, dismisses the card;
     * horizontal travel is ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        float startX = e1.getX();
        float endX = e2.getX();
        float startY = e1.getY();
        float endY = e2.getY();
        if (startY - endY > 30) {
            dismiss();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * onConfirm comes only from the confirm button; onCancel comes from the cancel button or from
     * the exit animation of an unconfirmed card.
     */
    public interface TipCallback {
        void onCancel();

        void onConfirm();
    }
}
