/*
 * Camera screen built on LivingCameraBaseActivityBear. It sets its layout and starts the camera
 * widget under id widget. Implementing AutoSize's CancelAdapt opts this activity out of that
 * library's screen adaptation.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.livingcamera.LivingCameraBaseActivityBear;
import k.i.w.i.m.livingcamera.LivingCameraWidgetKiwi;

import me.jessyan.autosize.internal.CancelAdapt;

public class KiwiLivingCameraActivity extends LivingCameraBaseActivityBear implements CancelAdapt {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_living_camera);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        LivingCameraWidgetKiwi widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * All three progress methods are empty, so requests to show, hide or cancel progress on this
     * activity do nothing.
     */
    @Override
    public void showProgress(String text, boolean cancelable, boolean canceledOnTouchOutside) {}

    @Override
    public void hideProgress() {}

    @Override
    public void cancelProgress() {}
}
