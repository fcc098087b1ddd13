/*
 * Turns off ads for the fee-setting screen before the base activity continues its creation.
 */
package k.i.w.i.m.feesetting;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 付费设置
 */
public class FeeSettingBaseActivityKiwi extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
