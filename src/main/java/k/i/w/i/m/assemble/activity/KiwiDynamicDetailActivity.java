/*
 * Shows a post's detail in a KiwiDynamicDetailWidget. Ads and statistics are turned off, and
 * touch-driven keyboard hiding is declined.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.dynamicdetail.KiwiDynamicDetailWidget;

public class KiwiDynamicDetailActivity extends BaseActivity {
    public KiwiDynamicDetailWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_dynamic_detail);
        super.onCreateContent(savedInstanceState);
        // Both flags are switched off after super.onCreateContent has run.
        setShowAd(false);
        setNeedStatistical(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * Returning false for every touch leaves keyboard hiding to the widget.
     */
    @Override
    public boolean hideKeyboard(View view, MotionEvent event) {
        return false;
    }
}
