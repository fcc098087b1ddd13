package com.app.model;

import android.app.Activity;
import android.content.Context;

import app.analytics.AppSettingsApi;

import com.app.receiver.NoticeMessageReceiver;
import com.app.util.MLog;

/**
 * 应用配置,由Application在启动时填写
 */
public class AppConfig {

    public Context context;
    /**
     * 服务端域名列表,每个都是Base64编码的地址(如 http://host:port)
     */
    public String[] urls = null;
    public String xCode = "";
    public String base_xcode = "";
    public String buildAt = "";
    /**
     * 支持的sdk,逗号分隔
     */
    public String sdks = "";
    public Class<?> service = null;
    public Class<? extends NoticeMessageReceiver> messageReceiver = null;
    public int iconResourceId = -1;
    public int notificationIcon = -1;
    public int notificationCount = 0;
    public String shortcutClassName = "";
    public Class<? extends Activity> startActivity = null;
    public Class<? extends Activity> mainActivity = null;
    public String mainPage = "";
    public String buglyId = "";
    public AppSettingsApi appFunctionRouter = null;
    public QQConfig qqConfig = null;
    public WeChatConfig weChatConfig = null;
    /**
     * 加密用的公钥(Base64)
     */
    public String strPubK = "";
    public String agoraId = "";
    public boolean httpdns = false;
    public boolean darkStatusBarTitle = true;
    public boolean isKeepScreenOn = false;
    public boolean isForegroundService = false;
    public boolean showAd = true;
    public String imagePluginVersion = "";
    public int version_code = 0;
    /**
     * 图片403后换地址的接口,空时用默认的 /upload/retry
     */
    public String retryApi = "";

    private boolean debug = false;
    private boolean dynamicTab = false;
    private boolean useZip = false;

    public AppConfig(Context context) {
        this.context = context;
        try {
            version_code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            version_code = 0;
        }
    }

    public String getRetryApi() {
        return retryApi;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        MLog.debug = debug;
    }

    /**
     * 首页tab是否来自主题包
     */
    public boolean isDynamicTab() {
        return dynamicTab;
    }

    /**
     * 是否使用主题zip包
     */
    public boolean isUseZip() {
        return useZip;
    }

    public static class QQConfig {
        public String appid;

        public QQConfig(String appid) {
            this.appid = appid;
        }
    }

    public static class WeChatConfig {
        public String appid;
        public String secret;

        public WeChatConfig(String appid, String secret) {
            this.appid = appid;
            this.secret = secret;
        }
    }
}
