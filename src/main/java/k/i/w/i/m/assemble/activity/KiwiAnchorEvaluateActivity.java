/*
 * Hosts the anchor evaluation screen: the layout's AnchorEvaluateWidgetKiwi is started with this
 * activity and returned to the base class. This class sets no title and no back icon.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.evaluate.AnchorEvaluateWidgetKiwi;

public class KiwiAnchorEvaluateActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_anchor_evaluate);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        AnchorEvaluateWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
