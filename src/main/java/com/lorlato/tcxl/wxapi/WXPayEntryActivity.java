/*
 * Receives WeChat Pay callbacks. The API is created with the app id stored under the wxpay_appid
 * option, and the launching or any new intent is passed to it. Requests and responses are
 * forwarded to PayResultHandler, and the activity finishes after any response.
 */
package com.lorlato.tcxl.wxapi;

import app.analytics.ServiceFactory;

import android.content.Intent;
import android.os.Bundle;

import pay.PayResultHandler;

import com.app.PayBaseActivity;
import com.app.util.MLog;
import com.faceunity.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends PayBaseActivity implements IWXAPIEventHandler{
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, (String) ServiceFactory.userApi().getObjectOption("wxpay_appid", true));

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before handling, so getIntent returns it from then on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        PayResultHandler.getInstance().onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.i("mira","微信支付 onResp");
        PayResultHandler.getInstance().onResp(resp);
        finish();
    }
}
