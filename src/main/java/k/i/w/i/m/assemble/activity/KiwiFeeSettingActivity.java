/*
 * Fee setting screen built on FeeSettingBaseActivityKiwi. It adds a titled top bar whose back icon
 * closes the page, sets the layout, then starts and returns the widget found under id widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import click.NormalClickListener;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.feesetting.FeeSettingBaseActivityKiwi;
import k.i.w.i.m.feesetting.FeeSettingWidgetKiwi;

public class KiwiFeeSettingActivity extends FeeSettingBaseActivityKiwi {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.fee_setting);
        // Each click on the back icon finishes this activity, which returns the user to whatever
        // activity lies below it in the task.
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_fee_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        FeeSettingWidgetKiwi widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
