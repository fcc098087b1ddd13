/*
 * Acts as the app-wide hub for navigation, update checks, request URLs and the configured
 * background service, through a lazily created shared instance. Most work is delegated to
 * RuntimeData for the context, AppConfig, URLs and current activity, and to HTTPCaller for network
 * calls. Forms sent to screens do not go into intent extras: stashForm parks them in the in-memory
 * pendingParams map under the intent's action or "intent_form", and the target screen takes them
 * back with getObjectOption or parseIntentExtra. Most calls assume init has already run, so that
 * RuntimeData holds a context and an AppConfig.
 */
package app.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import broadcast.IntentLauncher;
import listener.ConfirmDialogListener;
import app.analytics.ApiFacade;
import app.analytics.AppNavigator;
import app.analytics.AppSettingsApi;
import app.analytics.UserApi;
import app.update.UpdateDialog;

import com.app.activity.CoreActivity;
import com.app.model.AppConfig;
import com.app.model.LocationManager;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.NUtil;
import com.app.util.SPManager;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 程序控制中心
 */
public class AppController implements AppNavigator {

    /**
     * Built on the first fetchUserLocation call and reused by every later call.
     */
    public LocationManager locationManager = null;
    /**
     * In-memory key/value store shared by putStorage, getObjectOption, removeStorage and
     * stashForm; it stays null until the first put, and readers treat null as empty.
     */
    public HashMap<String, Object> pendingParams = null;
    public static AppController instance;

    /**
     * Creates the shared instance on first call; because the field is public and static, it can
     * also be replaced directly.
     */
    public static AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    @Override
    public void fetchUserLocation(final RequestDataCallback<Location> callback) {
        if (locationManager == null)
            locationManager = new LocationManager(RuntimeData.getInstance().getContext());

        // Results reach the caller only through the callback; the manager is started again on
        // every call.
        locationManager.start(callback);
        NUtil.reset(8);
    }

    @Override
    public AppConfig getAppConfig2() {
        return RuntimeData.getInstance().getAppConfig();
    }

    @Override
    public void attachActivity(Activity activity) {

        MLog.i("ansen","appRestart");

        // isInit is cleared before relaunching the configured start activity. NEW_TASK|CLEAR_TASK
        // replaces the whole task, and isFinish=true also finishes the given activity.
        RuntimeData.getInstance().isInit = false;
        startActivityWithForm(activity, RuntimeData.getInstance().getAppConfig().startActivity, null, true,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    }

    @Override
    public <T> T parseIntentExtra(Intent intent) {
        // The intent argument is not read. The form stashed under "intent_form" is taken and
        // removed, so a second call returns null, and forms stashed under an intent action are not
        // found here.
        return getObjectOption("intent_form", true);
    }

    @Override
    public void setDebugMode(final boolean showLoading, final boolean forceUpdate) {

        // Runs an update check; showLoading marks it as a user-started check, with a progress
        // indicator and visible results.
        if (showLoading) {
            CoreActivity mCoreActivity = getCurrentCoreActivity();
            if (null != mCoreActivity)
                mCoreActivity.showProgress("正在检查更新...");
        }

        final boolean show = showLoading;
        RequestDataCallback<UpdateP> callback = new RequestDataCallback<UpdateP>() {
            @Override
            public void dataCallback(UpdateP p) {

                if (show) {
                    CoreActivity mCoreActivity = getCurrentCoreActivity();
                    if (null != mCoreActivity)
                        mCoreActivity.hideProgress();
                }

                // A null result ends the check silently, after the progress indicator has been
                // hidden.
                if (null == p) {
                    return;
                }

                if (!p.isErrorNone()) {
                    CoreActivity mCoreActivity = getCurrentCoreActivity();
                    if (null != mCoreActivity)
                        mCoreActivity.showToast(p.getError_reason());
                    return;
                }

                // An empty file_url is reported only for a user-started check. An automatic check
                // falls into the else branch, where the download is skipped because the URL is
                // empty.
                if (TextUtils.isEmpty(p.file_url) && show) {
                    CoreActivity mCoreActivity = getCurrentCoreActivity();
                    if (null != mCoreActivity)
                        mCoreActivity.showToast(p.getError_reason());
                    return;
                } else {
                    // forceUpdate overrides whatever the server sent.
                    if (forceUpdate)
                        p.force_update = 1;
                    // The dialog appears when the update is forced or the check was user-started;
                    // a non-forced dialog is marked isManualDownload. For example, show=false,
                    // forceUpdate=false, force_update=0 and a non-empty file_url leads to a silent
                    // download.
                    if (p.force_update == 1 || show) {
                        if (p.force_update == 0)
                            p.isManualDownload = true;
                        UpdateDialog.showUpdateTipDialog(AppController.this, p,
                                getUpgradeCallback(AppController.this));
                        return;
                    } else {
                        if (!TextUtils.isEmpty(p.file_url))
                            UpdateDialog.downloadUpdate(AppController.this, p);
                        return;
                    }
                }
            }
        };
        // The show flag is also passed to fetchUpdate, and the callback above handles the reply.
        getSettingsApi().fetchUpdate(show, callback);
    }

    public static ConfirmDialogListener getUpgradeCallback(AppController appController) {
        return appController.upgradeDialogCallback;
    }

    /**
     * Confirm does nothing here. Cancel reports "upgrade" through fetchGeneralOld with status 0
     * and no callback, so the server reply is not handled.
     */
    public ConfirmDialogListener upgradeDialogCallback = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {

        }

        @Override
        public void cancel(Dialog dialog) {

            fetchGeneralOld("upgrade", 0,null);
            return;
        }
    };

    @Override
    public void fetchAppToken(final String optionCode, final RequestDataCallback<GeneralResultP> callback) {
        // optionCode is resolved to a full URL by RuntimeData before the GET request is made.
        String url = RuntimeData.getInstance().getURL(optionCode);
        HTTPCaller.Instance().get(GeneralResultP.class, url, callback, false);
    }

    @Override
    public void init(Context context, AppConfig mAppConfig, RuntimeData mRuntimeData) {
        // The RuntimeData singleton is replaced first, so initRuntime initialises the instance
        // passed in.
        RuntimeData.setInstance(mRuntimeData);
        initRuntime(context, mAppConfig);
    }

    @Override
    public void startActivityWithForm(Activity startActivity, Class<? extends Activity> classes, Form citiesForm,
                                      boolean isFinish, int FLAG) {

        Intent intent = new Intent();
        // A null starting activity means the current foreground activity is used.
        Activity mActivity = startActivity == null ? getCurrentActivity() : startActivity;

        Context context = mActivity;
        if (context == null) { // no activity available: start from the application context in a new task
            context = RuntimeData.getInstance().getContext();
            int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            intent.addFlags(flag);
        } else {
            // While RuntimeData.isBack() reports true, NEW_TASK is added even though an activity
            // is available.
            if (RuntimeData.getInstance().isBack())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any FLAG of 0 or more replaces every flag set above, because setFlags overwrites them.
        // Passing -1 keeps them. For example, FLAG=0 with no activity drops NEW_TASK|CLEAR_TASK.
        if (FLAG > -1)
            intent.setFlags(FLAG);
        // Added after the FLAG override, so a form's isOpenNewTask always survives it.
        if (null != citiesForm && citiesForm.isOpenNewTask) {
            int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            intent.addFlags(flag);
        }

        intent.setClass(context, classes);

        // The form is stashed before the launch so the target can read it on creation. The intent
        // has no action here, so the key is "intent_form".
        stashForm(citiesForm, intent);
        context.startActivity(intent);

        // With no activity there is nothing to finish.
        if (null == mActivity)
            return;

        // The caller's isFinish and the form's closeCurrentPage each trigger finishing
        // independently.
        if ((isFinish || (null != citiesForm && citiesForm.closeCurrentPage))) {
            if (mActivity instanceof CoreActivity)
                ((CoreActivity) mActivity).finish();
            else {
                mActivity.finish();
            }
        }
    }

    /**
     * Returns null when there is no current activity or it is not a CoreActivity, so every caller
     * checks for null.
     */
    public CoreActivity getCurrentCoreActivity() {
        AppCompatActivity mActivity = getCurrentActivity();
        if (mActivity instanceof CoreActivity) {
            return (CoreActivity) mActivity;
        }
        return null;
    }

    /**
     * Reads the "str" extra written by openActivityWithTitle and openActivityWithName. It returns
     * "" when there are no extras, and null when the extras lack "str".
     */
    @Override
    public String getIntentAction(Intent intent) {
        String mType = "";
        Bundle mBundle = intent.getExtras();
        if (null == mBundle) {
            return mType;
        }
        mType = mBundle.getString("str");
        return mType;
    }

    @Override
    public void putFormIntent(Intent intent, Form citiesForm) {
        // From API 12 on, the intent's flags are replaced with this fixed value before the form is
        // stashed and the intent goes to IntentLauncher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.setFlags(0x00000020);
        }
        // Unlike startActivityWithForm, the key here is the intent's action whenever one is set.
        stashForm(citiesForm, intent);
        IntentLauncher.getInstance(RuntimeData.getInstance().getContext()).start(intent);
    }

    @Override
    public void finishAll() {

        MLog.e("appExit");

        // After RuntimeData exits, the "checkUpdate_doing" entry is dropped from pendingParams.
        RuntimeData.getInstance().exit();

        removeStorage("checkUpdate_doing");
    }

    @Override
    public AppSettingsApi getSettingsApi() {
        // getRouter casts this same object, so a router that is not a BaseUrlRouterActivity makes
        // getRouter throw ClassCastException.
        return RuntimeData.getInstance().getAppConfig().appFunctionRouter;
    }

    @Override
    public BaseUrlRouterActivity getRouter() {
        return (BaseUrlRouterActivity) getSettingsApi();
    }

    @Override
    public UserApi getUserApi() {
        return ApiFacade.getWishApi();
    }

    @Override
    public void putStorage(String key, Object value) {
        if (this.pendingParams == null)
            this.pendingParams = new HashMap<>();
        this.pendingParams.put(key, value);
    }

    @Override
    public void fetchAuthCode(String phone, String type, String from, int openScanMode, RequestDataCallback<GeneralResultP> callback) {

        // Posts a report. user_id is sent only for a non-empty phone, type defaults to "popup",
        // from is sent even when null, and status is openScanMode in decimal. For example,
        // phone=null, type=null, from="upgrade" and 0 sends type=popup, from=upgrade, status=0.
        String url = RuntimeData.getInstance().getURL("/api/users/report");

        List<NameValuePair> formparams = new ArrayList<NameValuePair>();

        if (!TextUtils.isEmpty(phone))
            formparams.add(new NameValuePair("user_id", phone));
        if (TextUtils.isEmpty(type))
            formparams.add(new NameValuePair("type", "popup"));
        else
            formparams.add(new NameValuePair("type", type));

        formparams.add(new NameValuePair("from", from));

        formparams.add(new NameValuePair("status", openScanMode + ""));

        HTTPCaller.Instance().post(GeneralResultP.class, url, formparams, callback);
    }


    /**
     * Appends sdk to a comma-separated list unless an equal entry exists, adding the comma only
     * after a non-empty list. For example, "a,b"+"c" gives "a,b,c", ""+"c" gives "c", and
     * "a,c"+"c" stays "a,c". The flag named isUnique is true when sdk was found.
     */
    public final String appendUnique(String sdks, String sdk){
        String[] tempS={};
        boolean isUnique=false;
        tempS=sdks.split(",");
        for(String temp:tempS){
            if(temp.equals(sdk)){
                isUnique=true;
                break;
            }
        }
        if(!isUnique){
            if(sdks.length()>0){
                sdks+=",";
            }
            sdks=sdks+sdk;
        }
        return sdks;
    }

    @Override
    public String getStorageString(String key) {

        // Resolves key to a URL; for a logged-in user it also appends the payment SDKs available
        // on the device.
        String mev = RuntimeData.getInstance().getURL(key);

        String url="";
        if (RuntimeData.getInstance().getLoginStatus()) {
            String sdks=getAppConfig2().sdks;
            if (Util.isWeChatAppInstalled(RuntimeData.getInstance().getContext())) {
                sdks = appendUnique(sdks, "weixin");
            }
            if (Util.isInstallAliPAy(RuntimeData.getInstance().getContext())) {
                sdks = appendUnique(sdks, "alipay");
            }
            // The parameter joins with "&" when the URL already has a query and with "?"
            // otherwise. For example, "/pay" with "weixin" gives "/pay?support_sdks=weixin", while
            // "/pay?x=1" gives "/pay?x=1&support_sdks=weixin".
            if (TextUtils.isEmpty(sdks) || TextUtils.isEmpty(mev)) {
                url = mev;
            } else if(mev.contains("?")){
                url =mev +"&support_sdks="+ sdks;
            }else{
                url =mev +"?support_sdks="+ sdks;
            }
            // Both branches pass the final URL through HTTPCaller.checkRequest.
            url = HTTPCaller.checkRequest(url, null, true, HTTPCaller.Instance());
        } else {
            url = HTTPCaller.checkRequest(mev, null, true, HTTPCaller.Instance());
        }

        MLog.i("ansen","拼接之后的url:"+url);

        return url;
    }

    @Override
    public void openActivityForResult(Class<? extends Activity> mainActivityClass, Form emptyForm, boolean isFinish,
                                      int FLAG) {
        // Starts the screen normally from the current activity; no result is requested.
        startActivityWithForm(null, mainActivityClass, emptyForm, isFinish, FLAG);
    }

    public void initRuntime(Context context, AppConfig mAppConfig) {
        RuntimeData.getInstance().init(context, mAppConfig);
    }

    @Override
    public void openActivityWithTitle(Class<? extends Activity> mainActivityClass, String title, int requestCode) {

        // Returns silently without a current activity; a non-empty title travels as the "str"
        // extra.
        AppCompatActivity mActivity = getCurrentActivity();
        if (null == mActivity) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mActivity, mainActivityClass);
        Bundle mBundle = null;
        if (!TextUtils.isEmpty(title)) {
            mBundle = new Bundle();
            mBundle.putString("str", title);
            intent.putExtras(mBundle);
        }

        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMessage(Context context, int iconId, String classname) {
        // Requests a launcher shortcut only once. The "shortcut" flag is saved before the
        // broadcast, so it is never retried even if the launcher ignores the request.
        if (SPManager.getInstance().getBoolean("shortcut")) {
            return;
        }
        SPManager.getInstance().putBoolean("shortcut", true);
        Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, Util.getAppName(context));// 快捷名称
        shortcutintent.putExtra("duplicate", false); // 是否允许重复创建
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(context, classname);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 快捷图片。
        Parcelable ico = Intent.ShortcutIconResource.fromContext(context, iconId);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ico);
        context.sendBroadcast(shortcutintent);
    }

    @Override
    public void openActivityWithForm(Class<? extends Activity> mainActivityClass, Form emptyForm, int requestCode) {

        // Returns silently without a current activity; the form goes into pendingParams under
        // "intent_form" before the launch.
        AppCompatActivity mActivity = getCurrentActivity();
        if (null == mActivity) {
            return;
        }

        Intent intent = new Intent();

        intent.setClass(mActivity, mainActivityClass);
        stashForm(emptyForm, intent);
        mActivity.startActivityForResult(intent, requestCode);

    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        return RuntimeData.getInstance().getCurrentActivity();
    }

    @Override
    public String getStringOption(String optionCode, boolean showToast) {
        return RuntimeData.getInstance().getURL(optionCode, showToast);
    }

    @Override
    public <T> T getObjectOption(String optionCode, boolean removeAfterFetch) {
        // The cast is unchecked, so requesting the wrong T fails with ClassCastException at the
        // caller's assignment. removeAfterFetch=true makes the value readable only once.
        if (null == this.pendingParams)
            return null;
        Object element = (removeAfterFetch) ? this.pendingParams.remove(optionCode)
                : this.pendingParams.get(optionCode);
        if (element != null) {
            return (T) element;
        }
        return null;
    }

    @Override
    public Context getContext() {
        return RuntimeData.getInstance().getContext();
    }

    @Override
    public String getStorage(String mKey) {
        return RuntimeData.getInstance().getURL(mKey);
    }

    /**
     * A null form stores nothing, which leaves any form stashed earlier under the same key in
     * place.
     */
    public final void stashForm(Form citiesForm, Intent intent) {
        if (null != citiesForm) {
            String action = intent.getAction();
            putStorage(TextUtils.isEmpty(action) ? "intent_form" : action, citiesForm);
        }
    }

    @Override
    public void removeStorage(String mKey) {
        if (null == this.pendingParams)
            return;
        this.pendingParams.remove(mKey);
    }

    @Override
    public void openActivityWithRequest(Class<? extends Activity> classes, int requestCode) {
        openActivityWithTitle(classes, "", requestCode);
    }

    @Override
    public void clearStorage() {
        // Starts the service class from AppConfig with extra "type"=0; nothing happens when no
        // service is configured.
        if (RuntimeData.getInstance().getAppConfig().service == null)
            return;
        Context context = RuntimeData.getInstance().getContext();
        Intent mIntent = new Intent(context, RuntimeData.getInstance().getAppConfig().service);
        mIntent.putExtra("type", 0);
        // In foreground mode on API 26+, start failures are swallowed without a fallback.
        if (RuntimeData.getInstance().getAppConfig().isForegroundService) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    context.startForegroundService(mIntent);
                } catch (Exception e) {
                }
            } else
                context.startService(mIntent);
        } else {
            // Otherwise a background start is tried first, and "service_mode" is recorded only
            // when it succeeds; the foreground fallback records nothing.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    context.startService(mIntent);
                    putStorage("service_mode", "back_service");
                } catch (Exception e) {
                    // a background start was refused, fall back to a foreground service
                    try {
                        context.startForegroundService(mIntent);
                    } catch (Exception exception) {
                    }
                }
            } else {
                context.startService(mIntent);
                putStorage("service_mode", "back_service");
            }
        }
    }

    @Override
    public void fetchProtocolUrlList(final RequestDataCallback<ProtocolUrlListP> callback) {
        getSettingsApi().fetchProtocolUrls(callback);
    }

    @Override
    public void resetNavigation() {
        Context context = RuntimeData.getInstance().getContext();
        // Asks Util to switch Wi-Fi and mobile data on, using the application context.
        Util.setWIFIEnabled(context, true);
        Util.setMobileDataEnabled(context, true);
    }

    @Override
    public void fetchGeneralResult(RequestDataCallback<GeneralResultP> callback) {
        getSettingsApi().fetchSettings(callback);
    }

    @Override
    public void openActivityWithName(Class<? extends Activity> classes, String type) {
        Intent intent = new Intent();
        Bundle mBundle = null;
        if (!TextUtils.isEmpty(type)) {
            mBundle = new Bundle();
            mBundle.putString("str", type);
            intent.putExtras(mBundle);
        }

        // Without a current activity, the application context is used and the screen opens in a
        // fresh task.
        Context context = getCurrentActivity();
        if (context == null) {
            context = RuntimeData.getInstance().getContext();
            int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            intent.addFlags(flag);
        }
        intent.setClass(context, classes);
        context.startActivity(intent);
    }

    @Override
    public void setLoading(boolean loading) {

        // Runs the update check with the progress indicator tied to loading, never forced.
        setDebugMode(loading, false);

    }

    @Override
    public void fetchGeneralOld(String apply, int anInt, RequestDataCallback<GeneralResultP> callback) {
        // Sends the report with no user_id and the default "popup" type.
        fetchAuthCode(null, null, apply, anInt, callback);
    }
}
