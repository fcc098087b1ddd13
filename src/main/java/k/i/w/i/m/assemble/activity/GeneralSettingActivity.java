/*
 * Hosts the general settings screen on top of AboutMeBaseActivityKiwi. The layout's
 * GeneralSettingWidget is started with this activity and returned to the base class, and after
 * creation the toolbar gets its title and a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityKiwi;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.general.GeneralSettingWidget;
import click.NormalClickListener;

/**
 * 通用设置Activity
 */
public class GeneralSettingActivity extends AboutMeBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be the content view before findViewById in onCreateWidget can find the
        // widget.
        setContentView(R.layout.activity_general_setting);
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("通用设置");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });

    }

    @Override
    public CoreWidget onCreateWidget() {
        GeneralSettingWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
