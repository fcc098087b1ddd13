/*
 * Hosts the 设置 settings page. onCreateContent sets activity_setting_bear_auth, and onCreateWidget
 * finds the SettingWidgetAuthBear with id widget and starts it with this activity. onAfterCreate
 * gives the page its title and makes the back icon finish it; unlike the sibling activities, it
 * assigns no className.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import b.e.a.r.m.setting_auth.SettingWidgetAuthBear;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class SettingActivityBearAuth extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        setTitle("设置");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_bear_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Kept in a local only, so the activity holds no reference of its own to the widget after
        // returning it.
        SettingWidgetAuthBear widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
