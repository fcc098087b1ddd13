/*
 * Shows a finish screen with a transparent, dark-mode status bar. onCreateWidget looks up the
 * LantaRenFinishWidget with id widget, keeps it in the public field, starts it with this activity
 * and returns it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.module.lantaren.close.LantaRenFinishWidget;

import k.i.w.i.m.assemble.R;

public class KiwiLantaRenFinishActivity extends BaseActivity {

    /**
     * Has no initializer and is assigned only in onCreateWidget, so it is null before that runs.
     */
    public LantaRenFinishWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_voice_room_finish);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
