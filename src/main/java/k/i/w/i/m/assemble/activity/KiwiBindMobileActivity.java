/*
 * Hosts the bind-phone screen on BindMobileBaseActivityKiwi. The layout's BindMobileWidgetKiwi is
 * started with this activity and returned to the base class. After the base onAfterCreate, the
 * toolbar gets the bind-phone title and a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.bindmobile.BindMobileBaseActivityKiwi;
import k.i.w.i.m.bindmobile.BindMobileWidgetKiwi;
import click.NormalClickListener;

public class KiwiBindMobileActivity extends BindMobileBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view has to be in place before onCreateWidget looks up the widget with
        // findViewById.
        setContentView(R.layout.activity_kiwi_bind_mobile);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.bind_phone);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        BindMobileWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
