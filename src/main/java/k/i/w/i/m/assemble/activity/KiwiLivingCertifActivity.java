/*
 * Hosts the living-certification screen. It hides the ad, sets the title and adds a back icon that
 * finishes the activity. It then inflates the layout and starts the LivingCertifWidgetBear found
 * there, handing that widget to the base class as the screen's CoreWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.livingcertif.LivingCertifWidgetBear;
import click.NormalClickListener;

public class KiwiLivingCertifActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.setTitle(R.string.living_certif);
        this.setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set first because onCreateWidget looks the widget up by id. Without the
        // layout, findViewById returns null and start would throw.
        setContentView(R.layout.activity_kiwi_living_certif);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        LivingCertifWidgetBear widget = this.findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
