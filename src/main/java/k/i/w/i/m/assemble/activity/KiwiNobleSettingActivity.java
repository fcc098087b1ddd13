/*
 * Shows the noble settings screen. It sets the layout, starts the widget found there, and gives
 * the title bar a back arrow that finishes the activity; the settings behaviour itself lives in
 * the widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.noblesetting.NobleSettingWidgetKiwi;

/**
 * 贵族设置页面
 *
 */
public class KiwiNobleSettingActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.noble_setting);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_noble_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The layout must hold a view of this widget type under R.id.widget, because the result is
        // started without a null or type check.
        NobleSettingWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
