/*
 * Hosts the login screen. It hides the ad, inflates the layout with a transparent status bar and
 * starts the LoginWidget found in it. setUser lets other code hand a User to that widget once it
 * exists.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.module.login.LoginWidget;

import k.i.w.i.m.assemble.R;

public class KiwiLoginActivity extends BaseActivity {


    public LoginWidget loginWidget;

    /**
     * Calls made before onCreateWidget has stored the widget are dropped without effect.
     */
    public void setUser(User user){
        if (loginWidget != null){
            loginWidget.submitUser(user);
        }
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_login);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        loginWidget = this.findViewById(R.id.widget);
        loginWidget.start(this);
        return loginWidget;
    }
}
