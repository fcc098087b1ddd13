/*
 * Receives WeChat login and share callbacks. onCreate creates and registers the WeChat API with
 * the configured app id and passes the launching intent to it; the API then calls onReq or onResp.
 * onResp hides the current activity's progress, passes a login code or a share result to
 * WeChatApi, and finishes for those two response types.
 */
package com.lorlato.tcxl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import wechat.WeChatApi;

import com.app.PayBaseActivity;
import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends PayBaseActivity implements IWXAPIEventHandler{

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i("mira","WXEntryActivity onCreate");
        // The same configured app id is used both to create and to register the API.
        api = WXAPIFactory.createWXAPI(this, RuntimeData.getInstance().getAppConfig().weChatConfig.appid, true);
        api.registerApp(RuntimeData.getInstance().getAppConfig().weChatConfig.appid);
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the API created in onCreate.
        api.detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {
        MLog.i("XX","WXEntryActivity onReq:"+req);

    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.d("mira","onResp..... systemtime 9:"+System.currentTimeMillis());
        // Progress in whichever activity is current is hidden for any response; the cast requires
        // that activity to be a CoreActivity.
        CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
        if(activity!=null){
            activity.hideProgress();
        }
        MLog.d("XX","onResp.....");
        // Only login and share responses finish the activity; responses of other types leave it
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//微信登录
            MLog.d("XX","微信登录操作.....");
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            String code = ((SendAuth.Resp) resp).code;
            // errCode 0 means the user allowed login, and the returned code is used to log in. Any
            // other value is recorded as a "login" statistics event carrying the code.
            if(sendResp.errCode==0) {
                MLog.i("XX", "微信登录:用户同意");
                WeChatApi.getInstance(this).loginWithCode(code);
            }else{
                MLog.w("XX", "微信登录:用户拒绝->"+resp.errCode);
                RuntimeData.getInstance().addStatisticalEvent("login", resp.errCode+"");
            }
            finish();
        } else if (resp.getType() ==  ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//微信分享
            MLog.d("XX","微信分享操作..... 错误code:"+resp.errCode);
            // The share result is reported whatever the error code; success only adds a log line.
            WeChatApi.getInstance(this).onShareResult(resp.errCode);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MLog.d("XX","微信分享成功.....");
            }
            finish();
        }
    }

}
