/*
 * Shows a tab screen backed by WatcherTabWidgetKiwi. The widget is found by id, started with this
 * activity and returned from onCreateWidget, while the other hooks set a class name, turn off
 * statistics and set a white status bar.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.watchertab.WatcherTabWidgetKiwi;

public class KiwiWatcherTabActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before super so the inherited onAfterCreate sees this name; statistics are
        // disabled right after that step.
        className = "WatcherTabActivity";
        super.onAfterCreate(savedInstanceState);
        setNeedStatistical(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_watcher_tab);
        super.onCreateContent(savedInstanceState);
        // Applied after the base content setup so this white status bar is what remains.
        StatusBarHelper.setStatusBarColor(this, android.R.color.white, false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        WatcherTabWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
