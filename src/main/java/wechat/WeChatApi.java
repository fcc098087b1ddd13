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

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.core.R;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's link to WeChat (sign-in, share), registered with the app id of AppConfig.weChatConfig.
 */
public class WeChatApi {

    /** The setting that points the OAuth calls at another host than WeChat's (a stand-in). */
    public static final String OAUTH_URL_PROPERTY = "wechat.api.url";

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
     * WeChat approved the sign-in and handed back its code: the code is exchanged for the access
     * token and openid, which then sign in through the app server, or, when only binding, go to
     * the callback as they are (access_token, openid, appid).
     */
    public void loginWithCode(String code) {
        AppConfig.WeChatConfig config = RuntimeData.getInstance().getAppConfig().weChatConfig;
        String appId = config == null ? "" : config.appid;
        String url = System.getProperty(OAUTH_URL_PROPERTY, "https://api.weixin.qq.com")
                + "/sns/oauth2/access_token?appid=" + appId + "&secret=" + (config == null ? "" : config.secret)
                + "&code=" + code + "&grant_type=authorization_code";
        new Thread(() -> {
            JSONObject token = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                token = JSON.parseObject(response.body().string());
            } catch (Exception e) {
                MLog.e("wechat", "access_token: " + e);
            }
            final JSONObject result = token;
            new Handler(Looper.getMainLooper()).post(() -> onAccessToken(appId, result));
        }).start();
    }

    private void onAccessToken(String appId, JSONObject token) {
        if (token == null || TextUtils.isEmpty(token.getString("openid"))) {
            ServiceFactory.userApi().getSettingsApi().showToast(RuntimeData.getInstance().getContext().getString(R.string.wechat_auth_fail));
            return;
        }
        token.put("appid", appId);
        if (!forLogin) {
            if (callback != null) {
                callback.onResult("", token);
            }
            return;
        }
        ThirdLogin login = new ThirdLogin();
        login.setThird_type_name("weixin");
        login.setAccess_token(token.getString("access_token"));
        login.setOpenid(token.getString("openid"));
        login.setAppid(appId);
        ApiFacade.getWishApi().loginThirdParty(login, new com.app.model.net.RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (user == null || callback == null) {
                    return;
                }
                JSONObject extras = new JSONObject();
                extras.put("user", user);
                if (user.getError() == -104) {
                    extras.put("user_id", user.getUser_id());
                    callback.onResult("app://relieve/cancellation", extras);
                } else if (user.isTipPopupError()) {
                    extras.put("tip", user.getTip_popup());
                    callback.onResult("app://users/banned", extras);
                } else if (user.isErrorNone()) {
                    callback.onResult(user.getRedirect_url(), extras);
                } else {
                    ServiceFactory.userApi().getSettingsApi().showToast(user.getError_reason());
                }
            }
        });
    }

    /**
     * WeChat's answer to a share: the user hears whether it went out.
     */
    public void onShareResult(int errCode) {
        int message = errCode == 0 ? R.string.wechat_share_success
                : errCode == -2 ? R.string.wechat_share_cancel : R.string.wechat_share_fail;
        ServiceFactory.userApi().getSettingsApi().showToast(RuntimeData.getInstance().getContext().getString(message));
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
