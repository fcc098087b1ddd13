package app.api;

import android.text.TextUtils;

import app.analytics.AppConfigApi;

import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;
import com.app.model.CustomerProgress;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.bean.AliOss;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.PurviewGuide;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.UserAgreement;
import com.app.util.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 客户端配置、菜单、协议、支付渠道、红包和文件上传的接口。
 */
public class ApiClient implements AppConfigApi {

    public static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private static List<NameValuePair> pairs(String... params) {
        List<NameValuePair> pairs = new ArrayList<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            pairs.add(new NameValuePair(params[i], params[i + 1]));
        }
        return pairs;
    }

    private static <T> void get(Class<T> clazz, String path, RequestDataCallback<T> callback, String... params) {
        String url = HTTPCaller.checkRequest(RuntimeData.getInstance().getURL(path), pairs(params), false, HTTPCaller.Instance());
        HTTPCaller.Instance().get(clazz, url, callback);
    }

    private static <T> void post(Class<T> clazz, String path, RequestDataCallback<T> callback, String... params) {
        HTTPCaller.Instance().post(clazz, RuntimeData.getInstance().getURL(path), pairs(params), callback);
    }

    @Override
    public void getClientConfig(RequestDataCallback<ClientConfigP> callback) {
        get(ClientConfigP.class, "/api/client/config", callback);
    }

    @Override
    public void getAppMenus(String type, RequestDataCallback<AppMenusP> callback) {
        get(AppMenusP.class, "/api/client/menus", callback, "type", type);
    }

    @Override
    public void getTelevisions(String lastId, RequestDataCallback<TelevisionsListP> callback) {
        get(TelevisionsListP.class, "/api/televisions", callback, "last_id", lastId);
    }

    @Override
    public void getBannerList(String type, RequestDataCallback<BannerListP> callback) {
        get(BannerListP.class, "/api/banners", callback, "type", type);
    }

    @Override
    public void getUserAgreement(RequestDataCallback<UserAgreement> callback) {
        get(UserAgreement.class, "/api/agreements/user", callback);
    }

    @Override
    public void getPrivacyAgreement(RequestDataCallback<UserAgreement> callback) {
        get(UserAgreement.class, "/api/agreements/privacy", callback);
    }

    @Override
    public void getPurviewNotify(int type, int scene, RequestDataCallback<PurviewNotify> callback) {
        get(PurviewNotify.class, "/api/purviews/notify", callback, "type", String.valueOf(type), "scene", String.valueOf(scene));
    }

    @Override
    public void getPurviewGuide(RequestDataCallback<PurviewGuide> callback) {
        get(PurviewGuide.class, "/api/purviews/guide", callback);
    }

    @Override
    public void getInviteShare(String type, String userId, String page, RequestDataCallback<InviteShareP> callback) {
        get(InviteShareP.class, "/api/invites/share", callback, "type", type, "user_id", userId, "page", page);
    }

    @Override
    public void getInviteShareInfo(String type, String userId, RequestDataCallback<InviteShareP> callback) {
        get(InviteShareP.class, "/api/invites/share", callback, "type", type, "user_id", userId);
    }

    @Override
    public void submitAction(String action, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/operate", callback, "action", action);
    }

    @Override
    public void sendAction(String action, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/operate", callback, "action", action, "status", "send");
    }

    @Override
    public void confirmAction(String action, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/operate", callback, "action", action, "status", "confirm");
    }

    @Override
    public void cancelAction(String action, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/operate", callback, "action", action, "status", "cancel");
    }

    @Override
    public void submitReport(String type, String targetId, String content, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/report", callback, "type", type, "user_id", targetId, "data", content);
    }

    @Override
    public void submitFeedback(String type, String content, String images, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/feedbacks/create", callback, "type", type, "content", content, "image_urls", images);
    }

    @Override
    public void updateSetting(String key, String value, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/users/update_setting", callback, "key", key, "value", value);
    }

    @Override
    public void getPayments(String type, RequestDataCallback<PaymentsP> callback) {
        get(PaymentsP.class, "/api/payments", callback, "type", type);
    }

    /**
     * Makes an order for a product paid through a channel; the reply says how to pay it (a page to
     * open, or the signed order for the pay SDK).
     */
    @Override
    public void getChannelPayments(String channelId, String productId, String fr, RequestDataCallback<PaymentsP> callback) {
        post(PaymentsP.class, "/api/payments", callback, "payment_channel_id", channelId, "product_id", productId, "fr", fr);
    }

    @Override
    public void getProductChannels(RequestDataCallback<ProductChannels> callback) {
        get(ProductChannels.class, "/api/payments/product_channels", callback);
    }

    @Override
    public void createOrder(String productId, String paymentType, String amount, String from,
                            RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/api/orders/create", callback, "product_id", productId, "payment_type", paymentType,
                "amount", amount, "from", from);
    }

    @Override
    public void checkOrder(String orderId, String paymentType, RequestDataCallback<GeneralResultP> callback) {
        get(GeneralResultP.class, "/api/orders/check", callback, "order_id", orderId, "payment_type", paymentType);
    }

    @Override
    public void getRedPacket(String id, RequestDataCallback<RedPacket> callback) {
        post(RedPacket.class, "/api/red_packets/detail", callback, "id", id);
    }

    /**
     * Grabs a share of a user's red packet (RedPacketPresenter.receivePacket).
     */
    @Override
    public void grabRedPacket(String id, RequestDataCallback<RedPacket> callback) {
        post(RedPacket.class, "/api/red_packets/grab", callback, "id", id);
    }

    /**
     * Says a packet was closed without being opened (RedPacketPresenter.deletePacket,
     * SystemRedPacketDialog.notifyClosed).
     */
    @Override
    public void closeRedPacket(String id, RequestDataCallback<RedPacket> callback) {
        post(RedPacket.class, "/api/red_packets/close", callback, "id", id);
    }

    @Override
    public void openRedPacket(String id, RequestDataCallback<RedPacket> callback) {
        post(RedPacket.class, "/api/red_packets/open", callback, "id", id);
    }

    /**
     * The limits of a new packet in a scene (RedPacketPresenter.loadPacket fills the send form).
     */
    @Override
    public void getRedPacketOptions(String scene, String from, RequestDataCallback<RedPacket> callback) {
        get(RedPacket.class, "/api/red_packets/options", callback, "scene", scene, "from", from);
    }

    /**
     * Sends a packet (RedPacketPresenter.openPacket): the count, then the diamonds, as strings
     * (RedPacketDialog hands the presenter its diamonds and count in that order), the type as an int.
     */
    @Override
    public void sendRedPacket(String scene, String sceneId, String from, String num, String amount, String content,
                              int type, RequestDataCallback<RedPacket> callback) {
        post(RedPacket.class, "/api/red_packets/create", callback, "scene", scene, "scene_id", sceneId, "from", from,
                "amount", amount, "num", num, "content", content, "type", String.valueOf(type));
    }

    /**
     * Switches a push preference of this device; the reply is not needed.
     */
    @Override
    public void setPreference(boolean enabled, String channel, String androidVersion, String apiVersion) {
        post(GeneralResultP.class, "/api/devices/preference", null, "enabled", enabled ? "1" : "0", "channel", channel,
                "android_version", androidVersion, "api_version", apiVersion);
    }

    @Override
    public void reportEvent(String event) {
        post(GeneralResultP.class, "/api/client/event", null, "event", event);
    }

    @Override
    public void logEvent(String event, String id, RequestDataCallback<GeneralResultP> callback) {
        post(GeneralResultP.class, "/api/client/event", callback, "event", event, "id", id);
    }

    /**
     * The key a local file is uploaded under: its module, the time and its own name.
     */
    @Override
    public String buildUrl(String path, String module) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return module + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
    }

    @Override
    public String uploadFile(String path, String module) {
        final String[] key = {""};
        final CountDownLatch done = new CountDownLatch(1);
        uploadFile(path, module, new DownloadCallback() {
            @Override
            public void onResult(String url, JSONObject result) {
                key[0] = url == null ? "" : url;
                done.countDown();
            }
        });
        try {
            done.await(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return key[0];
    }

    @Override
    public void uploadFile(String path, String module, DownloadCallback callback) {
        uploadFile(path, module, callback, null);
    }

    /**
     * Asks the server where to put the file, then uploads it (OssUploadCallback); the callback gets
     * the uploaded file's key, or "" when it failed.
     */
    @Override
    public void uploadFile(String path, String module, DownloadCallback callback, CustomerProgress progress) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            MLog.e("upload", "no file " + path);
            if (callback != null) {
                callback.onResult("", null);
            }
            return;
        }
        get(AliOss.class, "/api/oss/token", new OssUploadCallback(this, path, callback, progress), "module", module);
    }

    @Override
    public void shareFamily(String userIds, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/families/share", callback, "user_ids", userIds);
    }

    @Override
    public void shareLiveRoom(String userIds, String roomUserId, String to, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/live/share", callback, "user_ids", userIds, "room_user_id", roomUserId, "to", to);
    }

    @Override
    public void postBase(String to, String roomUserId, RequestDataCallback<BaseProtocol> callback) {
        post(BaseProtocol.class, "/api/live/share", callback, "to", to, "room_user_id", roomUserId);
    }
}
