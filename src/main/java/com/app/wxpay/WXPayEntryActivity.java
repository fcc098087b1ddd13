/*
 * Activity the WeChat SDK opens to deliver payment results. onCreate builds the API with the app
 * id read from the "wxpay_appid" setting, and handleIntent then calls back onReq or onResp on this
 * activity. Both callbacks go to the PayCallbackHub singleton, and the activity closes once a
 * response arrives.
 */
package com.app.wxpay;

import services.ServiceFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pay.PayCallbackHub;

import com.example.wxpay.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, (String) ServiceFactory.userApi().getValue("wxpay_appid", true));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override public void onReq(BaseReq baseReq) {
        PayCallbackHub.getInstance().onReq(baseReq);
    }

    @Override public void onResp(BaseResp baseResp) {
        PayCallbackHub.getInstance().onResp(baseResp);
        finish();
    }
}
