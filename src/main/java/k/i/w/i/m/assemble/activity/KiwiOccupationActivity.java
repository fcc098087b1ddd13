/*
 * Hosts the occupation picker. onCreateWidget finds the widget in the layout, starts it and hands
 * it to the base class, and addViewAction adds a title and a back arrow that finishes the
 * activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.subinfo.occupation.OccupationWidgetKiwi;

/**
 * 选择职业页面
 *
 */

public class KiwiOccupationActivity extends BaseActivity {
    public OccupationWidgetKiwi occupationWidget;
    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_occupation);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Started with this activity before it is returned, so the base class receives a running
        // widget.
        occupationWidget = findViewById(R.id.widget);
        occupationWidget.start(this);
        return occupationWidget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle(R.string.title_select_occupation);
        setLeftPic(R.mipmap.icon_back_black, backListener);
    }
}
