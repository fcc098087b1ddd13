/*
 * Shows a details screen whose content comes from a PritaDexDetailsWidget. onCreateWidget finds
 * that widget by id, starts it with this activity and returns it, while onCreateContent styles the
 * status bar as transparent in light mode.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.topic_square.PritaDexDetailsWidget;

public class KiwiPritaDexDetailsActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_topic_square);
        super.onCreateContent(savedInstanceState);
        // The styling runs after the base content setup, so these settings win over any status bar
        // settings that step made.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PritaDexDetailsWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
