/*
 * Runs the publish-post screen. The layout's KiwiCreateDynamicWidget is kept in a field so the
 * title bar can reach it. One listener serves both the back icon and the publish label, and it
 * tells them apart by view id.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.createdynamic.KiwiCreateDynamicWidget;
import click.NormalClickListener;

public class KiwiCreateDynamicActivity extends BaseActivity {

    public KiwiCreateDynamicWidget widget;
    /**
     * Back finishes the activity, and the right-hand label calls publishDynamic on the widget
     * stored by onCreateWidget.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            // Ids other than the two bar views are ignored.
            if (viewId == R.id.view_top_left) {
                finish();
            } else if (viewId == R.id.view_top_right) {
                // 发布
                widgetOf(KiwiCreateDynamicActivity.this).publishDynamic();
            }
        }
    };


    /**
     * Returns null until onCreateWidget has stored the widget.
     */
    public static KiwiCreateDynamicWidget widgetOf(KiwiCreateDynamicActivity activity) {
        return activity.widget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("发布动态");
        setRightText("发布", clickListener);
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setRightTextColor(Color.parseColor("#FF5DA9"), 14.0F);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the layout and before super.onCreateContent, so the base code already sees
        // this name during content creation.
        className = "CreateDynamicActivity";
        setContentView(R.layout.activity_kiwi_create_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.create_widget);
        widget.start(this);
        return widget;
    }
}
