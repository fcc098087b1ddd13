/*
 * Binds a phone number to the account through a widget that reports to a BindMobilePresenter.
 * onCreateContent finds the views and addViewAction attaches the listeners. Clicks check the phone
 * and the code, then ask the presenter to send an SMS code or to bind, and the presenter answers
 * through onSmsSent, onSmsFailed and onMobileBound. A 60-second CountDownTimer held in
 * countDownTimer keeps the send button disabled while it runs; onDestroy and an SMS failure cancel
 * it.
 */
package k.i.w.i.m.bindmobile;

import app.image.BasePresenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;

import app.bindmobile.BindMobileView;
import app.bindmobile.BindMobilePresenter;

import k.i.w.i.m.mysetting.R;
import click.NormalClickListener;

public class BindMobileWidgetKiwi extends BaseWidget implements BindMobileView {
    public EditText phoneInput, verifyCodeInput;
    public TextView sendCodeView;
    public CountDownTimer countDownTimer;

    public BindMobilePresenter presenter;

    public BindMobileWidgetKiwi(Context context) {
        super(context);
    }

    public BindMobileWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindMobileWidgetKiwi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily, at most once. clickListener reads the field directly, so presenter stays
        // null until this method has been called.
        if (this.presenter == null) {
            this.presenter = new BindMobilePresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
    }

    @Override
    public void onCreateContent() {
        // Views are looked up right after the layout loads; addViewAction needs these fields to be
        // set.
        loadLayout(R.layout.widget_bind_mobile_kiwi);
        phoneInput = findViewById(R.id.et_phone);
        verifyCodeInput = findViewById(R.id.et_verifiycode);
        sendCodeView = findViewById(R.id.tv_send_verifycode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further onTick calls, which would otherwise keep writing to
            // sendCodeView after destroy.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Dispatches on view id. The bind and send branches repeat the same phone checks (not empty,
     * exactly 11 characters) before calling the presenter.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.iv_cancel_input) {
                // 取消phone输入
                if (phoneInput != null) {
                    // Clearing the text fires textWatcher, which then hides this clear button.
                    phoneInput.setText("");
                }
            } else if (v.getId() == R.id.tv_bind) {
                // 绑定
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_number_not_null);
                    return;
                }
                // Only the length is checked, after the ends are trimmed: " 13800000000 " passes,
                // while a 10-character entry is rejected.
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }
                String verifycode = verifyCodeInput.getText().toString().trim();
                // Once this check passes, the presenter gets the code first and the phone second.
                if (TextUtils.isEmpty(verifycode)) {
                    showToast(R.string.verification_code_not_null);
                    return;
                }
                // bind account
                presenter.bindMobile(verifycode, phone);
            } else if (v.getId() == R.id.tv_send_verifycode) {
                // 发送验证码
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_number_not_null);
                    return;
                }
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }
                // start count donw
                startCountDown();
                // startCountDown has already disabled the button before this request; if the
                // request fails, onSmsFailed re-enables it.
                presenter.requestSmsCode(phone);

                // Moves the cursor to the code field so the user can type the code next.
                verifyCodeInput.requestFocus();
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Attached to both inputs but always reads the phone field, so typing in the code
            // field re-checks the same phone.
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                sendCodeView.setSelected(false);
            } else {
                // The button is re-enabled here only while no timer object exists. countDownTimer
                // returns to null only in onDestroy, so after any countdown the button is
                // re-enabled by onFinish or onSmsFailed instead.
                if (countDownTimer == null) {
                    sendCodeView.setEnabled(true);
                }
                sendCodeView.setSelected(true);
            }
            // The clear button shows whenever the trimmed phone is not empty.
            setVisibility(R.id.iv_cancel_input, TextUtils.isEmpty(phone) ? GONE : VISIBLE);
        }
    };

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.iv_cancel_input, clickListener);
        setViewOnClick(R.id.tv_bind, clickListener);
        phoneInput.addTextChangedListener(textWatcher);
        verifyCodeInput.addTextChangedListener(textWatcher);
        sendCodeView.setOnClickListener(clickListener);
    }

    @Override
    public void onSmsSent() {
        showToast(R.string.send_verification_code_success);
    }

    @Override
    public void onMobileBound(User user) {
        finish();
    }

    public void setCountDownText(long millseconds) {
        // Integer division drops the remainder, so 45999 ms shows as "45s".
        sendCodeView.setText((millseconds / 1000) + "s");
    }

    public final void startCountDown() {
        sendCodeView.setEnabled(false);
        // 60000 ms in total with a 1000 ms tick interval; each tick writes the remaining whole
        // seconds.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                sendCodeView.setText(R.string.fetch_again);
                sendCodeView.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onSmsFailed() {
        // Restores the button and stops any running countdown; the field keeps the cancelled timer
        // object.
        sendCodeView.setText(R.string.fetch_again);
        sendCodeView.setEnabled(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
