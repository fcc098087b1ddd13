/*
 * Shows a full-screen, non-cancelable dialog that plays a throw-ball animation and shows the
 * title, subtitle, body and optional wait tip from a ThrowBallDialogInfo. Its close button stays
 * disabled until a countdown of the info's close time ends. show builds or restarts that
 * countdown, and dismiss cancels and clears it. Close and wait taps become presenter actions, and
 * the AccountView callbacks post an integer event on EventBus and then dismiss.
 */
package com.app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.svga.SVGAImageView;

import org.greenrobot.eventbus.EventBus;
import click.NormalClickListener;
import app.image.BasePresenter;
import app.image.InteractionPresenter;
import app.view.contract.AccountView;

//扔球弹窗
public class ThrowBallDialog extends BaseDialog implements AccountView {
    public TextView titleView;
    public TextView subtitleView;
    public SVGAImageView svgaView;
    public AnsenImageView closeView;
    public TextView bottomContentView;
    public AnsenTextView waitTipView;
    public InteractionPresenter presenter;
    public CountDownTimer countDownTimer;
    public ThrowBallDialogInfo info;

    public ThrowBallDialog(final Context context, ThrowBallDialogInfo info) {
        super(context, R.style.base_dialog);
        setupView(context, info);
    }

    /**
     * With null info the dialog dismisses itself and leaves every view field null, and a later
     * show() then does nothing.
     */
    public final void setupView(Context context, ThrowBallDialogInfo info) {
        this.setContentView(R.layout.dialog_throw_ball);
        if (info == null) {
            dismiss();
            return;
        }
        this.info = info;
        Window window = getWindow();
        if (window == null) return;
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((WindowManager.LayoutParams) params).gravity = Gravity.CENTER;
        window.setAttributes((WindowManager.LayoutParams) params);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        svgaView = findViewById(R.id.svga);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        closeView = findViewById(R.id.iv_close);
        // Close starts disabled and unselected, and only the countdown's onFinish turns both on.
        closeView.setSelected(false);
        closeView.setEnabled(false);
        bottomContentView = findViewById(R.id.tv_bottom_content);
        waitTipView = findViewById(R.id.tv_back_wait);
        // A null or empty tip hides the view, so its wait action cannot be tapped.
        if (TextUtils.isEmpty(info.getBackend_wait_tip())) {
            waitTipView.setVisibility(View.GONE);
        } else {
            waitTipView.setVisibility(View.VISIBLE);
            waitTipView.setText(info.getBackend_wait_tip());
        }
        titleView.setText(info.getTitle());
        subtitleView.setText(info.getSub_title());
        bottomContentView.setText(info.getContent());
        closeView.setOnClickListener(clickListener);
        waitTipView.setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_close) {
                // Close and wait taps are sent as the action strings "close" and "wait" to the
                // presenter built by getPresenter. Neither tap dismisses the dialog here.
                presenter.performAction("close");
            } else if (v.getId() == R.id.tv_back_wait) {
                presenter.performAction("wait");
            }
        }
    };

    @Override
    public void navigateToLogin() {
        // Posts the integer 20 on the default EventBus for its subscribers, then closes.
        EventBus.getDefault().post(20);
        dismiss();
    }

    @Override
    public void showAccountError(final String errorMessage) {
        // The toast is delayed 300 ms on a Handler bound to the calling thread's looper, so it
        // appears after the dialog has been dismissed below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(errorMessage);
            }
        }, 300);
        EventBus.getDefault().post(21);
        dismiss();
    }

    /**
     * Unregisters the presenter, calls stopAnimation on the animation view and cancels the countdown.
     * Clearing the timer lets the next show() build a new one from the current info.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.unregister();
        }
        if (svgaView != null) {
            svgaView.stopAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Creates one presenter bound to this view on first use and returns the same one
        // afterwards.
        if (presenter == null) {
            presenter = new InteractionPresenter(this);
        }
        return presenter;
    }

    @Override
    public synchronized void show() {
        if (info == null) return;
        super.show();
        // Registers only a presenter that already exists, and dismiss unregisters it.
        if (presenter != null) {
            presenter.register();
        }
        // The animation source is loaded on every show because dismiss stops the animation.
        svgaView.loadSource("throw_ball.svga");
        if (countDownTimer == null) {
            // close_time is in seconds, so a value of 5 gives 5000 ms. The timer ticks each second
            // with onTick doing nothing, and close is enabled after about 5 s.
            int timeMill = info.getClose_time() * 1000;
            countDownTimer = new CountDownTimer(timeMill, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    closeView.setEnabled(true);
                    closeView.setSelected(true);
                }
            };
        } else {
            // This branch runs when show is called again without a dismiss in between. The running
            // countdown is cancelled and then restarted from its full length.
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }
}
