package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.app.model.RuntimeData;

import app.threadpool.ThreadManager;

public class AppMarketUtils {
    private static final String MARKET_PACKAGE_NAME_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_PACKAGE_NAME_HIHONOR = "com.hihonor.vmall";
    private static final String MARKET_PACKAGE_NAME_XIAOMI = "com.xiaomi.market";
    private static final String MARKET_PACKAGE_NAME_VIVO = "com.bbk.appstore";
    private static final String MARKET_PACKAGE_NAME_OPPO = "com.oppo.market";

    //获取其他市场的包名
    private static String getMarketPackageName() {
        // Returns an empty string when the device maker is none of those checked or its store is
        // missing. For the first maker, the primary store is tried before the second.
        if (DeviceHelper.isHuawei()) {//华为手机，首先去华为市场，没有则到荣耀市场
            if (isMarketInstalled(MARKET_PACKAGE_NAME_HUAWEI)) {
                return MARKET_PACKAGE_NAME_HUAWEI;
            } else if (isMarketInstalled(MARKET_PACKAGE_NAME_HIHONOR)){
                return MARKET_PACKAGE_NAME_HIHONOR;
            }
        } else if (DeviceHelper.isVivo()) {
            if (isMarketInstalled(MARKET_PACKAGE_NAME_VIVO)) {
                return MARKET_PACKAGE_NAME_VIVO;
            }
        } else if (DeviceHelper.isOppo()) {
            if (isMarketInstalled(MARKET_PACKAGE_NAME_OPPO)) {
                return MARKET_PACKAGE_NAME_OPPO;
            }
        } else if (DeviceHelper.isXiaomi()){
            if (isMarketInstalled(MARKET_PACKAGE_NAME_XIAOMI)) {
                return MARKET_PACKAGE_NAME_XIAOMI;
            }
        }
        return "";
    }

    /**
     *获取自己的包名
     */
    public static  String getPackageName(Context context) {
        try {
            // Any lookup failure gives null, which makes gotoMarket(String) return without doing
            // anything.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 去App市场
     */
    public static void gotoMarket() {
        gotoMarket(getPackageName(RuntimeData.getInstance().getContext()));
    }


    //是否安装该市场
    private static boolean isMarketInstalled(String packageName) {
        Context context = RuntimeData.getInstance().getContext();
        try {
            // Installation is judged only by whether the package manager knows the package;
            // NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo(packageName,
                    256);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return false;
        }

        return true;
    }

    /**
     * 去App市场
     */
    public static void gotoMarket(String packageName) {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }

        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String thirdKey = getMarketPackageName();
                if (!TextUtils.isEmpty(thirdKey)) {
                    intent.setPackage(thirdKey);
                }
                // If no activity can handle the link, the exception is caught and the task just
                // ends.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception exception) {
                }
            }
        });
    }
}
