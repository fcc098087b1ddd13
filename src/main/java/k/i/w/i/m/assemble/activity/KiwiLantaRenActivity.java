/*
 * Shows a widget screen with a transparent status bar in dark mode. The layout must contain a
 * LantaRenWidget with id widget, which onCreateWidget stores in the public field, starts and
 * returns.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.module.voiceroom.LantaRenWidget;

import k.i.w.i.m.assemble.R;

public class KiwiLantaRenActivity extends BaseActivity {

    public LantaRenWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_voice_room);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreateContent(savedInstanceState);
        // Ads are switched off for this screen once the base content setup has run.
        setShowAd(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
