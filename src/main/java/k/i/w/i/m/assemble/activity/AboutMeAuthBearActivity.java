/*
 * Hosts the about-me screen: the layout supplies an AboutMeWidgetBearAuth, which is started with
 * this activity and handed back to the base class, while the toolbar gets a title and a back icon
 * that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import b.e.a.r.m.setting_auth.aboutme.AboutMeWidgetBearAuth;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class AboutMeAuthBearActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_me_auth_bear);
        super.onCreateContent(savedInstanceState);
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
        // The generic findViewById casts to the declared type, so the view with this id in the
        // layout must be an AboutMeWidgetBearAuth.
        AboutMeWidgetBearAuth widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
