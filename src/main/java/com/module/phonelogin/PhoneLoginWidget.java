/*
 * Verification-code login screen for the phone number passed in as the widget's parameter. On
 * start it requests an SMS code and runs a 60-second resend countdown, and the next button hands
 * phone and code to LoginPresenter. The presenter's callbacks (onSendCodeFailed, onSmsCodeSent,
 * onLoginSuccess) reset the button, toast or route onward. The screen also offers WeChat login and
 * a one-key login entry gated by ELoginManager. A java.util.Timer shifts a displayed recommend
 * count every five seconds and posts message 100 to the handler, which redraws it; onDestroy stops
 * the timer and drops pending messages.
 */
package com.module.phonelogin;

import click.NormalClickListener;

import app.image.BasePresenter;

import elogin.ELoginManager;

import app.chat.push.WsMessageHandler;

import callback.DownloadCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.Util;
import com.module.login.R;

import app.login.LoginPresenter;
import app.login.LoginView;

import app.analytics.ApiFacade;

import wechat.WeChatApi;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入验证码界面
 * 微信登录功能
 */
public class PhoneLoginWidget extends BaseWidget implements LoginView {

    public EditText codeEdit;
    public AnsenTextView sendCodeView;
    public LoginPresenter presenter;
    public String phone;
    public CountDownTimer countDownTimer;
    public TextView recommendNumView;
    public SVGAImageView topBgView;
    public WeChatApi wechatHelper;
    public Timer pollTimer;// 轮询定时器
    public TimerTask pollTask;  // 轮询任务
    public Random random;
    /**
     * Starts at 1000, but randomizeRecommendNum replaces it with a value from 2500 to 4999 before
     * the poll task first reads it.
     */
    public int recommendNum = 1000;//推荐值
    public int recommendNumSpanStart = 4;//改变颜色的索引值

    /**
     * Handles message 100 from the poll task; any exception while rebuilding the text is printed
     * and swallowed instead of reaching the looper.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 100://轮询
                    try {
                        setRecommendNum(recommendNumView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default: {
                    break;
                }
            }
        }
    };

    public PhoneLoginWidget(Context context) {
        super(context);
    }

    public PhoneLoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneLoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Both view_top_left and iv_top_back close the screen; iv_login_next needs a non-empty
            // trimmed code, otherwise it shows a toast and sends nothing.
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.iv_login_next) {//下一步
                String smsCode = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    showToast(R.string.verification_code_not_null);
                    return;
                }
                presenter.login(phone, smsCode);
            } else if (v.getId() == R.id.tv_send_verifycode) { //重新获取验证码
                sendCode();
            } else if (v.getId() == R.id.iv_weixin_login) { //微信登录
                loginWithWechat();
            } else if (v.getId() == R.id.iv_onekey_login) { //一键登录
                presenter.getRouter().toLogin();
            } else if (v.getId() == R.id.iv_top_back) {//返回
                finish();
            }
        }
    };

    public TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = codeEdit.getText().toString().trim();
        }
    };

    @Override
    public void onLoginSuccess(User user) {
        WsMessageHandler.getInstance().stopConnection();
        if (TextUtils.equals("app://users/complete_profile", user.getRedirect_url())) {
            presenter.getRouter().toCompleteProfile();
        } else {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            ApiFacade.getAppHost().startActivityForResult(presenter.getMainActivity(), 268468224);
        }
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily on first call; sendCode and the click handlers read the presenter field
        // directly, so they rely on it already being set.
        if (presenter == null) {
            presenter = new LoginPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Order matters: randomizeRecommendNum creates the Random that the poll task reads, and
        // startRecommendNumTimer schedules that task with no delay.
        sendCode();
        randomizeRecommendNum();
        startRecommendNumTimer();
        if (null != topBgView) {
            topBgView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Backward);
            // With clears-after-stop off, a frame stays displayed when playback stops rather than
            // the view being cleared.
            topBgView.setClearsAfterStop(false);
            // 加载svga动画资源
            topBgView.loadSource("phone_login_loop.svga");
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_phone_login);
        // An empty phone closes the screen and returns before any view lookup, so codeEdit and the
        // other view fields stay null; sendCode and addViewAction check codeEdit for that case.
        phone = getParamStr();
        if (TextUtils.isEmpty(phone)) {
            MLog.i("登录手机号为空");
            finish();
            return;
        }
        codeEdit = findViewById(R.id.et_verifiycode);
        sendCodeView = findViewById(R.id.tv_send_verifycode);
        recommendNumView = findViewById(R.id.tv_recommend_num);
        topBgView = findViewById(R.id.svga_top_bg);
        sendCodeView.setSelected(true);

        // The one-key login button and its divider line show only when ELoginManager reports
        // one-key login enabled.
        if (ELoginManager.getInstance().eloginEnabled) {
            setVisibility(R.id.iv_onekey_login, View.VISIBLE);
            setVisibility(R.id.view_line, View.VISIBLE);
        } else {
            setVisibility(R.id.iv_onekey_login, View.GONE);
            setVisibility(R.id.view_line, View.GONE);
        }
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.iv_login_next, clickListener);
        if (codeEdit != null) codeEdit.addTextChangedListener(codeTextWatcher);
        setViewOnClick(sendCodeView, clickListener);
        setViewOnClick(R.id.iv_weixin_login, clickListener);
        setViewOnClick(R.id.iv_onekey_login, clickListener);
        setViewOnClick(R.id.iv_top_back, clickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stopping the poll timer and removing any queued message 100 keeps the task and
            // handler from touching the view after destruction; errors here are printed and
            // ignored.
            stopTimers();
            handler.removeMessages(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startCountDown() {
        // The resend button stays disabled and deselected while counting; onFinish and
        // onSendCodeFailed restore both states and the fetch-again text.
        sendCodeView.setEnabled(false);
        sendCodeView.setSelected(false);

        // Each call creates a new timer. The one a failed request started is cancelled by
        // onSendCodeFailed.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                sendCodeView.setText(R.string.fetch_again);
                sendCodeView.setEnabled(true);
                sendCodeView.setSelected(true);
            }
        };
        countDownTimer.start();
    }

    public void setCountDownText(long millisUntilFinished) {
        // Whole seconds, truncated: 59400 ms left shows as 59s.
        sendCodeView.setText(millisUntilFinished / 1000 + "s");
    }

    public final void sendCode() {
        if (codeEdit == null) return;
        // The countdown starts before the request, so the button is locked while the request is in
        // flight; a failure reported through onSendCodeFailed unlocks it.
        startCountDown();
        presenter.sendVerificationCode(phone);
        codeEdit.requestFocus();
    }

    @Override
    public void onSendCodeFailed() {
        sendCodeView.setText(R.string.fetch_again);
        sendCodeView.setSelected(true);
        sendCodeView.setEnabled(true);
        // 结束上次的计时器
        if (countDownTimer != null) {
            // The running timer is cancelled so its ticks do not write over the reset button.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSmsCodeSent() {
        showToast(R.string.send_verification_code_success);
    }

    public DownloadCallback wechatLoginCallback = new DownloadCallback() {
        @Override
        public void onResult(String url, com.alibaba.fastjson.JSONObject result) {
            // Branches on the returned url: a cancelled account is passed to the app host for
            // recovery, a banned one gets a block dialog, and anything else continues by loading
            // client config for the presenter's user.
            if (TextUtils.equals("app://relieve/cancellation", url)) {//注销账号恢复
                User user = (User) result.get("user");
                ApiFacade.getAppHost().notifyCancellation(user);
            } else if (TextUtils.equals("app://users/banned", url)) {

                // The dialog appears only when the tip entry is a TipPopup; any other value, null
                // included, shows nothing.
                if (result.get("tip") instanceof TipPopup) {
                    TipPopup tip = (TipPopup) result.get("tip");
                    presenter.showBlockDialog(tip.getTitle(), tip.getContent());
                }
            } else {
                User user = presenter.getUser2();
                presenter.loadClientConfig(user);
            }
        }
    };

    /**
     * 开启轮询
     */
    public final void startRecommendNumTimer() {
        // One Timer is reused, and any existing task is cancelled before a new one is scheduled,
        // so only one task changes recommendNum at a time.
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        if ((pollTimer != null) && (pollTask != null)) {
            pollTask.cancel();
        }
        pollTask = new java.util.TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    // Each tick adds a step from -10 to 29: 3000 can become anything from 2990 to
                    // 3029. This runs on the timer thread, and the view is updated from handler
                    // rather than here.
                    recommendNum += (random.nextInt(40) - 10);
                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }
        };
        // The first run is immediate, then it repeats every 5000 ms.
        pollTimer.schedule(pollTask, 0, 5000);
    }

    private void setRecommendNum(TextView recommendNumView) {
        if (recommendNumView != null) {
            // The colour and 16dp size spans both start at recommendNumSpanStart and run for the
            // number's digit count, so 3012 covers characters 4 up to but not including 8; this
            // relies on the formatted string placing the number at that index.
            SpannableStringBuilder sb = new SpannableStringBuilder(String.format(getResources().getString(R.string.recommend_num), recommendNum));
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff66bc);
            sb.setSpan(fcs, recommendNumSpanStart, recommendNumSpanStart + String.valueOf(recommendNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            sb.setSpan(absoluteSizeSpan, recommendNumSpanStart, recommendNumSpanStart + String.valueOf(recommendNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recommendNumView.setText(sb);
        }
    }

    public final void randomizeRecommendNum() {
        if (random == null) {
            random = new Random();
        }
        // 2500 plus 0 to 2499, giving 2500 to 4999.
        recommendNum = 2500 + random.nextInt(2500);
    }

    public final void stopTimers() {
        // A cancelled java.util.Timer cannot take new tasks, so it is nulled here and
        // startRecommendNumTimer builds a fresh one next time.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    private String getSecretNum() {
        if (TextUtils.isEmpty(phone) && phone.length() > 10) {
            return "";
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public void loginWithWechat() {
        // Stops with a toast if WeChat is not installed; otherwise the WeChatApi instance is
        // fetched once, switched to login mode, and its result goes to wechatLoginCallback.
        if (!Util.isWeChatAppInstalled(getContext())) {
            showToast(R.string.wechat_no_installed);
            return;
        }

        if (wechatHelper == null) {
            wechatHelper = WeChatApi.getInstance(getContext());
        }
        wechatHelper.setForLogin(true);
        wechatHelper.login(wechatLoginCallback);
    }
}
