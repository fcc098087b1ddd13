/*
 * Hosts the user detail page. The layout with a UserDetailWidgetBearAuth under id
 * widget_userdetail is set, and the widget is stored and started. Statistics are turned off and
 * the status bar made transparent, and closing the activity first sets a result.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import f.i.w.i.m.userdetail_auth.UserDetailWidgetBearAuth;

import k.i.w.i.m.assemble.R;

public class UserDetailActivityBearAuth extends BaseActivity {
    public UserDetailWidgetBearAuth widget;

    @Override
    public void finish() {
        this.setResultNoFinish();
        super.finish();
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget_userdetail);
        widget.start(this);
        return widget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_detail_bear_auth);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }
}
