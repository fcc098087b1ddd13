package app.analytics;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AppMenusP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.PurviewGuide;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.UserAgreement;
import callback.DownloadCallback;

/**
 * Client configuration, payment, menu and red packet requests.
 */
public interface AppConfigApi {

    /**
     * Takes only an id, like grabRedPacket, closeRedPacket and openRedPacket below.
     */
    void getRedPacket(String id, RequestDataCallback<RedPacket> callback);

    void getAppMenus(String module, RequestDataCallback<AppMenusP> callback);

    void getTelevisions(String module, RequestDataCallback<TelevisionsListP> callback);

    /**
     * Every argument, startIndex included, is passed as a String.
     */
    void getInviteShare(String module, String giftId, String startIndex, RequestDataCallback<InviteShareP> callback);

    void submitAction(String module, RequestDataCallback<BaseProtocol> callback);

    void getPayments(String module, RequestDataCallback<PaymentsP> callback);

    void submitReport(String module, String giftId, String startIndex, RequestDataCallback<BaseProtocol> callback);

    void getChannelPayments(String module, String giftId, String startIndex, RequestDataCallback<PaymentsP> callback);

    void checkOrder(String module, String giftId, RequestDataCallback<GeneralResultP> callback);

    void grabRedPacket(String id, RequestDataCallback<RedPacket> callback);

    void getUserAgreement(RequestDataCallback<UserAgreement> callback);

    /**
     * Takes pageSize as a String in addition to startIndex.
     */
    void createOrder(String module, String giftId, String startIndex, String pageSize,
                     RequestDataCallback<GeneralResultP> callback);

    void getInviteShareInfo(String module, String giftId, RequestDataCallback<InviteShareP> callback);

    void submitFeedback(String module, String giftId, String startIndex, RequestDataCallback<BaseProtocol> callback);

    void updateSetting(String module, String giftId, RequestDataCallback<BaseProtocol> callback);

    void getProductChannels(RequestDataCallback<ProductChannels> callback);

    void getClientConfig(RequestDataCallback<ClientConfigP> callback);

    /**
     * Reports through DownloadCallback and CustomerProgress rather than a RequestDataCallback.
     */
    void uploadFile(String path, String module, DownloadCallback callback, CustomerProgress progress);

    void uploadFile(String path, String module, DownloadCallback callback);

    /**
     * Uploads and waits for it (not on the main thread): the uploaded file's key, or "" when it
     * failed.
     */
    String uploadFile(String path, String module);

    /**
     * type and scene are ints, unlike the String module arguments elsewhere in this interface.
     */
    void getPurviewNotify(int type, int scene, RequestDataCallback<PurviewNotify> callback);

    void closeRedPacket(String id, RequestDataCallback<RedPacket> callback);

    void getBannerList(String module, RequestDataCallback<BannerListP> callback);

    /**
     * Returns nothing and takes no callback.
     */
    void setPreference(boolean enabled, String channel, String androidVersion, String apiVersion);

    void getPurviewGuide(RequestDataCallback<PurviewGuide> callback);

    void openRedPacket(String id, RequestDataCallback<RedPacket> callback);

    /**
     * Returns nothing and takes no callback.
     */
    void reportEvent(String event);

    /**
     * The one method here that returns a value directly instead of taking a callback.
     */
    String buildUrl(String url, String params);

    /**
     * Takes the scene and the from, unlike the id-only red packet requests here.
     */
    void getRedPacketOptions(String scene, String from, RequestDataCallback<RedPacket> callback);

    void getPrivacyAgreement(RequestDataCallback<UserAgreement> callback);

    void sendAction(String module, RequestDataCallback<BaseProtocol> callback);

    void confirmAction(String module, RequestDataCallback<BaseProtocol> callback);

    void cancelAction(String module, RequestDataCallback<BaseProtocol> callback);

    /**
     * count is an int while every other argument is a String.
     */
    void sendRedPacket(String module, String giftId, String startIndex, String pageSize, String content, String password,
                       int count, RequestDataCallback<RedPacket> callback);

    /**
     * An event about one object (a call's id); the reply, if a callback is given, only says it was
     * taken.
     */
    void logEvent(String event, String id, RequestDataCallback<GeneralResultP> callback);

    /**
     * Shares the user's family with the chosen users (ids joined by commas); each gets it in a chat.
     */
    void shareFamily(String userIds, RequestDataCallback<BaseProtocol> callback);

    /**
     * Shares the live room of roomUserId (empty: the user's own) with the chosen users, or with
     * the user's family when to is "family".
     */
    void shareLiveRoom(String userIds, String roomUserId, String to, RequestDataCallback<BaseProtocol> callback);

    /**
     * Shares the live room of roomUserId (empty: the user's own) to what to names ("family").
     */
    void postBase(String to, String roomUserId, RequestDataCallback<BaseProtocol> callback);
}
