/*
 * Shows a list screen backed by a PritaDexListWidget found by id, started with this activity and
 * returned from onCreateWidget. Ads are turned off during the pre-create step.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.pritaDex.PritaDexListWidget;

public class KiwiPritaDexListActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_topsic_square_list);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PritaDexListWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Ads are disabled right after the base pre-create step, before any content is inflated.
        setShowAd(false);
    }
}
