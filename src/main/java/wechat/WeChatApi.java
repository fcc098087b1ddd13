package wechat;

import android.content.Context;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat (sign-in, share), registered with the app id of AppConfig.weChatConfig.
 */
public class WeChatApi {

    private static WeChatApi instance = null;
    private IWXAPI api;

    private WeChatApi(Context context) {
        AppConfig.WeChatConfig config = RuntimeData.getInstance().getAppConfig().weChatConfig;
        String appId = config == null ? "" : config.appid;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static synchronized WeChatApi getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatApi(context);
        }
        return instance;
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Lets go of WeChat when the page that used it closes.
     */
    public void release() {
        if (api != null) {
            api.detach();
            api = null;
        }
        instance = null;
    }
}
