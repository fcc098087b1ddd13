package wechat;

import android.content.Context;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.analytics.ServiceFactory;
import callback.DownloadCallback;
import com.app.core.R;

/**
 * The app's link to WeChat (sign-in, share), registered with the app id of AppConfig.weChatConfig.
 */
public class WeChatApi {

    private static WeChatApi instance = null;
    private IWXAPI api;
    private boolean forLogin = true;
    private DownloadCallback callback;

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
     * Shares a link (title, text and the compressed icon as its thumbnail) to a chat, or to
     * moments when moments is set.
     */
    public boolean share(boolean moments, ShareB share) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = share.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = share.title;
        message.description = share.content;
        if (share.getCompress_bitmap() != null) {
            message.setThumbImage(share.getCompress_bitmap());
        }
        return send(message, moments, "webpage");
    }

    /**
     * Shares the picture of the ShareB, to moments when it says so.
     */
    public boolean shareImage(ShareB share) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(share.getImg_bitmap()));
        if (share.getCompress_bitmap() != null) {
            message.setThumbImage(share.getCompress_bitmap());
        }
        return send(message, share.isMements(), "img");
    }

    private boolean send(WXMediaMessage message, boolean moments, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * Whether the next authorisation signs in (true) or only binds WeChat to the signed-in account.
     */
    public void setForLogin(boolean forLogin) {
        this.forLogin = forLogin;
    }

    /**
     * Asks WeChat to authorise the app; the result comes back to callback.
     */
    public void login(DownloadCallback callback) {
        this.callback = callback;
        if (api == null || !isInstalled()) {
            ServiceFactory.userApi().getSettingsApi().showToast(RuntimeData.getInstance().getContext().getString(R.string.wechat_no_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = forLogin ? "login" : "bind";
        api.sendReq(req);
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
