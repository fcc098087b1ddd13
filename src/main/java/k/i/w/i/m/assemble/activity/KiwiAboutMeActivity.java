/*
 * Hosts the about-me screen on AboutMeBaseActivityKiwi. The layout's AboutMeWidgetKiwi is started
 * with this activity and returned to the base class. After the base onAfterCreate runs, the
 * toolbar gets its title and a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityKiwi;
import k.i.w.i.m.aboutme.AboutMeWidgetKiwi;
import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class KiwiAboutMeActivity extends AboutMeBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_about_me);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.about_me);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
              finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        // findViewById casts to the declared type, so a different view under this id fails with
        // ClassCastException.
        AboutMeWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
