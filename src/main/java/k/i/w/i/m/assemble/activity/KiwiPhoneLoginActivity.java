/*
 * Hosts the phone-login screen. onCreateWidget finds the PhoneLoginWidget, keeps it in a field and
 * starts it. setUser later forwards a logged-in User to that same widget. The status bar is set
 * transparent after the base content setup.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.model.protocol.bean.User;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.module.phonelogin.PhoneLoginBaseActivity;
import com.module.phonelogin.PhoneLoginWidget;

import k.i.w.i.m.assemble.R;

/**
 * 手机登录
 */
public class KiwiPhoneLoginActivity extends PhoneLoginBaseActivity {

    /**
     * Stays null until onCreateWidget assigns it, so setUser calls made before then are dropped
     * without effect.
     */
    public PhoneLoginWidget phoneLoginWidget = null;

    public void setUser(User user) {
        if (null != phoneLoginWidget) {
            phoneLoginWidget.onLoginSuccess(user);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_phonelogin);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PhoneLoginWidget phoneLoginWidget = findViewById(R.id.widget_phonelogin);
        this.phoneLoginWidget = phoneLoginWidget;
        phoneLoginWidget.start(this);
        return phoneLoginWidget;
    }
}
