/*
 * Activity base for the about screen; it turns off ads during onBeforeCreate, after the base
 * class's own step.
 */
package b.e.a.r.m.setting_auth.aboutme;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class AboutMeBaseActivityAuthBear extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
