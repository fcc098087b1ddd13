/*
 * Base activity for the camera screens; it calls setShowAd(false) after the parent's pre-create
 * step.
 */
package k.i.w.i.m.livingcamera;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class LivingCameraBaseActivityBear extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
