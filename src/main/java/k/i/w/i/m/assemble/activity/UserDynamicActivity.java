/*
 * Hosts the user dynamic page. onCreateContent sets activity_user_dynamic, and onCreateWidget
 * finds the UserDynamicWidget with id widget, stores it in the public field and starts it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.userdynamic.UserDynamicWidget;

public class UserDynamicActivity extends BaseActivity {

    public UserDynamicWidget widget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // The same string UserDynamicActivityAuth uses, set before the super call.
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
        setContentView(R.layout.activity_user_dynamic);
        super.onCreateContent(savedInstanceState);
    }
}
