/*
 * Opens the privacy settings screen on top of PrivacySettingBaseActivityKiwi. The header gets the
 * privacy_setting title and a back arrow that finishes the activity. The PrivacySettingWidgetKiwi
 * with id widget is started with this activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.privacysetting.PrivacySettingBaseActivityKiwi;
import k.i.w.i.m.privacysetting.PrivacySettingWidgetKiwi;
import click.NormalClickListener;

/**
 * 隐私设置
 */
public class KiwiPrivacySettingActivity extends PrivacySettingBaseActivityKiwi {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.privacy_setting);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_privacy_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The generic findViewById casts at this assignment, so the view with id widget in
        // activity_kiwi_privacy_setting must be a PrivacySettingWidgetKiwi or a ClassCastException
        // is thrown here.
        PrivacySettingWidgetKiwi privacySettingWidget = findViewById(R.id.widget);
        privacySettingWidget.start(this);
        return privacySettingWidget;
    }
}
