/*
 * Base activity for phone-login screens that turns ads off in onBeforeCreate, after the superclass
 * step has run.
 */
package com.module.phonelogin;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 手机号登录相关页面的activity，不显示广告
 */
public class PhoneLoginBaseActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
