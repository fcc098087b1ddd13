/*
 * Report screen. The header shows the report title and a back arrow that closes the activity. The
 * ReportWidgetKiwi found under id widget is started with this activity as host.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.report.ReportWidgetKiwi;
import click.NormalClickListener;

/**
 * 举报页面
 */
public class KiwiReportActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before super.onAfterCreate, so the base method runs with this className already
        // assigned.
        className = "ReportActivity";
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.report);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_report);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        ReportWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
