/*
 * Shows a "play again" invite in one of two layouts and reports the outcome to an InviteListener
 * when the dialog closes. Callers set contentMode and the listener, pass the invite to showInvite,
 * then call show. show clears the previous choice and starts a countdown when the invite carries
 * seconds. Every button click and the end of the countdown go through dismiss. dismiss stops the
 * timer and picks the listener call from accepted and contentMode.
 */
package k.i.w.i.m.live.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.LiveFight;

/**
 * Describe: 再来一局
 */

public class InviteAgainDialog extends BaseDialog {

    /**
     * Chooses both the layout and the listener call made on dismiss; set it before showInvite,
     * which reads it.
     */
    public boolean contentMode = false;
    /**
     * Set by the tapped button just before dismiss, and reset to false by show.
     */
    public boolean accepted = false;

    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;
    public TextView acceptButton, refuseButton, responseButton;
    public LiveFight invite;
    public InviteListener listener;

    public CountDownTimer countDownTimer;

    public void setContentMode(boolean contentMode) {
        this.contentMode = contentMode;
    }

    public InviteAgainDialog(Context context) {
        super(context, k.i.w.i.m.live.R.style.base_dialog);
        this.setContentView(k.i.w.i.m.live.R.layout.dialog_live_invite_again);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The back key and outside taps cannot close the dialog, so only the buttons or the
        // countdown reach dismiss.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleView = findViewById(k.i.w.i.m.live.R.id.tv_title);
        contentView = findViewById(k.i.w.i.m.live.R.id.tv_content);
        responseButton = (TextView) findViewById(k.i.w.i.m.live.R.id.tv_response);
        acceptButton = (TextView) findViewById(k.i.w.i.m.live.R.id.tv_accept);
        refuseButton = (TextView) findViewById(k.i.w.i.m.live.R.id.tv_refuse);
        closeButton = findViewById(k.i.w.i.m.live.R.id.iv_close);
        responseButton.setOnClickListener(clickListener);
        acceptButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        refuseButton.setOnClickListener(clickListener);

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Accept and response set accepted to true, refuse and close set it to false, and
            // every click then closes the dialog.
            int id = v.getId();
            if (id == k.i.w.i.m.live.R.id.tv_accept) {
                accepted = true;
            } else if (id == k.i.w.i.m.live.R.id.tv_refuse) {
                accepted = false;
            } else if (id == k.i.w.i.m.live.R.id.tv_response) {
                accepted = true;
            } else if (id == k.i.w.i.m.live.R.id.iv_close) {
                accepted = false;
            }
            dismiss();
        }
    };

    @Override
    public synchronized void dismiss() {
        // The timer is cancelled and cleared first, so no tick or finish fires after the dialog
        // closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Accepted in content mode calls onAccept, and accepted otherwise calls onReject. Not
        // accepted in content mode calls onTimeout, which covers refuse too. Not accepted
        // otherwise calls nothing. Nothing is called unless both the listener and the invite are
        // set.
        if (listener != null && invite != null) {
            if (accepted) {
                if (contentMode) {
                    listener.onAccept(invite);
                } else {
                    listener.onReject(invite);
                }
            } else {
                if (contentMode) {
                    listener.onTimeout(invite);
                }
            }
        }
        super.dismiss();
    }

    /**
     * 显示邀请
     */
    public void showInvite(LiveFight invite) {
        this.invite = invite;
        if (contentMode) {
            titleView.setText(invite.getContent());
            contentView.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            responseButton.setVisibility(View.GONE);
            acceptButton.setVisibility(View.VISIBLE);
            refuseButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("温馨提示");
            contentView.setText(invite.getContent());
            contentView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            responseButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces any running timer, ticking once per second for seconds * 1000 ms; labels show whole
     * seconds by integer division, so 9400 ms shows 9.
     */
    public final void startCountdown(int seconds) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (contentMode) {
                    acceptButton.setText(String.format("接受 (%ds)", millisUntilFinished / 1000));
                } else {
                    responseButton.setText(String.format("再来一局 (%ds)", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Running out of time counts as not accepted.
                accepted = false;
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    public synchronized void show() {
        super.show();
        // Reset after super.show, so a choice from an earlier showing does not carry over.
        accepted = false;
        // A countdown starts only for an invite with a positive number of seconds.
        if (invite != null && invite.getSeconds() > 0) {
            startCountdown(invite.getSeconds());
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    public interface InviteListener {
        void onAccept(LiveFight liveFight);

        void onReject(LiveFight liveFight);

        void onTimeout(LiveFight liveFight);
    }

}
