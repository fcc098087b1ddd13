/*
 * Shows a compact call card with the peer's avatar, texts and a countdown, and reports hang-up or
 * answer through a callback. bindDialog stores the dialog and picks the peer by call direction. It
 * then either shows the card and starts the countdown, or hides the card and shows the dialog body
 * as a toast. The countdown ticks once per second, writes the remaining seconds back into the
 * dialog and reports a "timeout" hang-up when it ends. Clicks, dismiss and the end of the
 * countdown each cancel and clear the shared timer.
 */
package com.app.calldialog.view;

import app.image.ImagePresenter;

import click.NormalClickListener;

import app.analytics.ApiFacade;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

public class SmallDialogView extends RelativeLayout {
    public TextView titleText;
    public TextView descText;
    public TextView timeText;
    public TextView fromText;
    public ImageView avatarView;
    public ImageView hangupButton;
    public ImageView answerButton;
    /**
     * Last dialog passed to bindDialog; the click listener and the countdown both read it, and the
     * countdown writes its remaining seconds into it.
     */
    public AgoraDialog dialog;
    public User peer;
    /**
     * Single countdown shared by startCountdown and stopTimer; it is null whenever stopTimer has
     * cleared it.
     */
    public CountDownTimer timer;
    public ImagePresenter imageLoader = null;
    public SmallDialogCallback callBack = null;

    public SmallDialogView(Context context) {
        this(context, null);
    }

    public SmallDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (null == callBack) return;
            // The timer is stopped and the card hidden before the callback runs, so the callback
            // finds the card already gone.
            stopTimer();
            if (id == R.id.iv_hangup) {
                setVisibility(GONE);
                callBack.onHangUp(dialog, "reject");
            } else if (id == R.id.iv_call_answer) {
                setVisibility(GONE);
                callBack.onAnswer(dialog);
            }
        }
    };

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_small_dialog, this, true);
        imageLoader = new ImagePresenter(-1);
        titleText = view.findViewById(R.id.tv_title);
        descText = view.findViewById(R.id.tv_descriptions);
        timeText = view.findViewById(R.id.tv_time);
        fromText = view.findViewById(R.id.from_text);
        avatarView = view.findViewById(R.id.iv_avatar);
        hangupButton = view.findViewById(R.id.iv_hangup);
        answerButton = view.findViewById(R.id.iv_call_answer);
        hangupButton.setOnClickListener(clickListener);
        answerButton.setOnClickListener(clickListener);
    }

    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) {
            this.dialog = null;
            return;
        }
        this.dialog = dialog;
        AgoraDialog.SmallInfo small = dialog.getSmall_info();
        // A missing small info or a status of 0 leaves the view as it was, even though the stored
        // dialog has already been replaced.
        if (small == null || small.getStatus() == 0) {
            return;
        }
        if (dialog.isICall()) {
            //我发出呼叫
            this.peer = dialog.getReceiver();
        } else {
            //我收到呼叫
            this.peer = dialog.getSender();
        }
        if (this.peer == null) return;
        // Only a call shows the card and starts the countdown; the avatar falls back to a default
        // picked by the peer's sex.
        if (dialog.isCall()) {
            setVisibility(VISIBLE);
            startCountdown();
            imageLoader.displayImageWithDefault(peer.getAvatar_url(), avatarView, BaseUtil.getDefaultAvatar(peer.getSex()));
            if (dialog.isAudio()) {
                answerButton.setImageResource(R.mipmap.icon_call_answer_audio);
            } else {
                answerButton.setImageResource(R.mipmap.icon_call_answer_video);
            }
            titleText.setText(small.getTitle());
            descText.setText(small.getDescriptions());
            fromText.setText(small.getFrom_text());
        } else {
            // Otherwise the card is hidden, the timer cleared and the dialog body shown as a
            // toast.
            setVisibility(GONE);
            stopTimer();
            ApiFacade.getAppHost().showToast(dialog.getBody());
        }
    }

    public void startCountdown() {
        // Example: a timeout of 30 builds a 30000 ms timer that shows 30s, 29s and so on, storing
        // each count back into the dialog; a negative timeout becomes 2 seconds.
        if (timer == null) {
            int timeout = dialog.getTimeout();
            if (timeout < 0) {
                timeout = 2;//超时为负时默认2秒
            }
            timer = new CountDownTimer(timeout * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeText.setText((millisUntilFinished / 1000) + "s后未接将自动挂断");
                    dialog.setTimeout((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Without a callback the finished countdown does nothing, and the card stays
                    // visible with its last count.
                    if (callBack != null) {
                        callBack.onHangUp(dialog, "timeout");
                        // After the timeout is reported it is reset to 0, and dismiss hides the
                        // card and clears the timer.
                        dialog.setTimeout(0);
                        dismiss();
                    }
                }
            };
        } else {
            // An existing timer is cancelled and started again at its original length, so a second
            // call restarts the full countdown instead of resuming it.
            timer.cancel();
        }
        timer.start();
    }

    public void dismiss() {
        stopTimer();
        setVisibility(GONE);
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setCallBack(SmallDialogCallback callBack) {
        this.callBack = callBack;
    }

    public interface SmallDialogCallback {

        void onHangUp(AgoraDialog dialog, String reason);//挂断
        void onAnswer(AgoraDialog dialog);//接听
    }
}
