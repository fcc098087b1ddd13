/*
 * Hosts the 发布动态 post-creation page. The layout holds a CreateDynamicWidgetBearAuth with id
 * create_widget, which is found, stored and started. One listener serves the title bar: the left
 * icon finishes the page and the right 发布 text asks the widget to submit.
 */
package k.i.w.i.m.assemble.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import f.i.w.i.m.auth.create.CreateDynamicWidgetBearAuth;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class CreateDynamicActivityBearAuth extends BaseActivity {

    public CreateDynamicWidgetBearAuth widget;

    /**
     * Dispatches on the clicked view's id; any id other than the two title-bar views is ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.view_top_right) {
                // Needs widget to have been assigned in onCreateWidget first.
                widget.submitDynamic();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();

        setTitle("发布动态");
        setRightText("发布", clickListener);
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        // Pink text with 14 as the size argument, applied after setRightText has created the right
        // text.
        setRightTextColor(Color.parseColor("#FF5DA9"), 14.0F);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Assigned in onCreateContent here, not in onAfterCreate as in the other activities.
        className = "CreateDynamicActivity";
        setContentView(R.layout.activity_create_dynamic_bear_autuh);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.create_widget);
        widget.start(this);
        return widget;
    }
}
