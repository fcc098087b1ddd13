package logindialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.module.login.R;

/**
 * 未勾选用户协议时点了某种登录方式: 请用户同意协议, 同意后继续该登录方式
 */
public class LoginTypeDialog extends BaseDialog {

    public interface Listener {
        void onLoginTypeSelected(String loginType);

        void onAgreementRejected(String loginType);
    }

    public Listener listener;
    public String loginType = "";

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_confirm) {
                listener.onLoginTypeSelected(loginType);
            } else if (view.getId() == R.id.tv_cancel) {
                listener.onAgreementRejected(loginType);
            }
        }
    };

    public LoginTypeDialog(Context context, String title, Listener listener) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_login_type);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
