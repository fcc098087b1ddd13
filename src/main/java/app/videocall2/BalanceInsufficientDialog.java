/*
 * Centered dialog that tells the user their balance is low. It shows recharge text, a seconds
 * countdown and a button that closes the dialog and opens the recharge flow. The constructor
 * builds the view and a CountDownTimer from the heart's seconds but does not start the timer. show
 * starts the timer, and dismiss cancels and clears it. When the countdown ends, the dialog
 * dismisses itself.
 */
package app.videocall2;

import click.NormalClickListener;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.calldialog.R;
import com.app.model.protocol.bean.ReportHeart;
import com.app.dialog.BaseDialog;

import app.analytics.ApiFacade;

public class BalanceInsufficientDialog extends BaseDialog {

    public CountDownTimer countDownTimer;
    public TextView contentText;
    public TextView secondsText;
    public TextView payButton;
    public ReportHeart heart;

    public NormalClickListener clickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_goto_pay) {
                BalanceInsufficientDialog.this.dismiss();
                // The dialog is dismissed first; recharge then opens only if the heart data is
                // present.
                if (heart != null && heart.getRecharge() != null) {
                    ApiFacade.getAppHost().openRecharge(heart.getRecharge());
                }
            }
        }
    };

    public BalanceInsufficientDialog(Context context, ReportHeart heart) {
        super(context, R.style.base_dialog);
        this.heart = heart;
        // Without recharge data, the constructor stops before inflating any layout or creating the
        // timer.
        if (heart == null || heart.getRecharge() == null) {
            dismiss();
            return;
        }
        setContentView(R.layout.dialog_balance_insufficient);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        secondsText = findViewById(R.id.tv_time_second);
        contentText = findViewById(R.id.tv_content);
        payButton = findViewById(R.id.tv_goto_pay);

        secondsText.setText(String.format("%ds", heart.getSeconds()));
        contentText.setText(Html.fromHtml(heart.getRecharge().getContent()));

        payButton.setOnClickListener(clickListener);

        if (countDownTimer == null) {
            // A zero or negative seconds value creates no timer, so the dialog is dismissed
            // instead of counting down.
            if (heart.getSeconds() < 1) {
                dismiss();
                return;
            }
            // Sets the total duration in milliseconds with one-second ticks; for example, 30
            // seconds gives 30000 ms.
            countDownTimer = new CountDownTimer(heart.getSeconds() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (secondsText != null) {
                        // Integer division drops the remainder, so 29999 ms left displays as 29s.
                        secondsText.setText(String.format("%ds", millisUntilFinished / 1000));
                    }
                    // Visibility is set again on every tick: balance-remind mode hides the seconds
                    // text, otherwise countdown mode shows it.
                    if (BalanceInsufficientDialog.this.heart.getRecharge().isDialogBalanceRemind()) {
                        secondsText.setVisibility(View.GONE);
                    } else if (BalanceInsufficientDialog.this.heart.getRecharge().isDialogCountDown()) {
                        secondsText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    if (secondsText != null) {
                        secondsText.setText("0s");
                    }
                    dismiss();
                }
            };
        }
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        // Cancelling and nulling the timer means a later show does not restart it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
