/*
 * An abstract activity styled as a dialog. Subclasses supply layoutId, and the public gravity,
 * width, height and finishOnOutsideTouch fields shape its window; the defaults are centered, full
 * width, wrap height and finishing on outside touch. onCreate sets the theme, onCreateContent
 * inflates the layout, and applyWindowLayout then copies the fields onto the window. The setters
 * only change fields, so a change made after creation needs another applyWindowLayout call.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.activity.BaseActivity;
import com.app.base.R;

import kotlin.Unit;

/**
 * app的dialog
 */
public abstract class BaseActivityDialog extends BaseActivity {

    public abstract int layoutId();

    public int gravity = Gravity.CENTER;

    public int width = ViewGroup.LayoutParams.MATCH_PARENT;

    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public boolean finishOnOutsideTouch = true;

    @Override
    public void setRequestedOrientation() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the theme applies to the window that call
        // builds.
        setTheme(R.style.activity_dialog_style);

        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(layoutId());
        super.onCreateContent(savedInstanceState);
        applyWindowLayout();
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setOutsideTouchFinish(boolean outsideTouchFinish) {
        this.finishOnOutsideTouch = outsideTouchFinish;
    }

    public void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;

            Unit familyHolder = Unit.INSTANCE;
            window.setAttributes(params);
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
        // This replaces the unconditional true set in onCreate with the value of the
        // finishOnOutsideTouch field.
        setFinishOnTouchOutside(finishOnOutsideTouch);
    }
}
