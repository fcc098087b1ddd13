/*
 * Activity base that turns ads off in onBeforeCreate, right after the parent's setup runs.
 */
package k.i.w.i.m.privacysetting;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class PrivacySettingBaseActivityKiwi extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
