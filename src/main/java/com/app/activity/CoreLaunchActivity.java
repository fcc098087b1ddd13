/*
 * Base launch screen that, once afterPrivacyPolicyDialog is called, starts a new app session and
 * queues a one-off startup task on the thread manager's executor. That task initializes lazy
 * runtime data, extracts the query part of an incoming link into uri, calls the permission hook,
 * hands SDK registration to the IO executor, marks the application active and requests location.
 * onAfterCreate calls afterPrivacyPolicyDialog directly, and the hasInit flag turns any later call
 * into a no-op. Subclasses supply showPrivacyPolicyDialog and may override the empty
 * checkPermissions and registerSDK hooks, while gotoMain opens the main screen through the user
 * API router.
 */
package com.app.activity;

import app.analytics.ServiceFactory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.threadpool.ThreadManager;

import com.app.core.R;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import permission.PermissionManager;

/**
 * 闪门页面
 */

public abstract class CoreLaunchActivity extends CoreActivity {

    /**
     * 传递的参数：{参数名=参数值}例如p1=test1
     */
    public String uri = "";

    /**
     * 是否已初始化
     */
    private boolean hasInit = false;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The current activity is set before the startup task is queued, so code run by that task
        // can find it.
        RuntimeData.getInstance().setCurrentActivity(this);
        afterPrivacyPolicyDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isLazyRuntimeData = false;
        setNeedStatistical(false);//不做时间统计
        super.onCreate(savedInstanceState);
        netUnableCanCancel = false;//不能退出
    }

    /**
     * 同意隐私后的操作
     */
    public void afterPrivacyPolicyDialog() {
        MLog.i(TAG, "afterPrivacyPolicyDialog：:hasInit=" + hasInit, true);

        //已经初始化过则不再重复初始化
        if (hasInit) {
            return;
        }

        // The flag is set before the task is queued, so a second call that arrives while the task
        // is still pending also returns early; it is never reset, so startup runs at most once per
        // instance.
        hasInit = true;
        //初始化AppSession
        RuntimeData.getInstance().newAppSession();
        Runnable launcher = new Runnable() {

            @Override
            public void run() {

                MLog.i(TAG, "afterPrivacyPolicyDialog", true);
                RuntimeData.getInstance().initLazy();
                // processAndroidScheme runs before the hooks below, so uri is already filled in
                // when checkPermissions and registerSDK run.
                processAndroidScheme();

                checkPermissions();

                // Nothing waits for this IO task, so registerSDK can overlap with becomeActive and
                // getLocation.
                ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        registerSDK();
                    }
                });

                //设置app状态为前台
                CoreApplication.getApplication().becomeActive();

                //获取地理位置
                getLocation();

                MLog.i(TAG, "进入启动页", true);
            }
        };
        ThreadManager.getInstance().getExecutor().execute(launcher);

    }

    /**
     * 跳转至首页
     */
    public void gotoMain() {
        ServiceFactory.userApi().getRouter().openMain(false, null, null, null);
    }

    /**
     * 返回-检查权限
     */
    public void checkPermissions() {

    }

    /**
     * 返回-注册sdk
     */
    public void registerSDK() {

    }

    /**
     * 展示隐私政策弹框
     */
    public abstract void showPrivacyPolicyDialog(CustomerCallback callback);

    /**
     * 检测定位并定位
     */
    public void getLocation() {
        // Fetching is skipped only when the user is not logged in and hasPermissions reports false
        // for the two location permissions; a logged-in user always reaches fetchUserLocation.
        if (!RuntimeData.getInstance().isLogin &&
                !PermissionManager.getInstance().hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 拒绝不会进行定位
            return;
        }
        ServiceFactory.userApi().fetchUserLocation(null);
    }

    /**
     * 处理外部进来的链接
     */
    public void processAndroidScheme() {
        Intent i = getIntent();
        String scheme = i.getScheme();
        // 获取重定向uri
        String uriPath = i.getDataString();
        Log.i(TAG, "scheme:" + scheme + " uriPath:" + uriPath + " getData:" + i.getData());

        // 拆分uri
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(uriPath)) {
            uri = uriPath.substring(uriPath.indexOf("?") + 1, uriPath.length());
            MLog.i("dana", "uri:" + uri);
        }
    }

    @Override
    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    public void requestDataFail(String errString) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(errString)) {
            showToast(errString);
        }
    }
}
