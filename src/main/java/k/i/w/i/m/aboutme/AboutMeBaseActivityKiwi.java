/*
 * Activity base that turns off ad display by calling setShowAd(false) right after the parent's
 * onBeforeCreate.
 */
package k.i.w.i.m.aboutme;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class AboutMeBaseActivityKiwi extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
