/*
 * Hosts the settings screen. It hides the ad, sets the title and adds a back icon that finishes
 * the activity, then starts the MySettingWidgetKiwi found in the layout as the screen's
 * CoreWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.mysetting.MySettingWidgetKiwi;
import click.NormalClickListener;

public class KiwiMySettingActivity extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Ads are switched off at the earliest hook, right after the superclass's own
        // onBeforeCreate.
        this.setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.setTitle(R.string.setting);
        this.setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout goes in before the superclass call because the widget lookup by id depends on
        // it.
        setContentView(R.layout.activity_kiwi_my_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        MySettingWidgetKiwi widget = this.findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
