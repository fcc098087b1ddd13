/*
 * Hosts the blacklist screen on BlackListBaseActivityKiwi. The layout's BlackListWidgetKiwi is
 * started with this activity and returned to the base class, and after creation the toolbar gets
 * its title and a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.blacklist.BlackListBaseActivityKiwi;
import k.i.w.i.m.blacklist.BlackListWidgetKiwi;
import click.NormalClickListener;

public class KiwiBlackListActivity extends BlackListBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_blacklist);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.blacklist);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
              finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget must exist in the layout; a missing id gives null and widget.start then
        // throws.
        BlackListWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
