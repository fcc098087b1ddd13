/*
 * Declares one object for moving between screens, tracking the current activity, keeping key-value
 * storage and options, and making server calls whose results come back through RequestDataCallback
 * rather than return values. It also hands out the router and the AppSettingsApi, so settings
 * calls can be reached from here.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.api.BaseUrlRouterActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Location;

/**
 * Facade for app navigation & settings.
 */
public interface AppNavigator {

    /**
     * Like every fetch method here, it returns nothing; the Location arrives later in the
     * callback.
     */
    void fetchUserLocation(RequestDataCallback<Location> runnable);

    AppConfig getAppConfig2();

    /**
     * The app's router and host, the settings contract registered by the Application.
     */
    BaseUrlRouterActivity getRouter();

    /**
     * The user and session API (ApiFacade.getWishApi()).
     */
    UserApi getUserApi();

    void attachActivity(Activity activity);

    <T> T parseIntentExtra(Intent data);

    void setDebugMode(boolean link, boolean needBindMobile);

    void fetchAppToken(String async, RequestDataCallback<GeneralResultP> requestDataCallback);

    /**
     * Takes a Context, an AppConfig and a RuntimeData together; getContext and getAppConfig2 give
     * back values of the first two types.
     */
    void init(Context mRongAppId, AppConfig runtimeMethods, RuntimeData blend);

    /**
     * The only screen-opening call that takes the launching Activity as a parameter;
     * openActivityForResult has the same Form, boolean and int without it.
     */
    void startActivityWithForm(Activity runtimeFunctions, Class<? extends Activity> error, Form requestCode, boolean blockManufacturerUpdates, int i);

    String getIntentAction(Intent i);

    void putFormIntent(Intent normal3, Form applicationInfo);

    void finishAll();

    AppSettingsApi getSettingsApi();

    /**
     * Values go in as Object, yet getStorage and getStorageString both read back a String.
     */
    void putStorage(String key, Object value);

    void fetchAuthCode(String appInfo, String visible, String promotionPrice, int syncId, RequestDataCallback<GeneralResultP> requestDataCallback);

    String getStorageString(String androidBit);

    void openActivityForResult(Class<? extends Activity> oid, Form aem, boolean blockManufacturerUpdates, int i);

    void openActivityWithTitle(Class<? extends Activity> sdkCode, String longitude, int latitude);

    void showMessage(Context paramFunctions, int mRemoteId, String normal3);

    void openActivityWithForm(Class<? extends Activity> mCountryCode, Form data, int uid);

    /**
     * Returns AppCompatActivity, a narrower type than the plain Activity that attachActivity
     * accepts.
     */
    AppCompatActivity getCurrentActivity();

    String getStringOption(String paramManager, boolean debugOption);

    <T> T getObjectOption(String moduleId, boolean javaOption);

    String getStorage(String key);

    void removeStorage(String key);

    void openActivityWithRequest(Class<? extends Activity> info, int runtimeMethodsMap);

    void clearStorage();

    void fetchProtocolUrlList(RequestDataCallback<ProtocolUrlListP> requestDataCallback);

    void resetNavigation();

    void fetchGeneralResult(RequestDataCallback<GeneralResultP> requestDataCallback);

    void openActivityWithName(Class<? extends Activity> paramFunctions, String messageHash);

    void setLoading(boolean factor);

    Context getContext();

    /**
     * Marked deprecated, so uses draw a compiler warning; unlike fetchGeneralResult it also sends
     * a String and an int.
     */
    @Deprecated
    void fetchGeneralOld(String prevMethod, int appTypeId, RequestDataCallback<GeneralResultP> method);
}
