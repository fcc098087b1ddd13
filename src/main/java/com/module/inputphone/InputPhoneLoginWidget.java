/*
 * Login screen for entering a phone number, which also offers WeChat login and shows a one-key
 * login entry only when ELoginManager's flag is set. onCreateContent binds the views, and
 * addViewAction attaches the shared click listener and the text watcher. onAfterCreate seeds a
 * random recommendation count and starts a timer. Each timer tick changes recommendNum on the
 * timer thread and posts message 100 to uiHandler, which redraws the styled text on the handler's
 * thread; onDestroy cancels the timer and drops queued messages. A submitted number goes to the
 * presenter's runtime data after the length checks, and onUserAuthorized stops the socket
 * connection before navigating away.
 */
package com.module.inputphone;

import click.NormalClickListener;

import app.image.BasePresenter;

import callback.DownloadCallback;

import elogin.ELoginManager;

import app.auth.config.AuthConfigLoader;
import app.auth.config.AuthConfigView;

import app.chat.push.WsMessageHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.Util;
import com.module.login.R;

import app.analytics.ApiFacade;

import wechat.WeChatApi;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入手机号
 */
public class InputPhoneLoginWidget extends BaseWidget implements AuthConfigView {

    public WeChatApi weChatApi;
    public EditText phoneInput;
    public ImageView clearInputView;

    // 推荐人数
    public TextView recommendNumView;
    public SVGAImageView topBgView;

    /**
     * Default value only; randomizeRecommendNum overwrites it in onAfterCreate before the timer's
     * first tick.
     */
    public int recommendNum = 1000;
    /**
     * Character offset in the formatted recommend_num string where the number begins, so it must
     * match that string resource's layout.
     */
    public int spanStart = 4;

    /**
     * Created lazily by getPresenter; the click and callback paths dereference it without a null
     * check.
     */
    public AuthConfigLoader loginPresenter;

    public Random random;

    // 定时修改推荐人数
    public Timer recommendTimer;
    public TimerTask recommendTask;

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                try {
                    setRecommendNum(recommendNumView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public InputPhoneLoginWidget(Context context) {
        super(context);
    }

    public InputPhoneLoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputPhoneLoginWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Must come before startRecommendTimer, because the timer task calls random, which is
        // created here.
        randomizeRecommendNum();
        startRecommendTimer();   // 开启定时自动修改推荐人数
        if (topBgView != null) {
            topBgView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Backward);
            topBgView.setClearsAfterStop(false);
            topBgView.loadSource("phone_login_loop.svga");
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_input_phone);
        phoneInput = findViewById(R.id.et_phone);
        clearInputView = findViewById(R.id.iv_cancel_input);
        recommendNumView = findViewById(R.id.tv_recommend_num);
        topBgView = findViewById(R.id.svga_top_bg);
        if (ELoginManager.getInstance().eloginEnabled) {
            setVisibility(R.id.iv_onekey_login, VISIBLE);
            setVisibility(R.id.view_line, VISIBLE);
        } else {
            setVisibility(R.id.iv_onekey_login, GONE);
            setVisibility(R.id.view_line, GONE);
        }
    }

    public void startWeChatLogin() {
        if (!Util.isWeChatAppInstalled(getContext())) {
            showToast(R.string.wechat_no_installed);
            return;
        }

        if (weChatApi == null) {
            weChatApi = WeChatApi.getInstance(getContext());
        }
        weChatApi.setForLogin(true);
        weChatApi.login(redirectListener);
    }

    @Override
    public void onUserAuthorized(User mUser) {
        // The socket connection is stopped before either navigation branch runs.
        WsMessageHandler.getInstance().stopConnection();
        // The profile-completion redirect opens that step. Any other URL starts the main activity
        // with new-task and clear-task flags, which removes the login stack. finish then closes
        // this widget in both cases.
        if (TextUtils.equals("app://users/complete_profile", mUser.getRedirect_url())) {
            loginPresenter.getRuntimeData().toCompleteProfile();
        } else {
            ApiFacade.getAppHost().startActivityForResult(loginPresenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        finish();
    }

    @Override
    public void addViewAction() {
        clearInputView.setOnClickListener(clickListener);
        setViewOnClick(R.id.iv_login_next, clickListener);
        setViewOnClick(R.id.iv_onekey_login, clickListener);
        setViewOnClick(R.id.iv_top_back, clickListener);
        phoneInput.addTextChangedListener(phoneTextWatcher);
        setViewOnClick(R.id.iv_weixin_login, clickListener);
    }

    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s, and trims it first, so whitespace-only input counts
            // as empty and hides the clear button.
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                clearInputView.setVisibility(GONE);
            } else {
                clearInputView.setVisibility(VISIBLE);
            }
        }
    };

    /**
     * 随机化推荐人数
     */
    public final void randomizeRecommendNum() {
        if (random == null) {
            random = new Random();
        }
        // nextInt(2500) yields 0..2499, so the count starts in the range 2500..4999.
        recommendNum = random.nextInt(2500) + 2500;
    }

    /**
     * 设置文字
     */
    private void setRecommendNum(TextView textView) {
        if (textView != null) {
            // For example, a count of 3120 has 4 digits, so characters 4 to 8 of the text get the
            // pink colour and a 16dp size, since the second argument of AbsoluteSizeSpan marks the
            // size as dip.
            String textContent = String.format(getResources().getString(R.string.recommend_num), recommendNum);
            SpannableStringBuilder ssb = new SpannableStringBuilder(textContent);
            ssb.setSpan(new ForegroundColorSpan(0xFFFF66BC),
                    spanStart,
                    spanStart + String.valueOf(recommendNum).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(16, true),
                    spanStart,
                    spanStart + String.valueOf(recommendNum).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ssb);
        }
    }

    public final void startRecommendTimer() {
        if (recommendTimer == null) {
            recommendTimer = new Timer();
        }
        // On a repeated call the old task is cancelled and the existing Timer is reused, so only
        // one task keeps rescheduling.
        if (recommendTimer != null && recommendTask != null) {
            recommendTask.cancel();
        }
        recommendTask = new TimerTask() {
            @Override
            public void run() {
                if (uiHandler != null) {
                    // Runs on the timer thread. nextInt(40) - 10 adds -10..29 per tick, so the
                    // count drifts upward by about 9.5 every five seconds.
                    recommendNum += random.nextInt(40) - 10;
                    Message message = new Message();
                    message.what = 100;
                    uiHandler.sendMessage(message);
                }
            }
        };

        // No initial delay, then a tick every 5000 ms.
        recommendTimer.schedule(recommendTask, 0, 5000);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int mId = view.getId();
            if (view.getId() == R.id.view_top_left) {
                finish();
            } else if (mId == R.id.iv_cancel_input) {
                if (phoneInput != null) {
                    phoneInput.setText("");
                }
            } else if (view.getId() == R.id.iv_login_next) {
                // trim only strips the ends, so only emptiness and a length of exactly 11
                // characters are checked. For example, "12345678901" passes, while the same digits
                // with an inner space are 12 characters and are rejected.
                String phoneStr = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    showToast(R.string.phone_number_not_null);
                    return;
                }
                if (phoneStr.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }
                loginPresenter.getRuntimeData().toPhoneVerify(phoneStr);
            } else if (view.getId() == R.id.iv_weixin_login) {
                startWeChatLogin();
            } else if (view.getId() == R.id.iv_onekey_login || view.getId() == R.id.iv_top_back) {
                finish();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if (loginPresenter == null) {
            // Lazy creation makes later calls return the same loader.
            loginPresenter = new AuthConfigLoader(this);
        }
        return loginPresenter;
    }

    public final void stopRecommendTimer() {
        if (recommendTimer != null) {
            // cancel stops future ticks and purge removes cancelled tasks from the queue. Clearing
            // the field makes a later startRecommendTimer create a fresh Timer, because a
            // cancelled Timer cannot schedule again.
            recommendTimer.cancel();
            recommendTimer.purge();
            recommendTimer = null;
        }
        if (recommendTask != null) {
            recommendTask.cancel();
            recommendTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopRecommendTimer();
            // Removes ticks already queued so the handler does not redraw text after the widget is
            // destroyed.
            uiHandler.removeMessages(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadCallback redirectListener = new DownloadCallback() {
        @Override
        public void onResult(String url, com.alibaba.fastjson.JSONObject result) {
            // Three outcomes: cancellation notifies the app host with the returned user, and a ban
            // shows the block dialog. Any other URL is treated as a normal login and passes the
            // presenter's current user to fetchClientConfig.
            if (TextUtils.equals(url, "app://relieve/cancellation")) {
                User peerUser = (User) result.get("user");
                ApiFacade.getAppHost().notifyCancellation(peerUser);
            } else if (TextUtils.equals(url, "app://users/banned")) {
                // The instanceof check skips the dialog when the tip is missing or has another
                // type.
                if (result.get("tip") instanceof TipPopup) {
                    TipPopup tip = (TipPopup) result.get("tip");
                    loginPresenter.showBlockLoginDialog(tip.getTitle(), tip.getContent());
                }
            } else {
                User user = loginPresenter.getUser2();
                loginPresenter.fetchClientConfig(user);
            }
        }
    };
}
