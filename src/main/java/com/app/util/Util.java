package com.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.app.activity.CoreActivity;
import com.app.model.AppConfig;
import com.app.model.RuntimeData;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;

import app.view.contract.ActivityResultListener;

/**
 * 常用工具：Activity 状态、网络、应用信息、设备信息、系统设置跳转
 */
public class Util {
    private static final Random random = new Random();

    /**
     * Activity 不为空且没有结束或销毁
     */
    public static boolean isActivityUseable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static int dip2px(float dp) {
        return DisplayHelper.dp2px(dp);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isInstallAliPAy(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo(RuntimeData.getInstance().getContext());
        return info != null && info.isConnected();
    }

    public static boolean isWIFIConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网络类型：WIFI、MOBILE（附子类型名）或 NONE
     */
    public static String getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE " + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getResString(int resId) {
        return RuntimeData.getInstance().getContext().getString(resId);
    }

    /**
     * 网页请求头里的客户端标识：应用代号/版本 (Android 版本; 机型)
     */
    public static String getUserAgent(AppConfig config) {
        Context context = RuntimeData.getInstance().getContext();
        return config.xCode + "/" + getVersionName(context) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * [min, max] 之间的随机整数，两端都包含
     */
    public static int getRandomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 上报的设备字段以 Base64 编码发送
     */
    public static String codeExchage(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * url 的主机名，解析不出时返回空串
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * 文件名扩展名（url 的查询部分不算），没有时返回空串
     */
    public static String getExtensionName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return fileName.substring(dot + 1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * slot 为卡槽序号；拿不到（没有权限或没有卡）时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(int slot, Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (slot > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                android.telephony.SubscriptionManager subscriptionManager = (android.telephony.SubscriptionManager)
                        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                android.telephony.SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);
                if (info == null) {
                    return "";
                }
                manager = manager.createForSubscriptionId(info.getSubscriptionId());
            }
            return manager.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    public static void setWIFIEnabled(Context context, boolean enabled) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager != null && manager.isWifiEnabled() != enabled) {
            manager.setWifiEnabled(enabled);
        }
    }

    /**
     * 系统不允许应用切换移动数据时不做任何事
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            manager.setDataEnabled(enabled);
        } catch (Exception e) {
            MLog.e("Util", "setMobileDataEnabled " + e.getMessage());
        }
    }

    /**
     * 在当前 Activity 上打开网络设置；requestCode 小于 0 时不等待返回结果
     */
    public static void openSetting(int requestCode) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!isActivityUseable(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开本应用的系统设置页；listener 不为空（且 activity 是 CoreActivity）时由它接收返回结果
     */
    public static void openAppSetting(Activity activity, ActivityResultListener listener, int requestCode) {
        if (!isActivityUseable(activity)) {
            return;
        }
        if (listener != null && activity instanceof CoreActivity) {
            ((CoreActivity) activity).setActivityResult(listener);
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAPK(Activity activity, String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // from Android 7 a file:// address sent to another app throws: the installer gets a content:// one
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath))
                : Uri.fromFile(new File(filePath));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 解析主题包里的 dist/app.json；文件不存在或解析失败时返回 null
     */
    public static JSONObject getAnalysisZipJson() {
        String json = WeexUtil.loadLocalFile(WeexUtil.getWeexJsPath() + "/dist/app.json");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            MLog.e("Util", "app.json " + e.getMessage());
            return null;
        }
    }
}
