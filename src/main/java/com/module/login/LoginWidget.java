/*
 * Login screen widget that plays an intro animation, shows a drifting "recommended" count, and
 * offers phone, WeChat and one-key gateway login. onCreateContent loads the layout, seeds the
 * count and starts a Timer whose background task changes recommendNum and posts a message so
 * refreshHandler redraws the text views. Each login entry point first checks isFallbackLogin; if
 * the agreement is required but unchecked, it opens a LoginTypeDialog, whose listener marks the
 * agreement and re-dispatches. One-key login goes through ELoginManager, whose callbacks toggle
 * rl_container, sync the agreement checkbox into SPManager and hand the token to the presenter off
 * the UI thread. The static helpers only read or write fields for the anonymous callbacks.
 */
package com.module.login;

import listener.ConfirmDialogListener;

import click.NormalClickListener;

import elogin.AuthUIConfigFactory;

import elogin.CustomViewConfig;

import elogin.ELoginCallback;

import elogin.ELoginManager;

import app.login.LoginPresenter;

import app.login.LoginView;

import app.chat.push.WsMessageHandler;

import callback.DownloadCallback;

import svga.SvgaCallback;

import app.threadpool.ThreadManager;

import app.analytics.ApiFacade;

import app.analytics.ServiceFactory;

import wechat.WeChatApi;

import logindialog.LoginTypeDialog;

import app.image.AppBasePresenter;

import app.image.ImagePresenter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.ThirdLoginDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;
import com.app.util.Util;
import com.app.views.LoginBaseWidget;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginWidget extends LoginBaseWidget implements LoginView {
    public ImageView appIcon;
    public Random random;
    public LoginTypeDialog loginDialog;
    public ThirdLoginDialog thirdLoginDialog = null;
    public SVGAImageView guideCheckView;
    public LinearLayout loginTopLayout;
    public TextView recommendNumView;
    public SVGAImageView topSvgaView;
    public TextView recommendNumOverlay;
    public ObjectAnimator iconAnimator;
    /**
     * Placeholder only; onCreateContent replaces it through randomizeRecommendNum before the
     * refresh timer first runs.
     */
    public int recommendNum = 1000;
    public Timer refreshTimer;
    public TimerTask refreshTask;
    public LoginPresenter presenter;
    /**
     * Character index where the number starts in the formatted recommend_num string; the colour
     * and size spans begin here, so the string resource must place the number at this offset.
     */
    public int spanOffset = 4;
    /**
     * A one-shot flag read by the one-key onFailure callback: the first failure only clears it,
     * and a later failure opens phone input instead.
     */
    public boolean eloginRetry = true;
    /**
     * When true, the one-key onFailure callback stops after showing rl_container. It is cleared by
     * onPhoneLogin, loginWithType and the cancellation route.
     */
    public boolean privacyUnchecked = false;
    /**
     * Rebuilt by initCustomViews on each startElogin and passed to ELoginManager.startLogin.
     */
    public List<CustomViewConfig> customViewList;// 自定义布局
    /**
     * Obtained lazily in launchWechatLogin and reused for later WeChat logins.
     */
    public WeChatApi wechatLoginHelper;
    /**
     * 推荐人数刷新消息
     */
    private final static int CONSTANT_RECOMMEND_FLAG = 100;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the widget. The
     * TimerTask runs on the Timer's own thread, so it posts here instead of touching the views
     * directly.
     */
    @SuppressLint("HandlerLeak")
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both views are refreshed on every tick. The overlay stays null until the one-key
            // page's custom view is created, and setRecommendNum skips null views.
            if (msg.what == CONSTANT_RECOMMEND_FLAG) {
                try {
                    setRecommendNum(recommendNumView);
                    setRecommendNum(recommendNumOverlay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Receives the choice made in LoginTypeDialog, which the login methods open when
     * isFallbackLogin is true.
     */
    public LoginTypeDialog.Listener loginTypeListener = new LoginTypeDialog.Listener() {
        @Override
        public void onLoginTypeSelected(String loginType) {
            // Selects the agreement checkbox before dispatching, so the chosen login method runs
            // with the agreement marked.
            markAgreementChecked();
            if (TextUtils.equals("phone", loginType)) {
                loginByPhone();
            } else if (TextUtils.equals("weixin", loginType)) {
                loginByWechat();
            } else if (TextUtils.equals("other_phone", loginType)) {
                loginByOneClick();
            } else if (TextUtils.equals("one_key_login", loginType)) {
                oneKeyLogin();
            }
        }

        @Override
        public void onAgreementRejected(String loginType) {
            // Inside the gateway SDK's own auth activity, no guide animation is shown on this
            // widget.
            Activity atyActivity = presenter.getActivity();
            if (atyActivity != null && atyActivity instanceof LoginAuthActivity) {
                return;
            }
            // getAgreementIcon and getAgreementCheckbox both return agreementCheck. The guide
            // animation plays only when that view is visible.
            if (getAgreementIcon(LoginWidget.this) != null
                    && getAgreementCheckbox(LoginWidget.this).getVisibility() == View.VISIBLE) {
                getGuideCheckView(LoginWidget.this).setAutoPlay(true);
                setPrivacyViewVisibility(LoginWidget.this, getGuideCheckView(LoginWidget.this), View.VISIBLE);
                getGuideCheckView(LoginWidget.this).loadSource("login_uncheck_privacy.svga");
            }
        }
    };
    /**
     * Passed to ThirdLoginDialog in showExitConfirmDialog. Confirm leads to WeChat login, through
     * the type dialog if the agreement is still unchecked, and cancel closes the screen.
     */
    public ConfirmDialogListener privacyDialogListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            if (checkFallbackLogin(LoginWidget.this)) {
                showLoginDialogByType(LoginWidget.this, "weixin");
            } else {
                loginByWechat();
            }
        }

        @Override
        public void cancel(Dialog dialog) {
            finish();
        }
    };
    /**
     * 路由跳转监听
     */
    public DownloadCallback routeListener = new DownloadCallback() {
        // Receives the route URL from the WeChat login flow and picks the next step from it.
        @Override
        public void onResult(String url, com.alibaba.fastjson.JSONObject extras) {
            MLog.i("rowan", "uri:" + url);
            // For the cancellation route, the user is stored under "weixin_user" only for a
            // positive id, and the app then returns to login either way.
            if (TextUtils.equals(url, "app://relieve/cancellation")) {
                int userId = extras.getInteger("user_id");
                User user = (User) extras.get("user");
                setPrivacyUnchecked(LoginWidget.this, false);
                if (userId > 0) {
                    ServiceFactory.userApi().putStorage("weixin_user", user);
                }
                presenter.getRouter().toLogin();
            } else if (TextUtils.equals(url, "app://users/banned")) {
                if (extras.get("tip") instanceof TipPopup) {
                    TipPopup tip = (TipPopup) extras.get("tip");
                    presenter.showBlockDialog(tip.getTitle(), tip.getContent());
                }
            } else {
                // Any other URL is treated as a finished login, so client config is loaded for the
                // presenter's current user.
                User user = presenter.getUser2();
                presenter.loadClientConfig(user);
            }
        }
    };

    public LoginWidget(Context context) {
        super(context);
    }

    public LoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The static accessors from here down let anonymous callbacks reach fields and methods through
     * LoginWidget.this. Each setter returns the value it stored.
     */
    public static boolean checkFallbackLogin(LoginWidget loginWidget) {
        return loginWidget.isFallbackLogin();
    }

    public static LinearLayout getLoginTopLayout(LoginWidget loginWidget) {
        return loginWidget.loginTopLayout;
    }

    public static Random getRandom(LoginWidget loginWidget) {
        return loginWidget.random;
    }

    public static SVGAImageView getGuideCheckView(LoginWidget loginWidget) {
        return loginWidget.guideCheckView;
    }

    public static void setIconVisibility(LoginWidget loginWidget, View view, int visibility) {
        loginWidget.setVisibility(view, visibility);
    }

    public static TextView getRecommendNumOverlay(LoginWidget loginWidget) {
        return loginWidget.recommendNumOverlay;
    }

    public static void showLoginContainerOnError(LoginWidget loginWidget, int id, int visibility) {
        loginWidget.setVisibility(id, visibility);
    }

    public static AnsenTextView getLoginAgreementView(LoginWidget loginWidget) {
        return loginWidget.agreementText;
    }

    public static void stopRefreshTimer(LoginWidget loginWidget) {
        loginWidget.cancelRefreshTimer();
    }

    public static TextView setRecommendNumOverlay(LoginWidget loginWidget, TextView textView) {
        loginWidget.recommendNumOverlay = textView;
        return textView;
    }

    public static void showLoginContainer(LoginWidget loginWidget, int id, int visibility) {
        loginWidget.setVisibility(id, visibility);
    }

    public static void hideLoginContainer(LoginWidget loginWidget, int id, int visibility) {
        loginWidget.setVisibility(id, visibility);
    }

    public static boolean setEloginRetry(LoginWidget loginWidget, boolean retry) {
        loginWidget.eloginRetry = retry;
        return retry;
    }

    public static void markAgreementCheckedByDialog(LoginWidget loginWidget) {
        loginWidget.markAgreementChecked();
    }

    public static TextView getRecommendNumView(LoginWidget loginWidget) {
        return loginWidget.recommendNumView;
    }

    public static void showLoginContainerOnCheck(LoginWidget loginWidget, int id, int visibility) {
        loginWidget.setVisibility(id, visibility);
    }

    /**
     * Also called from the cancellation route with false, so a later one-key failure can retry or
     * redirect again.
     */
    public static boolean setPrivacyUnchecked(LoginWidget loginWidget, boolean unchecked) {
        loginWidget.privacyUnchecked = unchecked;
        return unchecked;
    }

    public static void restartRefreshTimer(LoginWidget loginWidget) {
        loginWidget.startRefreshTimer();
    }

    public static ImageView getAgreementIcon(LoginWidget loginWidget) {
        return loginWidget.agreementCheck;
    }

    public static boolean isEloginRetry(LoginWidget loginWidget) {
        return loginWidget.eloginRetry;
    }

    public static void startPhoneLogin(LoginWidget loginWidget) {
        loginWidget.loginByPhone();
    }

    public static ObjectAnimator setIconAnimator(LoginWidget loginWidget, ObjectAnimator objectAnimator) {
        loginWidget.iconAnimator = objectAnimator;
        return objectAnimator;
    }

    public static void setPrivacyViewVisibility(LoginWidget loginWidget, View view, int visibility) {
        loginWidget.setVisibility(view, visibility);
    }

    /**
     * Renders the current recommendNum into the given view; it has no effect when the view is
     * null.
     */
    public static void applyRecommendNum(LoginWidget loginWidget, TextView textView) {
        loginWidget.setRecommendNum(textView);
    }

    /**
     * Formats the number into recommend_num, then colours and enlarges just its digits. For
     * example, 3015 has 4 digits, so characters 4 to 8 get the pink colour and 16dp size.
     */
    private void setRecommendNum(TextView recommend) {
        if (recommend != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    String.format(getResources().getString(R.string.recommend_num), recommendNum));
            // The span end is computed from the digit count, so longer numbers stay fully
            // highlighted. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is
            // inserted at either edge.
            builder.setSpan(new ForegroundColorSpan(0xffff66bc), spanOffset,
                    spanOffset + String.valueOf(recommendNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(16, true), spanOffset,
                    spanOffset + String.valueOf(recommendNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            recommend.setText(builder);
        }
    }

    public static ObjectAnimator getIconAnimator(LoginWidget loginWidget) {
        return loginWidget.iconAnimator;
    }

    public static boolean isPrivacyUnchecked(LoginWidget loginWidget) {
        return loginWidget.privacyUnchecked;
    }

    public static void hideLoginContainerOnCancel(LoginWidget loginWidget, int id, int visibility) {
        loginWidget.setVisibility(id, visibility);
    }

    public static ImageView getAgreementCheckbox(LoginWidget loginWidget) {
        return loginWidget.agreementCheck;
    }

    public static ImageView getAppIcon(LoginWidget loginWidget) {
        return loginWidget.appIcon;
    }

    /**
     * Called from the Timer thread on each tick; the new value is shown only after refreshHandler
     * handles the posted message.
     */
    public static int addRecommendNumDelta(LoginWidget loginWidget, int delta) {
        loginWidget.recommendNum = loginWidget.recommendNum + delta;
        return loginWidget.recommendNum;
    }

    public static void showLoginDialogByType(LoginWidget loginWidget, String loginType) {
        loginWidget.showLoginDialog(loginType);
    }

    /**
     * Skips login and goes straight to loading client config for an already known user.
     */
    public void submitUser(final User user) {
        presenter.loadClientConfig(user);
    }

    @Override
    public void onLoginSuccess(User user) {
        // Stops the push socket before leaving the login screen.
        WsMessageHandler.getInstance().stopConnection();
        // A redirect to complete_profile sends the user to fill in their profile; any other value
        // opens the main activity.
        if (TextUtils.equals("app://users/complete_profile", user.getRedirect_url())) {
            presenter.getRouter().toCompleteProfile();
        } else {
            // Passes NEW_TASK | CLEAR_TASK through the app host when starting the main activity.
            ApiFacade.getAppHost().startActivityForResult(presenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Runs in both branches, so the login widget always closes after a successful login.
        finish();
    }

    @Override
    public void onPhoneLogin(final String mobile) {
        // Phone login goes ahead only once the privacy policy flag is stored as agreed; otherwise
        // the policy dialog is shown and nothing else happens.
        boolean result = SPManager.getInstance().getBoolean("hasagree_privacy_policy", false);
        if (!result) {
            showPrivacyPolicyDialog();
            return;
        } else {
            privacyUnchecked = false;
        }
        // The number is stored only when non-empty, but the verify page opens either way, with the
        // same value.
        if (!TextUtils.isEmpty(mobile)) {
            ServiceFactory.userApi().putStorage("phone", mobile);
        }
        presenter.getRouter().toPhoneVerify(mobile);
    }

    public final void randomizeRecommendNum() {
        if (random == null) {
            random = new Random();
        }
        // nextInt(2500) returns 0 to 2499, so the result is 2500 to 4999. For example, a draw of
        // 700 gives 3200.
        recommendNum = (2500 + random.nextInt(5000 - 2500));
    }

    @Override
    public void launchWechatLogin() {
        // WeChatApi is fetched once and kept; setForLogin is set on every call before login, so
        // each call runs in login mode.
        if (wechatLoginHelper == null) {
            wechatLoginHelper = WeChatApi.getInstance(getContext());
        }
        wechatLoginHelper.setForLogin(true);
        // The result comes back through routeListener.onResult.
        wechatLoginHelper.login(routeListener);
    }

    /**
     * 根据login type显示对应的登录dialog
     */
    public final void showLoginDialog(String loginType) {
        // Prefers the presenter's activity as the dialog context and falls back to the view's
        // context when none is set.
        Context atyContext = getCurrentActivity();
        if (atyContext == null) {
            atyContext = getContext();
        }
        // A new dialog is created on each call, and the field is replaced by the newest one.
        loginDialog = new LoginTypeDialog(atyContext, "", loginTypeListener);
        loginDialog.setLoginType(loginType);
        loginDialog.show();
    }

    @Override
    public void showExitConfirmDialog() {
        // Created once with privacyDialogListener and reused on later calls.
        if (thirdLoginDialog == null) {
            thirdLoginDialog = new ThirdLoginDialog(getContext(), privacyDialogListener);
        }
        thirdLoginDialog.show();
    }

    /**
     * Selects the local checkbox, saves its state, and also ticks the SDK's checkbox when the
     * gateway auth activity is in front, so both stay in step.
     */
    public final void markAgreementChecked() {
        agreementCheck.setSelected(true);
        SPManager.getInstance().putBoolean("login_agreement_check", agreementCheck.isSelected());
        Activity activity = presenter.getActivity();
        if (activity != null && activity instanceof LoginAuthActivity) {
            // findViewById may return null if the layout lacks this id, so the cast happens only
            // after the null check.
            View authCheckBox = activity.findViewById(R.id.authsdk_checkbox_view);
            if (authCheckBox != null) {
                ((CheckBox) authCheckBox).setChecked(true);
            }
        }
    }

    /**
     * Without the fallback, login is started by a synthetic click on the SDK's own login button.
     * The agreement is marked first, so the SDK sees its checkbox ticked.
     */
    public void oneKeyLogin() {
        if (isFallbackLogin()) {
            showLoginDialog("one_key_login");
        } else {
            // 一键登录
            markAgreementChecked();
            Activity activity = presenter.getActivity();
            if (null != activity) {
                // Returns null unless the current activity holds the SDK login view, in which case
                // no click is made.
                View authLoginView = activity.findViewById(com.app.base.R.id.authsdk_login_view);
                if (null != authLoginView) {
                    authLoginView.performClick();
                }
            }
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // These three entries go through the base class's agreementClickListener rather than
        // calling a login method directly.
        setViewOnClick(R.id.ll_phone_login, agreementClickListener);
        setViewOnClick(R.id.iv_weixin_login, agreementClickListener);
        setViewOnClick(R.id.tv_phone_login, agreementClickListener);
        setViewOnClick(R.id.tv_agreement, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
            }
        });
    }

    @Override
    public void loginWithType(int loginType) {
        // With the agreement required but unchecked, the phone option is offered through the
        // dialog instead.
        if (isFallbackLogin()) {
            showLoginDialog("phone");
            return;
        }
        // When one-key login is available, privacyUnchecked is cleared and a progress indicator is
        // shown; otherwise rl_container is shown and the phone input page opens.
        if (ELoginManager.getInstance().eloginEnabled) {
            privacyUnchecked = false;
            showProgress(true);
            startElogin();
        } else {
            setVisibility(R.id.rl_container, View.VISIBLE);
            getPresenter().getRouter().openInputPhoneLogin();
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return presenter.getActivity();
    }

    /**
     * Safe to call repeatedly, as onCreateContent, onResume and onCustomViewCreated all do. A
     * prior task is cancelled before the new one is scheduled, so only one task updates the count.
     */
    public final void startRefreshTimer() {
        if (refreshTimer == null) {
            // cancelRefreshTimer nulls the Timer, and a cancelled java.util.Timer cannot schedule
            // again, so a fresh one is built here.
            refreshTimer = new Timer();
        }
        if (refreshTimer != null && refreshTask != null) {
            refreshTask.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (refreshHandler != null) {
                    // nextInt(40) - 10 gives a change of -10 to 29 per tick. For example, 3200
                    // plus a draw of 25 becomes 3215.
                    addRecommendNumDelta(LoginWidget.this, getRandom(LoginWidget.this).nextInt(40) - 10);
                    Message msg = new Message();
                    msg.what = CONSTANT_RECOMMEND_FLAG;
                    refreshHandler.sendMessage(msg);
                }
            }
        };
        this.refreshTask = task;
        // The first tick runs at once, with no delay, and then every 5000 ms.
        refreshTimer.schedule(task, 0, 5000);
    }

    @Override
    public void loginByWechat() {
        // Without the fallback, an installed WeChat client is required; otherwise a toast is shown
        // and the method returns.
        if (isFallbackLogin()) {
            showLoginDialog("weixin");
        } else {
            //判断是否安装了微信客户端
            if (!Util.isWeChatAppInstalled(getContext())) {
                showToast(com.app.base.R.string.wechat_no_installed);
                return;
            }
            launchWechatLogin();
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Drives a two-part intro. At frame 0 of the top SVGA, the app icon grows and fades out
        // over 1800 ms; when the single loop finishes, the top layout appears and grows to full
        // size over 300 ms.
        topSvgaView.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Runs only while the top layout is hidden, so the reveal animation plays only
                // once.
                if (getLoginTopLayout(LoginWidget.this) != null && getLoginTopLayout(LoginWidget.this).getVisibility() != View.VISIBLE) {
                    getLoginTopLayout(LoginWidget.this).setVisibility(View.VISIBLE);
                    setIconVisibility(LoginWidget.this, getAppIcon(LoginWidget.this), View.INVISIBLE);
                    // Alpha and both scales move together from 0.70 to 1 in 0.04 steps, so the
                    // layout fades in as it grows.
                    PropertyValuesHolder propertyAlpha0 = PropertyValuesHolder.ofFloat("alpha", 0.70f, 0.74f, 0.78f, 0.82f, 0.86f,
                            0.90f, 0.94f, 0.98f, 1f);
                    PropertyValuesHolder propertyScaleX0 = PropertyValuesHolder.ofFloat("scaleX", 0.70f, 0.74f, 0.78f, 0.82f, 0.86f,
                            0.90f, 0.94f, 0.98f, 1f);
                    PropertyValuesHolder propertyScaleY0 = PropertyValuesHolder.ofFloat("scaleY", 0.70f, 0.74f, 0.78f, 0.82f, 0.86f,
                            0.90f, 0.94f, 0.98f, 1f);
                    setIconAnimator(LoginWidget.this, ObjectAnimator.ofPropertyValuesHolder(
                            getLoginTopLayout(LoginWidget.this), propertyAlpha0, propertyScaleX0, propertyScaleY0));
                    getIconAnimator(LoginWidget.this).setDuration(300);
                    getIconAnimator(LoginWidget.this).start();
                }
            }

            @Override
            public void onStep(int currentFrame, double percentage) {
                // Frame 0 is the SVGA's first frame, so the icon animation starts with the intro.
                if (currentFrame == 0) {
                    // Alpha climbs to 1 and then drops to 0 while scale goes from 0.5 to 1.2, so
                    // the icon swells and vanishes. onFinished then makes the icon INVISIBLE.
                    PropertyValuesHolder propertyAlpha0 = PropertyValuesHolder.ofFloat("alpha", 0.76f, 0.78f, 0.80f,
                            0.82f, 0.84f, 0.86f, 0.88f, 0.90f, 0.92f, 0.94f, 0.96f, 0.98f, 1f, 0.80f, 0.60f, 0.40f, 0.20f, 0f);
                    PropertyValuesHolder propertyScaleX0 = PropertyValuesHolder.ofFloat("scaleX", 0.50f, 0.54f, 0.58f, 0.62f, 0.66f,
                            0.70f, 0.74f, 0.78f, 0.82f, 0.86f, 0.90f, 0.94f, 0.98f, 1f, 1.04f, 1.08f, 1.12f, 1.16f, 1.20f);
                    PropertyValuesHolder propertyScaleY0 = PropertyValuesHolder.ofFloat("scaleY", 0.50f, 0.54f, 0.58f, 0.62f, 0.66f,
                            0.70f, 0.74f, 0.78f, 0.82f, 0.86f, 0.90f, 0.94f, 0.98f, 1f, 1.04f, 1.08f, 1.12f, 1.16f, 1.20f);
                    // The same iconAnimator field is reused, so the frame-0 animator is replaced
                    // when onFinished builds the layout animator.
                    setIconAnimator(LoginWidget.this, ObjectAnimator.ofPropertyValuesHolder(
                            getAppIcon(LoginWidget.this), propertyAlpha0, propertyScaleX0, propertyScaleY0));
                    getIconAnimator(LoginWidget.this).setDuration(1800);
                    getIconAnimator(LoginWidget.this).start();
                }
            }
        });
        // A single loop makes onFinished fire once, after one play.
        topSvgaView.setLoops(1);
        topSvgaView.loadSource("svga_login_start.svga");
    }

    @Override
    public void onCreateContent() {
        // The layout must be loaded before any findViewById below, or the lookups would return
        // null.
        loadLayout(R.layout.widget_login);

        recommendNumView = findViewById(R.id.tv_recommend_num);
        guideCheckView = findViewById(R.id.iv_guide_login_check);
        // Each load of the privacy guide plays once.
        guideCheckView.setLoops(1);
        loginTopLayout = findViewById(R.id.ll_login_top);
        topSvgaView = findViewById(R.id.svga_login_top);
        appIcon = findViewById(R.id.iv_app_icon);
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.getPaint().setFakeBoldText(true);

        // Seeding happens before the timer starts, so the first immediate tick begins from the
        // 2500 to 4999 range.
        randomizeRecommendNum();
        startRefreshTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stopping the timer and dropping queued messages keeps refreshHandler from updating
            // views after destroy.
            cancelRefreshTimer();
            refreshHandler.removeMessages(CONSTANT_RECOMMEND_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Released even if the timer cleanup above throws, since that exception is caught.
        ELoginManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When one-key login is enabled, rl_container is hidden on pause; the SDK callbacks show
        // it again when needed.
        hideProgress();
        if (ELoginManager.getInstance().eloginEnabled) {
            setVisibility(R.id.rl_container, View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the count refresh on resume; startRefreshTimer rebuilds the Timer if it was
        // cancelled.
        startRefreshTimer();
    }

    /**
     * Both fields are nulled so startRefreshTimer knows to create a new Timer and task.
     */
    public final void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // purge drops the cancelled tasks still held in the Timer's queue.
            refreshTimer.purge();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    public void loginByOneClick() {
        // Without the fallback, the phone input page opens directly.
        if (isFallbackLogin()) {
            showLoginDialog("other_phone");
        } else {
            getPresenter().getRouter().openInputPhoneLogin();
        }
    }

    @Override
    public void startElogin() {
        MLog.d("rowan", "gotoElogin");
        setVisibility(R.id.rl_container, View.GONE);
        // The order is init with the app context, then prepare, then setActive, all before
        // startLogin.
        ELoginManager.getInstance().init(RuntimeData.getInstance().getContext());
        ELoginManager.getInstance().prepare();
        ELoginManager.getInstance().setActive(true);
        // Must run before startLogin so customViewList is ready and the old overlay reference is
        // cleared.
        initCustomViews();
        AuthUIConfig.Builder mConfigBuilder = AuthUIConfigFactory.getInstance().createBuilder(getContext());
        // The checkbox is hidden when no agreement check is needed and always starts unticked.
        mConfigBuilder
                .setNumberColor(Color.parseColor("#FF333333")) // 手机号码字体颜色0xFF333333
                .setNumFieldOffsetY_B(237)
                .setLogBtnOffsetY_B(178)
                .setLogBtnHeight(44)
                .setLogBtnBackgroundPath("shape_login_main_color_bg") //登录按钮背景
                .setPrivacyTextSize(12)
                //设置check box未选中状态下的默认图片
                .setUncheckedImgPath("login_checkbox_uncheck_bg")
                //设置check box选中状态下的图片
                .setCheckedImgPath("login_checkbox_checked_bg")
                .setLogoImgPath("")
                .setCheckboxHidden(!needAgreementCheck)
                .setPrivacyState(false) //协议复选框默认是否选中
                .setPrivacyOffsetY_B(10)
                // 协议复选框宽
                .setCheckBoxWidth(35)
                // 协议复选框高
                .setCheckBoxHeight(35)
                .setPageBackgroundPath("dialog_background")
                .setAppPrivacyColor(Color.parseColor("#CCCCCC"), Color.parseColor("#FF0091FF"));
        ELoginManager.getInstance().startLogin(RuntimeData.getInstance().getContext(), mConfigBuilder,
                customViewList, new ELoginCallback() {
                    @Override
                    public void onClickEvent(String eventType, Object bean, PhoneNumberAuthHelper phoneNumberAuthHelper) {
                        // "wechat" and "phone" are the tags given to the custom views in
                        // initCustomViews.
                        if ("wechat".equals(eventType)) {// 微信登录
                            loginByWechat();
                        } else if ("phone".equals(eventType)) {
                            setVisibility(R.id.rl_container, View.GONE);
                            loginByOneClick();
                        } else if ("close".equals(eventType)) {
                            MLog.d("rowan", "关闭一键登录页面");
                        } else if ("700003".equals(eventType)) {
                            if (bean instanceof Boolean) {
                                boolean bChecked = (boolean) bean;
                                getAgreementCheckbox(LoginWidget.this).setSelected(bChecked);
                                SPManager.getInstance().putBoolean("login_agreement_check", bChecked);
                            }
                        } else if (!"700004".equals(eventType) && "700002".equals(eventType)) {
                            MLog.d("rowan", "onClick 一键登录 复选框未勾选");
                            if (null != bean && bean instanceof String) {
                                boolean isChecked = false;
                                try {
                                    JSONObject jsonObject = new JSONObject((String) bean);
                                    isChecked = jsonObject.getBoolean("isChecked");
                                } catch (Exception e) {
                                    MLog.e("login", e.getMessage());
                                }
                                // When true, rl_container is shown and the phone input path is
                                // taken; when false, oneKeyLogin marks the agreement and clicks
                                // the SDK login button.
                                if (isChecked) {
                                    showLoginContainerOnCheck(LoginWidget.this, R.id.rl_container, View.VISIBLE);
                                    loginByOneClick();
                                } else {
                                    oneKeyLogin();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Once the SDK page finishes, the count refresh is stopped and any queued
                        // redraw is dropped.
                        stopRefreshTimer(LoginWidget.this);
                        if (refreshHandler != null) {
                            refreshHandler.removeMessages(CONSTANT_RECOMMEND_FLAG);
                        }
                    }

                    @Override
                    public void onSuccess(final String token) {
                        // Runs the token login on the shared thread pool rather than the callback
                        // thread.
                        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                presenter.loginWithToken(token, "", "aliyun");
                            }
                        });
                    }

                    @Override
                    public void onFailure(String requestToken) {
                        // 发生错误时显示登录界面
                        MLog.e("quill", "elogin " + requestToken);
                        // rl_container is shown on every failure, before the retry and privacy
                        // checks below.
                        showLoginContainerOnError(LoginWidget.this, R.id.rl_container, View.VISIBLE);
                        if (isPrivacyUnchecked(LoginWidget.this)) {
                            return;
                        }
                        // The first failure only uses up the retry flag; a later failure sends the
                        // user to phone input, unless privacyUnchecked stopped earlier.
                        if (isEloginRetry(LoginWidget.this)) {
                            setEloginRetry(LoginWidget.this, false);
                        } else {
                            presenter.getRouter().openInputPhoneLogin();
                        }
                    }

                    @Override
                    public void onGoBack() {
                        MLog.i("login", "onGoBack");
                        showLoginContainer(LoginWidget.this, R.id.rl_container, View.VISIBLE);
                    }

                    @Override
                    public void onCustomViewCreated(View view) {
                        // Points recommendNumOverlay at the count view inside the SDK's custom
                        // layout and restarts the timer, so the overlay is filled at once. A
                        // missing view or a wrong type is logged and ignored.
                        StatusBarHelper.setStatusBarLightMode(presenter.getActivity());
                        try {
                            setRecommendNumOverlay(LoginWidget.this, (TextView) view.findViewById(R.id.tv_recommend_num));
                            restartRefreshTimer(LoginWidget.this);
                        } catch (Exception e) {
                            MLog.d("fenwick", e.toString());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the SDK page hides the container and saves the agreement as
                        // unchecked.
                        hideLoginContainerOnCancel(LoginWidget.this, R.id.rl_container, View.GONE);
                        SPManager.getInstance().putBoolean("login_agreement_check", false);
                    }
                });
    }

    /**
     * Each view id is mapped to the event string that onClickEvent dispatches on; iv_phone_login
     * maps to "phone" and iv_weixin_login to "wechat".
     */
    public final void initCustomViews() {
        customViewList = new ArrayList<>();
        // Cleared until onCustomViewCreated supplies the new page's view, so the handler does not
        // draw into an earlier page's text view.
        recommendNumOverlay = null;
        ArrayMap<Integer, String> viewMap = new ArrayMap<>();
        viewMap.put(R.id.iv_phone_login, "phone");
        viewMap.put(R.id.iv_weixin_login, "wechat");
        customViewList.add(new CustomViewConfig(R.layout.layout_custom_bg, viewMap));
    }

    /**
     * True only when the agreement must be checked and is not. In that case login methods route
     * through LoginTypeDialog instead of starting directly.
     */
    public final boolean isFallbackLogin() {
        return needAgreementCheck && !isAgreementChecked();
    }

    @Override
    public AppBasePresenter getPresenter() {
        // The presenter is created once on first call; methods here that read the presenter field
        // directly depend on it already existing.
        if (presenter == null) {
            presenter = new LoginPresenter(this);
        }
        new ImagePresenter(-1);
        return presenter;
    }

}
