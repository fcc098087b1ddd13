package com.app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;

/**
 * 应用基类: 跟踪页面的前后台,应用回到前台时becomeActive,进入后台时enterBackground
 */
public class CoreApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static CoreApplication application = null;
    private int startedActivities = 0;

    public static CoreApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 前后台状态与isBack不同时切换
     *
     * @param isBack 应用是否在后台
     */
    public void check(boolean isBack) {
        if (RuntimeData.getInstance().isBack() == isBack) {
            return;
        }
        if (isBack) {
            enterBackground();
        } else {
            becomeActive();
        }
    }

    /**
     * 应用回到前台
     */
    public void becomeActive() {
        RuntimeData.getInstance().setBack(false);
        reportAppStatus("1", null);
    }

    /**
     * 应用进入后台
     */
    public void enterBackground() {
        RuntimeData.getInstance().setBack(true);
        reportAppStatus("0", null);
    }

    /**
     * 上报前后台状态: "1"前台, "0"后台
     */
    public void reportAppStatus(String status, RequestDataCallback<GeneralResultP> callback) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        check(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0) {
            startedActivities = 0;
            check(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (RuntimeData.getInstance().getCurrentActivity() == activity) {
            RuntimeData.getInstance().setCurrentActivity(null);
        }
    }
}
