/*
 * Hosts the dynamic detail page. activity_dynamic_detail_bear_auth is set, and the
 * DynamicDetailWidgetBearAuth with id widget is found, stored and started. After the base content
 * step, ads and statistics are both turned off.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import f.i.w.i.m.auth.detail.DynamicDetailWidgetBearAuth;

import k.i.w.i.m.assemble.R;

public class DynamicDetailActivityBearAuth extends BaseActivity {
    public DynamicDetailWidgetBearAuth widget;

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean hideKeyboard(View view, MotionEvent ev) {
        return false;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_detail_bear_auth);
        super.onCreateContent(savedInstanceState);
        // Both flags are set after super.onCreateContent has run.
        setShowAd(false);
        setNeedStatistical(false);
    }
}
