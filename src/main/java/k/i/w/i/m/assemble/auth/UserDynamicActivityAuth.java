/*
 * Hosts the 用户动态 page in its auth variant. activity_user_dynamic_auth is set, and the
 * UserDynamicWidgetAuth with id widget is found, stored and started with this activity.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import f.i.w.i.m.auth.all.UserDynamicWidgetAuth;

import k.i.w.i.m.assemble.R;

/**
 * 用户动态
 */
public class UserDynamicActivityAuth extends BaseActivity {

    public UserDynamicWidgetAuth widget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // The same className string as UserDynamicActivity, set before the super call.
        className = "UserDynamicActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_dynamic_auth);
        super.onCreateContent(savedInstanceState);
    }
}
