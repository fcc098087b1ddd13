/*
 * Hosts a CoreWidget screen: onCreateContent inflates the layout before the base content setup,
 * and onCreateWidget finds the widget by id, starts it with this activity and returns it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

public class KiwiGarvaVexActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before calling super, so the inherited onAfterCreate sees this name.
        className = "GarvaVexActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_usertransiton);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        CoreWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
