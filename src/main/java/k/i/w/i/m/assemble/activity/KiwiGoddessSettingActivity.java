/*
 * Sets up the activity_kiwi_goddess_setting screen: a titled top bar whose back icon finishes the
 * page, the layout, and a widget started with this activity. The widget is handled only as a
 * BaseWidget, so any BaseWidget placed under id widget will work.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.activity.BaseWidget;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

public class KiwiGoddessSettingActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "GoddessSettingActivity";
        super.onAfterCreate(savedInstanceState);
        // The title is a literal string rather than a string resource, so it does not follow the
        // device locale.
        setTitle("女神设置");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_goddess_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        BaseWidget widget=findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
