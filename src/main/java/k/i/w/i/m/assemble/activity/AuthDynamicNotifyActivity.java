/*
 * Shows the dynamic-interaction notification page by starting the DynamicNotifyWidgetAuth found in
 * the layout and returning it to the base class. The widget reference is kept in a public field.
 * The toolbar back icon is attached in addViewAction through a shared listener that finishes the
 * activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import f.i.w.i.m.auth.dynamicnotify.DynamicNotifyWidgetAuth;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 * 动态互动推送
 */
public class AuthDynamicNotifyActivity extends BaseActivity {


    public DynamicNotifyWidgetAuth widget;


    @Override
    public void onCreateContent(Bundle state) {
        setContentView(R.layout.activity_auth_dynamic_notify);
        super.onCreateContent(state);
        setTitle("动态互动");
    }

    @Override
    public void onAfterCreate(Bundle state) {
        // className is assigned before super.onAfterCreate, so the base class already sees this
        // name while it runs.
        className = AuthDynamicNotifyActivity.class.getSimpleName();
        super.onAfterCreate(state);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }



    @Override
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black, backListener);
    }

    public NormalClickListener backListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            finish();
        }
    };

    @Override
    public boolean hideKeyboard(View view, MotionEvent ev) {
        return false;
    }
}
