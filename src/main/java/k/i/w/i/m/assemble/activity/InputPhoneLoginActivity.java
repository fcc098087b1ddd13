/*
 * Hosts the phone-number login page. The layout's InputPhoneLoginWidget is started, stored in a
 * field and returned to the base class, and the status bar is made transparent. setUser forwards
 * an authorized User to the widget through onUserAuthorized.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.module.inputphone.InputPhoneLoginWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 *
 * 录入手机号登录页面
 */
public class InputPhoneLoginActivity extends BaseActivity {
    public InputPhoneLoginWidget widget = null;

    public InputPhoneLoginActivity() {
        // The back listener is created but never attached
        new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                int id = view.getId();
                // Only a click on the view with id view_top_left finishes the activity; any other
                // id is ignored.
                if (id == R.id.view_top_left) {
                    finish();
                }
            }
        };
    }

    public void setUser(User user){
        // If this is called before onCreateWidget assigns the widget, the user is dropped without
        // any effect.
        if(widget != null){
            widget.onUserAuthorized(user);
        }
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_phonelogin);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent,true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
