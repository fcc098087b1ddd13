/*
 * Base for login screens that puts every login path behind consent to the user agreement and
 * privacy policy. Each entry point (phone, one-click, WeChat) first checks whether the privacy
 * dialog has ever been accepted. When needAgreementCheck is set, it also checks whether the
 * agreement box is ticked. Failing either check shows the privacy dialog, and in the tick case the
 * attempted path is recorded in pendingLoginType. Accepting the dialog runs
 * handleAgreementAccepted, which records consent, ticks the box and replays the recorded path,
 * which now passes its checks. Subclasses supply the activity, presenter, WeChat launch and
 * startElogin.
 */
package com.app.views;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.analytics.ApiFacade;

import app.threadpool.ThreadManager;

import app.image.AppBasePresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.base.R;
import com.app.dialog.PrivacyPolicyDialog;
import com.app.dialog.ThirdLoginDialog;
import com.app.model.RuntimeData;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;

/**
 * @DESC: 登录View的基础类
 */
public  abstract class LoginBaseWidget extends BaseWidget {
    //一些UI控件
    public AnsenTextView agreementText;
    /**
     * Tick box whose selected state mirrors the login_agreement_check flag stored through
     * SPManager; it is null when the layout has no iv_agreement view.
     */
    public ImageView agreementCheck;
    //是否需要用户同意按钮
    public boolean needAgreementCheck = false;
    // 当前登录类型，比如微信，手机号，一键
    public int pendingLoginType;
    /**
     * Holds the exit-confirm ThirdLoginDialog, created on first use and reused afterwards.
     */
    public ThirdLoginDialog privacyDialog = null;

    public abstract Activity getCurrentActivity();

    @Override
    public abstract AppBasePresenter getPresenter();

    public LoginBaseWidget(Context context) {
        super(context);
    }

    public LoginBaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginBaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shared click handler: the tick box and agreement text both flip the tick and store the new
     * state, the phone entries go to loginByPhone and the WeChat icon to loginByWechat.
     */
    public NormalClickListener agreementClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_agreement || v.getId() == R.id.tv_agreement) {
                if (agreementCheck != null) {
                    agreementCheck.setSelected(!agreementCheck.isSelected());
                    SPManager.getInstance().putBoolean("login_agreement_check", agreementCheck.isSelected());
                }
            } else if (v.getId() == R.id.ll_phone_login || v.getId() == R.id.tv_phone_login) {
                loginByPhone();
            } else if (v.getId() == R.id.iv_weixin_login) {
                loginByWechat();
            }
        }
    };
    /**
     * Listener for the exit-confirm dialog: cancelling closes the screen, while confirming tries
     * WeChat login instead.
     */
    public ConfirmDialogListener dialogListener = new ConfirmDialogListener() {
        @Override
        public void cancel(Dialog dialog) {
            finish();
        }

        @Override
        public void confirm(Dialog dialog) {
            loginByWechat();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Restores the tick from storage on each resume, so it reflects the stored flag, which
        // loginWithType clears when a login starts.
        setSelected(agreementCheck, isAgreementChecked());
    }

    //查看用户协议
    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // Type 1 opens the user agreement; privacySpan passes 2 for the privacy policy.
            ApiFacade.getAppHost().openAgreement(1);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn without underline; their colour comes from the ForegroundColorSpan
            // set in addViewAction.
            ds.setUnderlineText(false);
        }
    };
    //查看隐私协议
    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            ApiFacade.getAppHost().openAgreement(2);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };


    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(agreementCheck, agreementClickListener);
        setViewOnClick(agreementText, agreementClickListener);
        int stringId = R.string.login_express_agreement;
        // When a tick is required, the text variant that mentions it is used and the box is made
        // visible.
        if (needAgreementCheck) {
            stringId = R.string.login_express_agreement_need_check;
            setVisibility(agreementCheck, View.VISIBLE);
        }
        SpannableString spanStr = new SpannableString(getString(stringId));
        // The first 《…》 pair, brackets included (end index + 1), becomes the user-agreement link
        // and the last pair the privacy link. In "x《A》y《B》" the spans cover [1,4) and [5,8). The
        // string must contain the brackets, since a -1 from indexOf makes setSpan throw, and with
        // a single pair both links cover the same range.
        spanStr.setSpan(userAgreementSpan, spanStr.toString().indexOf("《"), spanStr.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0091FF")), spanStr.toString().indexOf("《"), spanStr.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(privacySpan, spanStr.toString().lastIndexOf("《"), spanStr.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0091FF")), spanStr.toString().lastIndexOf("《"), spanStr.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 此处必须使用包含的MovementMethod，才会使spanText中的样式和点击事件生效
        if (agreementText != null) {
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(spanStr);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when WeChat is installed, showing the exit dialog whose confirm
        // button tries WeChat login; otherwise default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MLog.d("ansen", "点击了返回按钮");
            if (Util.isWeChatAppInstalled(getContext())) {
                showExitConfirmDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadLayout(int layoutId) {
        super.loadLayout(layoutId);
        // The cast requires tv_agreement to be an AnsenTextView in the loaded layout.
        agreementText = (AnsenTextView) findViewById(R.id.tv_agreement);
        if (agreementText != null) {
            agreementText.setHighlightColor(0);//去掉点击后背景色
        }
        agreementCheck = (ImageView) findViewById(R.id.iv_agreement);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Turns the tick requirement on; first-time users then see the privacy dialog, while
        // returning ones go straight to startElogin.
        needAgreementCheck = true;
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            //显示
            showPrivacyPolicyDialog();//弹出隐私协议
        } else {
            startElogin();
            MLog.d("ansen", "onAfterCreate gotoElogin");
        }
    }

    //由子类实现启动登录
    public void startElogin() {

    }

    //点击了微信登录
    public void loginByWechat() {
        // Checks run in order: first-ever consent, then the tick box, then whether WeChat is
        // installed; only the tick-box case records pending type 3 for replay.
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            //显示
            showPrivacyPolicyDialog();//弹出隐私协议
        } else {
            if (needAgreementCheck && !isAgreementChecked()) {
                showPrivacyPolicyDialog();//弹出隐私协议
                pendingLoginType = 3;
            } else if (!Util.isWeChatAppInstalled(getContext())) {
                showToast(R.string.wechat_no_installed);
            } else {
                launchWechatLogin();
            }
        }
    }

    public abstract void launchWechatLogin();

    public void loginByPhone() {
        // Phone login goes through the generic gate as type 1.
        loginWithType(1);
    }

    //点击了一键登录
    public void loginByOneClick() {
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            //显示
            showPrivacyPolicyDialog();//弹出隐私协议
        } else {
            if (needAgreementCheck && !isAgreementChecked()) {
                showPrivacyPolicyDialog();//弹出隐私协议
                pendingLoginType = 2;
            } else {
                // One-click login is started through the runtime data of the subclass's presenter.
                getPresenter().getRuntimeData().startOneClickLogin();
            }

        }
    }

    public boolean isAgreementChecked() {
        // Defaults to false when nothing has been stored yet.
        return SPManager.getInstance().getBoolean("login_agreement_check", false);
    }

    public void loginWithType(int loginType) {
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            //显示
            showPrivacyPolicyDialog();//弹出隐私协议
            MLog.d("zalbert", "onPhoneLogin - hasAgree = false -->return");
        } else {
            if (needAgreementCheck && !isAgreementChecked()) {
                showPrivacyPolicyDialog();//弹出隐私协议
                pendingLoginType = loginType;
            } else {
                // Unlike the other paths, a pass here shows progress and clears the stored tick
                // before startElogin, so the next resume shows the box unticked.
                showProgress(true);
                SPManager.getInstance().putBoolean("login_agreement_check", false);
                startElogin();
            }

        }
    }

    public void showExitConfirmDialog() {
        // Created once and reused on later back presses.
        if (privacyDialog == null)
            privacyDialog = new ThirdLoginDialog(getContext(), dialogListener);
        privacyDialog.show();
    }

    /**
     * 弹出隐私协议提示框
     */
    public void showPrivacyPolicyDialog() {
        MLog.d("zalbert", "showPrivacyPolicyDialog");
        Activity act = getActivity();
        //弹出隐私弹框处理的activity
        Activity processActivity = getCurrentActivity();
        // Falls back to the widget's own activity when the current one is missing or not
        // usable.
        if (processActivity == null || !Util.isActivityUseable(processActivity)) {//如果活动不可用就是用Activity
            processActivity = act;
        }
        if (processActivity == null || !Util.isActivityUseable(processActivity)) {
            return;
        }
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(processActivity);
        dialog.setListener(new PrivacyPolicyDialog.PolicyListener() {
            @Override
            public void onConfirm() {
                // Acceptance is applied to the current activity, not necessarily the one that
                // showed the dialog; cancelling does nothing and leaves pendingLoginType as it
                // was.
                handleAgreementAccepted(getCurrentActivity());
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /*点击隐私或协议同意后执行的逻辑*/
    public final void handleAgreementAccepted(Activity act) {
        // On first acceptance the tick is cleared and the subclass login starts before the flag is
        // recorded, so later acceptances skip this block.
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            SPManager.getInstance().putBoolean("login_agreement_check", false);
            startElogin();
        }
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        // With no recorded attempt (0, the field's initial value) nothing is replayed.
        if (pendingLoginType <= 0) {
            return;
        }

        // Ticks the box and stores it so the replayed path passes its tick check; agreementCheck
        // must be non-null here.
        agreementCheck.setSelected(true);
        SPManager.getInstance().putBoolean("login_agreement_check", agreementCheck.isSelected());

        if (act != null) {
            //处理一键登录选项框
            View authsdkCheckBox = act.findViewById(R.id.authsdk_checkbox_view);
            if (authsdkCheckBox != null) {
                //选中
                ((CheckBox) authsdkCheckBox).setChecked(true);
            }
        }
        // Replays the recorded path: 1 phone, 2 one-click, 3 WeChat, 4 taps the authsdk login
        // button in the given activity. For example, a WeChat tap with the box unticked stored 3,
        // so loginByWechat runs again and now reaches the installed check.
        if (pendingLoginType == 1) {
            loginByPhone();
        } else if (pendingLoginType == 2) {
            loginByOneClick();
        } else if (pendingLoginType == 3) {
            loginByWechat();
        } else if (pendingLoginType == 4 && act != null) {
            View view = act.findViewById(R.id.authsdk_login_view);
            if (view != null) {
                view.performClick();
            }
        }
    }


    //处理一下授权界面的间距
    public void adjustAuthsdkLayout() {
        // Runs once after 500 ms: sets the second child's top margin of the protocol view to 10
        // dp, clears its left and bottom margins, and pads the checkbox 16 dp from the top.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    View protocolView = getCurrentActivity().findViewById(R.id.authsdk_protocol_view);
                    MLog.d("ansen", "authsdkProtocolView:" + protocolView);
                    if (protocolView != null) {
                        RelativeLayout parentView = (RelativeLayout) protocolView;
                        // Expects the protocol view to be a RelativeLayout with at least two
                        // children; a null current activity, a missing child or a cast failure
                        // lands in the catch and is printed rather than propagated.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentView.getChildAt(1).getLayoutParams();
                        params.topMargin = DisplayHelper.dp2px(10);
                        params.leftMargin = 0;
                        params.bottomMargin = 0;

                    }
                    View checkBoxView = getCurrentActivity().findViewById(R.id.authsdk_checkbox_view);
                    if (checkBoxView != null) {
                        checkBoxView.setPadding(0, DisplayHelper.dp2px(16), 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


}
