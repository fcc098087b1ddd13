/*
 * Blacklist page activity; it turns off ad display before the base class creates the page.
 */
package k.i.w.i.m.blacklist;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * BlackList模块，黑名单页。
 */
public class BlackListBaseActivityKiwi extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        //不显示广告
        setShowAd(false);
    }
}
