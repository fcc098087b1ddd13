/*
 * Abstract base for a payment flow. pay stores the form, records the current activity, makes this
 * manager the static current one and then calls the subclass's startProcess. Subclasses report the
 * outcome through success, fail or cancel. Success and fail show a tip only when payForm.showTip
 * is set, then post the result URL, or an empty URL to refresh the web view when the payment has
 * none. Each notification is an Intent carrying a WebForm, filled in through appController.
 */
package com.app.model;

import app.analytics.ServiceFactory;
import app.analytics.AppNavigator;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.activity.CoreActivity;
import com.app.model.form.PayForm;
import com.app.model.form.WebForm;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;

public abstract class PayManager {

    public AppNavigator appController = null;

    /**
     * 当前操作支付的Activity
     */
    public CoreActivity currentActivity = null;

    /**
     * 支付表单
     */
    public PayForm payForm = null;

    public PaymentsP payment = null;

    /** The manager of the payment started last (set when it takes the current activity). */
    private static PayManager current;

    /**
     * The pay manager of the payment in progress, or null when no payment has started.
     */
    public static PayManager getInstance() {
        return current;
    }

    public PayManager() {
        // appController comes from ServiceFactory.userApi() and supplies the current activity, the
        // storage lookup and the intent filling used below.
        appController = ServiceFactory.userApi();
    }

    private void sendBroadcast(String params) {
        Intent intent = new Intent();
        // The web-load action carries the URL in a WebForm; webViewRefresh sends it with an empty
        // URL.
        intent.setAction("action.com.google.web.load");

        WebForm form = new WebForm();
        form.setUrl(params);

        appController.putFormIntent(intent, form);
    }

    /**
     * 取消
     */
    public void cancel() {
        // Cancel uses the two-argument overload with its own action and an empty URL, and shows no
        // tip.
        sendBroadcast("", "action.pay.cancel");
    }

    /**
     * 支付失败
     */
    public void fail() {
        if (payForm != null && payForm.showTip) {
            showFailTip();
        }
        sendResultBroadcast();
    }

    /**
     * 释放当前Activity引用
     */
    public void onDestroy() {
        currentActivity = null;
    }

    /**
     * 支付请求发起
     */
    public abstract void startProcess();

    /**
     * 开始支付
     */
    public boolean pay(PayForm form) {
        this.payForm = form;
        setCurrentActivity();
        startProcess();
        // Always returns false; the outcome arrives later through success, fail or cancel.
        return false;
    }

    /**
     * 发送支付结果广播，没有结果地址时刷新当前webview
     */
    public void sendResultBroadcast() {
        if (payment != null && !TextUtils.isEmpty(payment.getResult_url())) {
            MLog.i("appdebug", "sendResultBroadcast getResult_url:" + payment.getResult_url());
            // The result URL goes through appController.getStorage before it is sent.
            sendBroadcast(appController.getStorage(payment.getResult_url()));
        } else {
            webViewRefresh();
        }
    }

    /**
     * 设置当前操作支付的Activity
     */
    public void setCurrentActivity() {
        currentActivity = (CoreActivity) appController.getCurrentActivity();
        // Makes this manager the one getInstance returns until another payment calls this method.
        current = this;
    }

    public abstract void showCancelTip();

    public abstract void showFailTip();

    public abstract void showSuccessTip();

    public void showToast(int msgResource) {
        // Uses currentActivity as the context, which setCurrentActivity sets and onDestroy clears.
        Toast.makeText(currentActivity, msgResource, Toast.LENGTH_LONG).show();
    }

    public void startProcess(int msgResource) {
        // Shows progress with a message on the payment activity; does nothing before pay or after
        // onDestroy.
        if (currentActivity != null) {
            currentActivity.showProgress(msgResource);
        }
    }

    /**
     * 支付请求结束
     */
    public void stopProcess() {
        if (currentActivity != null) {
            currentActivity.hideProgress();
        }
    }

    /**
     * 支付成功
     */
    public void success() {
        if (payForm != null && payForm.showTip) {
            showSuccessTip();
        }
        sendResultBroadcast();
    }

    /**
     * 通知刷新当前webview
     */
    public void webViewRefresh() {
        sendBroadcast("");
    }

    private void sendBroadcast(String params, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        WebForm form = new WebForm();
        form.setUrl(params);
        appController.putFormIntent(intent, form);
    }
}
