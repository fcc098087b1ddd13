/*
 * Hosts the real-name authentication screen. Ads are turned off in onBeforeCreate, and the
 * layout's AliRealNameWidgetKiwi is started with this activity and returned to the base class.
 * onAfterCreate then sets the title and a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.zalrafen.AliRealNameWidgetKiwi;
import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class KiwiAliRealNameAuthActivity extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // This runs after super.onBeforeCreate, so it overrides any ad setting the base class
        // makes in that call.
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_ali_realname);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.real_name_authentication);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
              finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        AliRealNameWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
