/*
 * Collects a name and ID number and starts a real-name check through ApiClient.startVerify. It
 * handles the result when a new intent arrives whose URI carries queryResult=true. That triggers
 * queryVerifyResult: status 1 shows a pass toast and reloads the state, and status 2 shows a fail
 * toast. The presenter's loaded state arrives in showAuthResult, which stores it in cardInfo so
 * confirmListener can later decide whether confirming the dialog closes the widget.
 */
package k.i.w.i.m.zalrafen;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import realname.RealNameView;
import realname.RealNamePresenter;

import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ZalrafenP;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.util.MLog;

import app.zalrafen.ApiClient;

public class AliRealNameWidgetKiwi extends BaseWidget implements RealNameView{
    public EditText nameInput;
    public EditText idCardInput;
    public RealNamePresenter presenter;
    /**
     * Last result given to showAuthResult; confirmListener reads it, and it is set before any
     * dialog is shown.
     */
    public UploadIdCard cardInfo;

    public AliRealNameWidgetKiwi(Context context) {
        super(context);
    }

    public AliRealNameWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliRealNameWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_commit, clickListener);
        setViewOnClick(R.id.tv_online_service, clickListener);
        idCardInput.addTextChangedListener(idCardTextWatcher);
        findViewById(R.id.iv_idcard_close).setOnClickListener(clickListener);
    }

    @Override
    public void showAuthResult(UploadIdCard uploadIdCard) {
        cardInfo = uploadIdCard;
        // An auth value of -1 shows no dialog; 0 and 1 get the got-it button text, and other
        // values keep the dialog's default text.
        if(uploadIdCard.getAuth() == -1) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(), uploadIdCard.getDescription());
        if(uploadIdCard.getAuth() == 0 || uploadIdCard.getAuth() == 1) {
            dialog.setConfirmText(getString(R.string.got_it));
        }
        dialog.setCallback(confirmListener);
        dialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RealNamePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        if(presenter.isLive()) {
            setText(R.id.tv_realnameauth_introduce, R.string.why_need_realnameauth_introduce_live);
        }else{
            setText(R.id.tv_realnameauth_introduce, R.string.why_need_realnameauth_introduce_nolive);
        }
        presenter.loadInfo();
        presenter.setAuthType("alipay");
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_ali_realname_kiwi);
        getParamStr();
        nameInput = findViewById(R.id.et_name);
        idCardInput = findViewById(R.id.et_idcard);
        setupAuthText();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.i("realName", "onNewIntent code:" + RuntimeData.getInstance().getAppConfig().xCode);
        handleAuthCallback(intent);
    }

    public void handleAuthCallback(Intent intent) {
        // Each missing piece ends the handling quietly: no intent, no data URI, or a queryResult
        // other than the exact string "true", so "TRUE" or an absent parameter is ignored.
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String queryResult = uri.getQueryParameter("queryResult");
        if (!TextUtils.equals(queryResult, "true")) {
            return;
        }

        ApiClient.getInstance().queryVerifyResult(new RequestDataCallback<ZalrafenP>() {
            @Override
            public void dataCallback(ZalrafenP zalrafenP) {
                // Both the presenter's check of the response and its success flag must pass; a
                // status other than 1 or 2 then shows nothing.
                if (presenter.checkCallbackData(zalrafenP, false) && zalrafenP.isSuccess()) {
                    if (zalrafenP.getStatus() == 1) {
                        // The pass toast is posted 300 ms later rather than shown at once.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("认证通过");
                            }
                        }, 300);
                        // After a pass the verification state is loaded again and shown.
                        presenter.loadInfo();
                    } else if (zalrafenP.getStatus() == 2) {
                        showToast("认证未通过");
                    }
                }
            }
        });
    }

    /**
     * 设置认证页面的文案
     * */
    public void setupAuthText(){
        MLog.i("realname", " authType: AliRealNameWidget");
        // The help text is a resource string parsed as HTML before being set.
        setText(R.id.tv_online_service, Html.fromHtml(getString(R.string.had_problem_to_auth)));
        setText(R.id.tv_commit, R.string.auth_submit);
    }

    public TextWatcher idCardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is visible only while the ID field has text; tapping the icon sets
            // the text to empty, which runs this again and hides the icon.
            if (TextUtils.isEmpty(s)) {
                setVisibility(R.id.iv_idcard_close, View.GONE);
            } else {
                setVisibility(R.id.iv_idcard_close, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // One listener serves three views, told apart by id: submit, online help, which routes
            // to the real-name auth screen with "normal_verify", and the clear icon.
            if (v.getId() == R.id.tv_commit) {
                submitAuth();
            } else if (v.getId() == R.id.tv_online_service) {
                presenter.getRouter().showRealNameAuth("normal_verify");
            } else if (v.getId() == R.id.iv_idcard_close) {
                idCardInput.setText("");
            }
        }
    };

    /**
     * 提交支付宝认证
     */
    public void submitAuth() {
        // Validation stops at the first failure, each with its own toast: blank name, blank ID,
        // then a trimmed ID shorter than 15 characters, so 14 characters are rejected while 15 or
        // 18 pass.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())){
            showToast(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(idCardInput.getText().toString().trim())){
            showToast(R.string.please_input_id_number);
            return;
        }
        if (idCardInput.getText().toString().trim().length() < 15) {
            showToast(R.string.id_number_is_wrong);
            return;
        }
        MLog.i("realname", "支付宝认证");
        // The progress shown here is hidden only in the callback, after the superclass
        // dataCallback has run.
        showProgress(true);
        ApiClient.getInstance().startVerify(nameInput.getText().toString().trim(), idCardInput.getText().toString().trim(),
                new RequestDataCallback<ZalrafenP>() {
                    @Override
                    public void dataCallback(ZalrafenP zalrafenP) {
                        super.dataCallback(zalrafenP);
                        hideProgress();
                    }
                });
    }

    public ConfirmDialogListener confirmListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            // Confirming closes the widget only for auth 0 or 1, the same cases that got the
            // got-it button; for other values the widget stays open.
            if(cardInfo.getAuth() == 0 || cardInfo.getAuth() == 1) {
                finish();
            }
        }
    };
}
