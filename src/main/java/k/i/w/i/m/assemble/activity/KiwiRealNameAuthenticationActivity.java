/*
 * Shows the real-name authentication screen with the real_name_authentication title and a back
 * arrow that finishes it. It calls setShowAd(false) during onBeforeCreate and starts the
 * RealNameAuthenticationWidgetKiwi found in its layout.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.realnameauth.RealNameAuthenticationWidgetKiwi;
import click.NormalClickListener;

/**
 * 实名认证
 */
public class KiwiRealNameAuthenticationActivity extends BaseActivity {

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
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Called only after super.onBeforeCreate returns, so this false replaces any value the
        // base set during that call.
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_realname_authentication);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Depends on activity_kiwi_realname_authentication, set in onCreateContent, holding a
        // RealNameAuthenticationWidgetKiwi under id widget.
        RealNameAuthenticationWidgetKiwi authenticationWidget = findViewById(R.id.widget);
        authenticationWidget.start(this);
        return authenticationWidget;
    }
}
