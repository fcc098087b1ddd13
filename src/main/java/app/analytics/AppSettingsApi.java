/*
 * Declares settings, session, third-party login and device calls. Server results arrive through
 * RequestDataCallback, the third-party login and binding calls report through DownloadCallback,
 * and checks such as isLoggedIn or isPhoneValid return their answer directly.
 */
package app.analytics;

import android.app.Notification;

import callback.DownloadCallback;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.ThirdLogin;

/**
 * API contract for AppSettings endpoints.
 */
public interface AppSettingsApi {

    /**
     * Delivers the same Location callback type as AppNavigator.fetchUserLocation.
     */
    void fetchLocation(RequestDataCallback<Location> requestDataCallback);

    void initialize();

    boolean interceptUrl(String protocol);

    void openWebPage(String key, boolean value);

    /**
     * Result comes back through DownloadCallback rather than RequestDataCallback.
     */
    void bindThirdAccount(String thidLoginAccount, DownloadCallback async);

    /**
     * Shares bindThirdAccount's parameter shape: one String and a DownloadCallback.
     */
    void loginByThirdParty(String lastLoginChannel, DownloadCallback async);

    void logout();

    void checkUpdate();

    void processNotification(Notification notification);

    void saveToken(String token);

    void clearUserData();

    boolean isPhoneValid(String phone);

    void fetchAgreement(String mCountry, String mServerToken, String event, String applicationInfo, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * The requested state is sent as a boolean, and the outcome returns as a Boolean through the
     * callback, not as a return value.
     */
    void setPushEnabled(boolean enabled, RequestDataCallback<Boolean> requestDataCallback);

    void requestPermissions();

    boolean isLoggedIn();

    /**
     * Returns its SessionState synchronously, with no callback.
     */
    SessionState getSessionState();

    void restartApp();

    void saveCredentials(String loginAccount, String threadId);

    /**
     * Binding reports through DownloadCallback, like the other third-party calls here.
     */
    void bindThirdLogin(ThirdLogin protocolCount, String msg, DownloadCallback bitmap);

    boolean isFirstLaunch();

    String getDeviceId();

    void clearLocalData();

    /**
     * Unlike checkUpdate, which takes and returns nothing, this sends a boolean and delivers an
     * UpdateP through the callback.
     */
    void fetchUpdate(boolean immediate, RequestDataCallback<UpdateP> requestDataCallback);

    /**
     * Four parameters, three of them Strings, so a swapped pair still compiles; keep the declared
     * order.
     */
    void setNotificationOptions(boolean boundsReversed, String joinY, String isDebuggable, String maxLevel);

    void refreshToken();

    void setLanguage(String payType);

    void openUrl(String profile);

    void showToast(String phone);

    /**
     * Delivers the same ProtocolUrlListP type as AppNavigator.fetchProtocolUrlList.
     */
    void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> requestDataCallback);

    void setStatusValue(int id, String checkPwd);

    void fetchSettings(RequestDataCallback<GeneralResultP> requestDataCallback);

    void fetchThemes(RequestDataCallback<ClientThemesP> requestDataCallback);

    void fetchPayments(String userId, RequestDataCallback<PaymentsP> requestDataCallback);

    void shareContent(ShareB rongCloudToken);

    void sendFeedback(String packageName);
}
