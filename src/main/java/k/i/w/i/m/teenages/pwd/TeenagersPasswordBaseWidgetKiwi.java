/*
 * Runs the teenager-mode password steps on a verification-code input, as a state machine held in
 * the mode of the PasswordParam received as the widget parameter. Each completed code goes through
 * processPassword, which hashes it with MD5. Depending on the mode, it either stores the hash as a
 * temporary value and moves to a confirm step, or compares it with that temporary value or with
 * the hash saved in SPManager under the user id plus "teenages_pwd_key". updateHints redraws the
 * title and tip after each mode change. A successful set or change saves the hash and opens
 * teenager mode; a successful close clears the hash and opens the main page.
 */
package k.i.w.i.m.teenages.pwd;

import app.view.contract.BaseView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.activity.BaseWidget;
import com.app.util.SPManager;
import com.app.util.Util;
import com.jyn.vcview.VerificationCodeView;

import k.i.w.i.m.teenages.R;

import click.NormalClickListener;
import param.PasswordParam;

import app.teenager.ui.TeenagerBaseView;
import app.teenager.ui.TeenagerPresenter;
import app.teenager.ui.TeenagerView;

public class TeenagersPasswordBaseWidgetKiwi extends BaseWidget implements TeenagerView {
    /**
     * Carries the current mode, plus the first-entry hash, between steps. It is set from getParam
     * in onCreateContent.
     */
    public PasswordParam passwordParam;
    public TextView titleView;
    public TextView tipView;
    public TextView noticeView;
    public VerificationCodeView codeView;
    /**
     * Holds the last completed code; processPassword receives the same value directly.
     */
    public String inputCode;
    public TeenagerPresenter presenter;
    public TeenagerBaseView pageView;


    @Override
    public void addViewAction() {

    }

    public TeenagersPasswordBaseWidgetKiwi(@NonNull Context context) {
        super(context);
    }

    public TeenagersPasswordBaseWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TeenagersPasswordBaseWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TeenagerPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TeenagerPresenter(this);
        }
        return presenter;
    }


    private NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
        }
    };

    /**
     * onComplete fires when the full code has been entered and drives the state machine.
     * onTextChange writes each partial entry, with a fixed prefix, into the pwd text view.
     */
    public VerificationCodeView.OnCodeFinishListener codeListener = new VerificationCodeView.OnCodeFinishListener() {
        @Override
        public void onComplete(View view, String s) {
            inputCode = s;
            processPassword(s);
        }

        @Override
        public void onTextChange(View view, String s) {
            TextView et = findViewById(R.id.pwd);
            et.setText("内容"+s);
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.teenagers_password_widget_kiwi);
        // 检查是否接收到参数
        passwordParam = (PasswordParam) getParam();
        // Without a parameter there is no mode to run, so the widget closes before any view is
        // looked up. updateHints and processPassword also return early when the parameter is null.
        if (passwordParam == null) {
            finish();
            return;
        }

        titleView = findViewById(R.id.tv_teenagers_pwd_title);
        tipView = findViewById(R.id.tv_teenagers_pwd_tip);
        noticeView = findViewById(R.id.tv_teenagers_notice);

        EditText et = findViewById(R.id.et_pwd);
        codeView = findViewById(R.id.verificationcodeview);
        codeView.setOnCodeFinishListener(codeListener);
        // The first child of the code view must be an EditText. That field gets focus, and the
        // keyboard is asked to show.
        TeenagersPasswordBaseWidgetKiwi.showSoftInput(getActivity(), (EditText) codeView.getChildAt(0));
        updateHints();
    }


    public void setPwd(String s) {
        // The first entry is done: its hash is kept as the temporary value and the mode moves to
        // confirmation, so the next completed code is compared against it.
        passwordParam.setMode(PasswordParam.MODE_CONFIRM_SET);
        passwordParam.setTempPassword(s);
        codeView.NZ5();
        updateHints();
    }

    @Override
    public void setWidgetView(BaseView baseView) {
        super.setWidgetView(baseView);
        // The host view must be a TeenagerBaseView, or this cast throws.
        pageView = (TeenagerBaseView) baseView;
    }

    //确认设置的新密码
    public void confirmNewPassword(String hashed, String key) {
        // Both sides are MD5 hashes, so equal inputs compare equal. On a match, the hash is saved
        // under key, the presenter marks the password as enabled, teenager mode opens, the widget
        // finishes, and the success toast is posted 500 ms later. On a mismatch the mode stays
        // MODE_CONFIRM_SET, so the user retypes the confirmation.
        if (hashed.equals(passwordParam.getTempPassword())) {
            SPManager.getInstance().putString(key, hashed);
            presenter.setPasswordEnabled(true);
            presenter.getRuntimeData().openTeenagers();
            finish();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("密码设置成功，青少年模式已开启");
                }
            }, 500);
        } else {
            showToast("两次输入的密码不一致");
            codeView.NZ5();
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // Builds the per-user key: user id 42 gives "42teenages_pwd_key". processPassword builds
        // the same key.
        String key = presenter.getUser2().getId() + "teenages_pwd_key";
        TextUtils.isEmpty(SPManager.getInstance().getString(key));


    }

    //更新标题和提示
    public void updateHints() {
        if (passwordParam == null) return;
        //默认情况
        noticeView.setVisibility(View.INVISIBLE);

        // The notice is hidden by default and shown only for MODE_UPDATE. A mode matching no
        // branch leaves the title and tip as they were.
        if (passwordParam.getMode() == PasswordParam.MODE_SET) {
            titleView.setText(R.string.teenagers_pwd_edit);
            tipView.setText(R.string.teenagers_input_pwd);
        } else if (passwordParam.getMode() == PasswordParam.MODE_CONFIRM_SET) {
            titleView.setText(R.string.teenagers_pwd_confirm);
            tipView.setText(R.string.teenagers_input_again);

        } else if (passwordParam.getMode() == PasswordParam.MODE_UPDATE) {
            titleView.setText(R.string.teenagers_pwd_update);
            tipView.setText(R.string.teenagers_input_nowpwd);
            noticeView.setVisibility(View.VISIBLE);
        } else if (passwordParam.getMode() == PasswordParam.MODE_UPDATE_NEW) {
            titleView.setText(R.string.teenagers_pwd_please_input);
            tipView.setText(R.string.teenagers_input_pwd);
        } else if (passwordParam.getMode() == PasswordParam.MODE_CONFIRM_NEW) {
            titleView.setText(R.string.teenagers_pwd_confirm);
            tipView.setText(R.string.teenagers_input_again);
        } else if (passwordParam.getMode() == PasswordParam.MODE_CLOSE) {
            titleView.setText(R.string.teenagers_pwd_input);
            tipView.setText(R.string.teenagers_input_closepwd);
        }
    }

    /**
     * 输入密码后，响应
     *
     * @param code
     */
    public final void processPassword(String code) {
        if (passwordParam == null) return;
        if (codeView == null) return;
        // Empty input only shows a toast; nothing is hashed and the mode does not change.
        if (TextUtils.isEmpty(code)) {
            showToast("密码不能为空");
            return;
        }
        // Only hashes are kept and compared, both for the temporary value and for the saved one.
        String hashed = Util.md5(code);
        String key = presenter.getUser2().getId() + "teenages_pwd_key";

        if (passwordParam.getMode() == PasswordParam.MODE_SET) {
            //输入设置密码
            setPwd(hashed);
        } else if (passwordParam.getMode() == PasswordParam.MODE_CONFIRM_SET) {
            //再次确认设置密码
            confirmNewPassword(hashed, key);
        } else if (passwordParam.getMode() == PasswordParam.MODE_UPDATE) {
            //输入当前密码
            String oldcode = SPManager.getInstance().getString(key);
            // A correct current password moves the flow to MODE_UPDATE_NEW. A wrong one keeps
            // MODE_UPDATE for another try.
            if (hashed.equals(oldcode)) {
                passwordParam.setMode(PasswordParam.MODE_UPDATE_NEW);
                codeView.NZ5();
                updateHints();
            } else {
                showToast("密码错误请重新输入");
                codeView.NZ5();
            }
        } else if (passwordParam.getMode() == PasswordParam.MODE_UPDATE_NEW) {
            //输入新密码
            passwordParam.setMode(PasswordParam.MODE_CONFIRM_NEW);
            // The new password's hash is held as the temporary value, and the next code is checked
            // in MODE_CONFIRM_NEW.
            passwordParam.setTempPassword(hashed);
            codeView.NZ5();
            updateHints();
        } else if (passwordParam.getMode() == PasswordParam.MODE_CONFIRM_NEW) {
            //再次确认新密码
            if (hashed.equals(passwordParam.getTempPassword())) {
                // This matches the confirmNewPassword path except that setPasswordEnabled is not
                // called. The toast again comes 500 ms after finish.
                SPManager.getInstance().putString(key, hashed);
                presenter.getRuntimeData().openTeenagers();
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("密码修改成功");
                    }
                }, 500);
            } else {
                showToast("两次输入的密码不一致");
                codeView.NZ5();
            }
        } else if (passwordParam.getMode() == PasswordParam.MODE_CLOSE) {
            //输入当前密码
            String oldcode = SPManager.getInstance().getString(key);
            // Closing requires the current password. On a match, the saved hash is replaced by an
            // empty string, the password flag is turned off, the main page opens and the widget
            // finishes.
            if (hashed.equals(oldcode)) {
                SPManager.getInstance().putString(key, "");
                codeView.NZ5();
                presenter.setPasswordEnabled(false);
                presenter.getRuntimeData().openMain(true, null, null, null);
                finish();
            } else {
                showToast("密码错误请重新输入");
                codeView.NZ5();
            }
        }
    }

    /**
     * 显示密码键盘
     */
    public static void showSoftInput(Activity context, EditText view) {
        //获取焦点
        view.setFocusable(true);
        // The field is made focusable and focused first. The soft input mode is then set on the
        // whole window, not only on this field.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        //拉起
        context.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


}
