package com.app.model;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.SessionState;
import app.update.NetCallback;

import json.JsonUtil;

import com.app.activity.CoreActivity;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.UrlManager;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 运行时数据: 配置、当前页面、登录状态、服务端域名、网络状态
 */
public class RuntimeData {

    private static RuntimeData instance = null;

    public static RuntimeData getInstance() {
        if (instance == null) {
            instance = new RuntimeData();
        }
        return instance;
    }

    public static void setInstance(RuntimeData runtimeData) {
        instance = runtimeData;
    }

    public boolean isInit = false;
    public boolean isLogin = false;
    public boolean isNetUsable = true;
    public UrlManager urlManager = null;

    private Context context = null;
    private AppConfig appConfig = null;
    private WeakReference<AppCompatActivity> currentActivity = null;
    private String currentClassName = "";
    private String sid = "";
    private String cid = "";
    private String userId = "";
    private String appSessionId = "";
    private String themeVersion = "0";
    private boolean back = false;
    private boolean databaseOpened = false;
    private boolean lazyInited = false;
    private Location location = null;
    private SessionState weexAdapter = null;
    private final Map<String, NetCallback> netCallbacks = new HashMap<>();

    public void init(Context context, AppConfig config) {
        this.context = context.getApplicationContext();
        this.appConfig = config;

        List<String> urls = new ArrayList<>();
        if (config.urls != null) {
            for (String url : config.urls) {
                urls.add(new String(Base64.decode(url, Base64.DEFAULT)));
            }
        }
        urlManager = new UrlManager(urls);

        SPManager sp = SPManager.getInstance(this.context);
        sid = sp.getString("sid");
        userId = sp.getString("user_id");
        themeVersion = sp.getString("theme_version", "0");
        isLogin = sp.getBoolean("login_status") && !TextUtils.isEmpty(sid);

        isNetUsable = checkNetwork();
        HTTPCaller.Instance().updateCommonField("lang", getLang());
        isInit = true;
    }

    /**
     * 同意隐私政策后才做的初始化: 设备标识和网络监听
     */
    public synchronized void initLazy() {
        if (lazyInited || context == null || !hasShownPrivacyPolicyDialog()) {
            return;
        }
        lazyInited = true;
        SPManager sp = SPManager.getInstance(context);
        cid = sp.getString("cid");
        if (TextUtils.isEmpty(cid)) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.putString("cid", cid);
        }
        registerNetworkMonitor();
    }

    private boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void registerNetworkMonitor() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                handler.post(() -> setNetUsable(true));
            }

            @Override
            public void onLost(Network network) {
                handler.post(() -> setNetUsable(false));
            }
        });
    }

    /**
     * 网络恢复时通知所有注册的回调
     */
    private void setNetUsable(boolean usable) {
        boolean restored = usable && !isNetUsable;
        isNetUsable = usable;
        MLog.i("net", "网络可用:" + usable);
        if (!restored) {
            return;
        }
        List<NetCallback> list;
        synchronized (netCallbacks) {
            list = new ArrayList<>(netCallbacks.values());
        }
        for (NetCallback callback : list) {
            callback.netCallback();
        }
    }

    public void registerNetCallback(String key, NetCallback callback) {
        synchronized (netCallbacks) {
            netCallbacks.put(key, callback);
        }
    }

    public void unRegisterNetCallback(String key) {
        synchronized (netCallbacks) {
            netCallbacks.remove(key);
        }
    }

    public Context getContext() {
        return context;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * 接口地址: 相对路径拼在当前域名后,完整的地址原样返回
     */
    public String getURL(String url) {
        if (url == null) {
            url = "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String server = getCurrentServerUrl();
        if (url.length() > 0 && !url.startsWith("/")) {
            url = "/" + url;
        }
        return server + url;
    }

    /**
     * @param showToast 没有可用的域名时提示
     */
    public String getURL(String url, boolean showToast) {
        if (showToast && TextUtils.isEmpty(getCurrentServerUrl())) {
            CoreActivity activity = getCurrentCoreActivity();
            if (activity != null) {
                activity.netUnablePrompt();
            }
        }
        return getURL(url);
    }

    public String getCurrentServerUrl() {
        if (urlManager == null) {
            return "";
        }
        return urlManager.currentUrl;
    }

    /**
     * 公共参数,拼在网页地址后面
     */
    public String getCommonFieldString() {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : HTTPCaller.Instance().getCommonFields()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                sb.append(pair.getName()).append("=").append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            } catch (Exception e) {
                sb.append(pair.getName()).append("=").append(pair.getValue());
            }
        }
        return sb.toString();
    }

    public AppCompatActivity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        return currentActivity.get();
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        if (activity == null) {
            currentActivity = null;
        } else {
            currentActivity = new WeakReference<>(activity);
        }
    }

    public CoreActivity getCurrentCoreActivity() {
        AppCompatActivity activity = getCurrentActivity();
        if (activity instanceof CoreActivity) {
            return (CoreActivity) activity;
        }
        return null;
    }

    public void setCurrentClassName(String className) {
        currentClassName = className;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
        SPManager.getInstance().putString("sid", sid);
    }

    /**
     * 设备标识,同意隐私政策后生成
     */
    public String getCid() {
        return cid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SPManager.getInstance().putString("user_id", userId);
    }

    public boolean getLoginStatus() {
        return isLogin;
    }

    public void setLoginStatus(boolean logined) {
        isLogin = logined;
        SPManager.getInstance().putBoolean("login_status", logined);
    }

    /**
     * 设备是否已激活
     */
    public boolean isAct() {
        return SPManager.getInstance().getBoolean("act");
    }

    public void setAct(boolean act) {
        SPManager.getInstance().putBoolean("act", act);
    }

    public boolean hasShownPrivacyPolicyDialog() {
        return SPManager.getInstance().getBoolean("hasagree_privacy_policy");
    }

    public void setShownPrivacyPolicyDialog(boolean shown) {
        SPManager.getInstance().putBoolean("hasagree_privacy_policy", shown);
    }

    /**
     * 应用是否在后台
     */
    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void newAppSession() {
        appSessionId = UUID.randomUUID().toString();
    }

    public String getAppSessionId() {
        return appSessionId;
    }

    public boolean isLowMemory() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return am.isLowRamDevice() || info.lowMemory;
    }

    public String getLang() {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public void setThemeVersion(String version) {
        themeVersion = version;
        SPManager.getInstance().putString("theme_version", version);
    }

    /**
     * 主题包的配置,没有主题包时为null
     */
    public ThemeConfig getThemeConfig() {
        org.json.JSONObject json = Util.getAnalysisZipJson();
        return json == null ? null : JsonUtil.parseObject(json.toString(), ThemeConfig.class);
    }

    public SessionState getWeexAdapter() {
        return weexAdapter;
    }

    public Location getLocation() {
        return location;
    }

    public void updateLocation(Location location) {
        if (location != null) {
            this.location = location;
        }
    }

    public void setDatabaseOpened(boolean opened) {
        databaseOpened = opened;
    }

    /**
     * 外部公共存储(Android 10起不用)
     */
    public boolean isSDCardExternalStore() {
        return false;
    }

    /**
     * 外部存储挂载时用应用私有的外部目录
     */
    public boolean isSDCardPrivateStore() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 统计事件(友盟)
     */
    public void addStatisticalEvent(String event, String value) {
        if (context == null || !hasShownPrivacyPolicyDialog()) {
            return;
        }
        MobclickAgent.onEvent(context, event, value);
    }

    public void addStatisticalEvent(String event, Map<String, Object> values) {
        if (context == null || !hasShownPrivacyPolicyDialog()) {
            return;
        }
        MobclickAgent.onEventObject(context, event, values);
    }

    /**
     * 退出应用: 关闭当前页面,下次启动重新初始化
     */
    public void exit() {
        AppCompatActivity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
        currentActivity = null;
        isInit = false;
    }
}
