/*
 * Shows an incoming voice or video call invite as a card near the top of the current activity's
 * content view, and reports the user's answer through VoiceDialogPresenter. The expected order is
 * show(), which inflates the layout and attaches the card, then showDialog(), which stores the
 * AgoraDialog, binds the sender's details, slides the card in and arms a one-minute auto-dismiss.
 * Confirm sends accept. Cancel, a tap elsewhere on the card, an upward fling, the timeout and
 * showAgoraError() all reach dismiss(), and its exit animation sends reject unless accepted is
 * already set. When showAgoraDialog() or updateAgoraDialog() is called back, the stored dialog is
 * updated and passed to CallDialogManager, after 300 ms if the RTC channel is joined.
 */
package com.bravatro.kiwi.view;

import app.videocall.CallDialogManager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.app.activity.BaseActivity;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;

import app.rtc.RtcVideoManager;

import app.presenter.view.AgoraView;

import app.presenter.VoiceDialogPresenter;

import app.image.ImagePresenter;

import app.videocall2.VideoChatDialog;

import app.view.contract.ViewHelper;

/**
 * Implements AgoraView so the presenter built with this view can call back into it, and
 * OnGestureListener so the card can detect its own upward fling.
 */
public class VideoTopDialogView extends FrameLayout implements AgoraView, GestureDetector.OnGestureListener {

    private TextView nameText;
    private TextView contentText;
    private TextView remindText;

    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Set to true by scheduleShow and read by release to choose between handing the dialog to
     * CallDialogManager and clearing it.
     */
    private boolean pendingRelease;
    /**
     * True only from the end of the entry animation until the exit animation starts or the card is
     * removed, so isShowing() is false while the card slides in or out.
     */
    private boolean shown = false;
    /**
     * Reset to false by bindDialog for each new invite; either button sets it, and the exit
     * animation reads it to decide whether to send a reject.
     */
    private boolean accepted = false;
    /**
     * The activity's content view, captured in show(); removeFromParent() relies on it, so show()
     * must run before any dismiss.
     */
    private ViewGroup container;
    private VoiceDialogPresenter presenter;
    // message 1 dismisses the dialog once it has been shown for a minute
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismiss();
            }
        }
    };
    /**
     * Set on the whole card in show() and on both buttons in bindDialog. A click anywhere else on
     * the card only dismisses, and because accepted stays false, the exit animation sends the
     * reject.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                // The reject goes out here; accepted is set so dismiss's exit animation does not
                // send a second one.
                if (dialog != null) {
                    // presenter is non-null here because show() calls getPresenter() before the
                    // card becomes clickable.
                    presenter.respond(dialog.getId(),
                            "reject");
                }
                accepted = true;
                if (VideoChatDialog.callController != null) {
                    VideoChatDialog.callController.playCloseSound();
                }
            } else if (v.getId() == R.id.tv_confirm) {
                accepted = true;
                if (dialog != null) {
                    presenter.respond(dialog.getId(),
                            "accept");
                }
            }
            dismiss();
        }

    };
    /**
     * The invite currently shown. showAgoraDialog and updateAgoraDialog change this object in
     * place, so showDialog must have set it first.
     */
    private AgoraDialog dialog;
    /**
     * Set through setSence; in bindDialog the value 3 selects the voice-room reminder.
     */
    private int scene;
    private ImagePresenter imageLoader;
    private GestureDetector gestureDetector;

    public VideoTopDialogView(Context context) {
        this(context, null);
    }

    public VideoTopDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTopDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageLoader = new ImagePresenter(-1);

        // Receives every touch from dispatchTouchEvent and reports gestures to this view's
        // OnGestureListener methods, of which only onFling acts.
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

    private DialogCallback callBack;

    public void setCallBack(DialogCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Because inflate is given this view as root, the layout's children are attached into this
     * view and this view is returned, so v is the card itself. It is added to the content view at
     * full width with 10dp side margins and a 30dp top margin.
     */
    public void show(int resource, AppCompatActivity activity) {
        // Creating the presenter here ensures that both click paths and the exit animation have
        // one to respond through.
        getPresenter();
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
     * With immediate true the card is removed at once, with no animation and no reject. Otherwise
     * the exit animation plays, sends the reject if needed, and removes the card when it ends.
     */
    public void dismissAnimated(boolean immediate) {
        if (handler != null) {
            // Cancels the pending one-minute timeout so that a card already dismissed is not
            // dismissed a second time later.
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
                    // an invite that was not accepted is reported as rejected
                    if (dialog != null && !accepted) {
                        presenter.respond(dialog.getId(),
                                "reject");
                    }

                    // Cleared at the start of the exit so that isShowing() is false while the card
                    // slides out.
                    shown = false;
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

    /**
     * Needs container from show(); shown is cleared here too, which covers the immediate path that
     * skips the exit animation.
     */
    public void removeFromParent() {
        shown = false;
        container.removeView(this);
    }

    /**
     * With a scheduled show and a stored dialog, clears CallDialogManager's interceptor and
     * listener before handing the dialog to showPendingDialog; otherwise it drops both
     * pendingRelease and dialog.
     */
    private void release() {
        if (pendingRelease && dialog != null) {
            CallDialogManager.getInstance().setCallInterceptor(null);
            CallDialogManager.getInstance().setCallListener(null);
            CallDialogManager.getInstance().showPendingDialog(dialog);
        } else {
            pendingRelease = false;
            dialog = null;
        }
    }

    /**
     * Compares ids with TextUtils.equals, which also treats two null ids as equal, and returns
     * whether a dismiss was started, so a caller can tell whether this card held that invite.
     */
    public boolean dismissIfSame(AgoraDialog d) {
        if (d != null && dialog != null && TextUtils.equals(d.getId(), dialog.getId())) {
            dismiss();
            return true;
        }

        return false;
    }

    /**
     * Binds with type 0, so in bindDialog only the RTC scene 2 selects the live-room reminder.
     */
    public void showDialog(AgoraDialog dialog) {
        this.dialog = dialog;
        bindDialog(dialog, 0);
    }

    @Override
    public void showAgoraDialog(AgoraDialog dialog) {
        // A closed invite is left unchanged and nothing is scheduled. Otherwise the incoming
        // action replaces the stored one only when it is non-empty, and the token and channel
        // always replace the stored ones.
        if (this.dialog.isClose()) {
            return;
        }
        if (!TextUtils.isEmpty(dialog.getAction())) {
            this.dialog.setAction(dialog.getAction());
        }

        this.dialog.setToken(dialog.getToken());
        this.dialog.setChannel_no(dialog.getChannel_no());
        // Swaps the stored sender and receiver through a temporary, then marks the dialog as a
        // reverse call before passing it on.
        User sender = this.dialog.getReceiver();
        this.dialog.setReceiver(this.dialog.getSender());
        this.dialog.setSender(sender);
        this.dialog.setReverseCall(true);

        scheduleShow();
    }

    @Override
    public void updateAgoraDialog(AgoraDialog dialog) {
        // The action is forced to accept whatever the incoming dialog holds; the token, channel
        // and guess-support flag are copied from it.
        this.dialog.setAction("accept");
        this.dialog.setToken(dialog.getToken());
        this.dialog.setChannel_no(dialog.getChannel_no());
        this.dialog.setIs_support_guess(dialog.isIs_support_guess());

        scheduleShow();
    }

    /**
     * Looks up the child views on every call, so it must run after show() has inflated the layout
     * into this view.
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
        // Example: with getScene() 1, type 0 and scene 3 the voice-room reminder is set; with
        // scene 0 the reminder is hidden; with getScene() 2 the live-room reminder is set whatever
        // scene is.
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

        // Cleared for each bind so that an answer to an earlier invite does not suppress the
        // reject for this one.
        accepted = false;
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
                // The timeout is armed only once the card has fully slid in, so the minute counts
                // from then.
                handler.sendEmptyMessageDelayed(1, 60 * 1000);
                shown = true; //动画完成后修改show为true
            }
        });
        startAnimation(anim);
    }

    /**
     * A null tag hides the view. Otherwise the tag is loaded only if the view is not already on
     * screen (isShown checks this view and its ancestors), as an SVGA animation or as a plain
     * image.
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

    /**
     * Notifies the callback before release runs. The delay uses a new Handler on the calling
     * thread's looper and applies only while RtcVideoManager reports the channel joined.
     */
    private void scheduleShow() {
        pendingRelease = true;

        if (callBack != null) {
            callBack.onScheduled();
        }

        if (RtcVideoManager.getInstance().isJoined()) { // delay 300ms while joined
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            }, 300);
        } else {
            release();
        }
    }

    @Override
    public void startRequestData() {
        ViewHelper.showRefreshing(this);
    }

    /**
     * The activity-based feedback methods do nothing when the current activity is missing or is
     * not a BaseActivity; the others delegate to ViewHelper with this card.
     */
    @Override
    public void showToast(int resId) {
        AppCompatActivity activity = RuntimeData.getInstance()
                .getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(getContext().getString(resId));
        }
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public void requestDataFail(String error) {
        ViewHelper.showWarning(VideoTopDialogView.this, error);
    }

    @Override
    public void netUnable() {
        ViewHelper.dismissLoading(VideoTopDialogView.this);
    }

    @Override
    public void netUnablePrompt() {
        ViewHelper.showEmptyView(this);
    }

    @Override
    public void showProgress() {
        ViewHelper.onNetUnavailable(VideoTopDialogView.this);
    }

    @Override
    public void showProgress(int type, boolean cancelable,
                             boolean outsideTouchable) {
        AppCompatActivity activity = RuntimeData.getInstance()
                .getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(type, cancelable,
                    outsideTouchable);
        }
    }

    @Override
    public void hideProgress() {
        AppCompatActivity activity = RuntimeData.getInstance()
                .getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }


    @Override
    public void showToast(String text) {
        AppCompatActivity activity = RuntimeData.getInstance()
                .getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(text);
        }
    }

    /**
     * Goes through the animated dismiss, so an invite not yet accepted is also reported as
     * rejected.
     */
    @Override
    public void showAgoraError() {
        dismiss();
    }

    @Override
    public void closeAgora() {

    }

    /**
     * Creates the presenter once, bound to this view as its AgoraView, and returns the same
     * instance afterwards.
     */
    public VoiceDialogPresenter getPresenter() {
        if (presenter == null) {
            presenter = new VoiceDialogPresenter(this);
        }
        return presenter;
    }

    /**
     * Returning true claims the whole touch stream, so the move and up events of a fling keep
     * reaching the gesture detector, while children such as the buttons still get them through
     * super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MLog.i("ansen", "dispatchTouchEvent");

        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Only vertical travel counts, in pixels. A fling from y=200 to y=150 gives 50, which is over
     * 30, so the card dismisses; a downward fling gives a negative difference and is ignored.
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
     * onScheduled fires at the start of every scheduleShow, before release runs either at once or
     * after the 300 ms delay.
     */
    public interface DialogCallback {
        void onScheduled();
    }
}
