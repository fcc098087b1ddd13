/*
 * Base activity for mobile binding; it turns ads off right after the base onBeforeCreate.
 */
package k.i.w.i.m.bindmobile;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class BindMobileBaseActivityKiwi extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
