/*
 * Generic receiver for request results. The dataCallback overloads funnel down, body-and-status to
 * status to plain data, so subclasses usually override only dataCallback(T). It keeps weak
 * references to a presenter, which it registers with on construction, and to the running Call, so
 * cancel can abort it. onRetry shows a retry toast on the current activity for main-thread
 * callbacks that asked for one.
 */
package com.app.model.net;

import okhttp3.Call;
import app.image.BasePresenter;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.Util;

import java.lang.ref.WeakReference;

public class RequestDataCallback<T> {
    /**
     * Also suppresses retry toasts when true.
     */
    private boolean isBackOnSubThread = false;
    private boolean needNotifyRetry = false;
    /**
     * Only stored and returned here; -1 means unset.
     */
    private int requestTryTimes = -1;//请求重试的次数
    /**
     * Sticky: after one host switch is reported, every later retry shows the request-failed toast.
     */
    private boolean hostHasChanged = false; //是否已经切换过域名

    /**
     * Weak references keep this callback from holding the presenter or call alive.
     */
    private WeakReference<BasePresenter> presenterWeakReference = null;
    private WeakReference<Call> callWeakReference = null;

    public RequestDataCallback() {

    }
    /**
     *
     * @param backOnSubThread 是否在子线程回调
     */
    public RequestDataCallback(boolean backOnSubThread) {
        isBackOnSubThread = backOnSubThread;
    }

    /**
     * @param backOnSubThread 是否在子线程回调
     * @param notifyRetry 重试时是否通知(通知即以toast形式向用户展示)
     */
    @Deprecated
    public RequestDataCallback(boolean backOnSubThread, boolean notifyRetry) {
        this(backOnSubThread, notifyRetry, null);
    }

    /**
     * @param backOnSubThread 是否在子线程回调
     * @param notifyRetry 重试时是否通知(通知即以toast形式向用户展示)
     * @param presenter p层, 注册该回调
     */
    public RequestDataCallback(boolean backOnSubThread, boolean notifyRetry, BasePresenter presenter) {
        isBackOnSubThread = backOnSubThread;
        needNotifyRetry = notifyRetry;

        if (presenter != null){
            presenterWeakReference = new WeakReference<>(presenter);
            // Registers with the presenter.
            presenter.regRequestDataCallback(this);
        }
    }

    public RequestDataCallback(BasePresenter presenter){
        if (presenter != null){
            presenterWeakReference = new WeakReference<>(presenter);
            presenter.regRequestDataCallback(this);
        }
    }

    public void setCall(Call call){
        if (call == null) {
            callWeakReference = null;
        }else {
            callWeakReference = new WeakReference<>(call);
        }
    }

    /**
     * Does nothing when no call was set or it has already been collected.
     */
    public void cancel(){
        if (callWeakReference == null)
            return;
        Call call = callWeakReference.get();
        if (call != null) {
            MLog.i("requestDataCallback","cancel:"+call.request().url().uri().toString());
            call.cancel();
        }
    }

    public BasePresenter getBindPresenter(){
        if (presenterWeakReference == null) {
            return null;
        }
        return presenterWeakReference.get();
    }


    public boolean isBackOnSubThread() {
        return isBackOnSubThread;
    }

    public void setRequestTryTimes(int tryTimes) {
        requestTryTimes = tryTimes;
    }

    public int getRequestTryTimes() {
        return requestTryTimes;
    }

    public boolean isNeedNotifyRetry() {
        return needNotifyRetry;
    }

    /**
     * Drops the status and forwards to dataCallback(T).
     */
    public void dataCallback(int status, T t) {
        dataCallback(t);
    }

    public void dataCallback(int status, T t, byte[] bodyString) {
        dataCallback(status, t);
    }

    /**
     * 请求返回回调
     * @param t 返回的数据
     */
    public void dataCallback(T t) {
    }

    /**
     * Example: a same-host retry shows the timeout toast. Once a retry with changeHost true
     * arrives, that retry and all later ones show the request-failed toast. Debug builds append
     * code 10004 or 10002.
     */
    public void onRetry(boolean changeHost, String url) {
        if (isBackOnSubThread)
            return;

        if (!needNotifyRetry)
            return;

        if (changeHost)
            hostHasChanged = changeHost;

        CoreActivity topActivity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (topActivity == null)
            return;
        if (hostHasChanged) {
            if (MLog.debug) {
                topActivity.showToast(Util.getResString(R.string.error_request_fail)+" code:10004");
            } else
                topActivity.showToast(Util.getResString(R.string.error_request_fail));
        } else {
            if (MLog.debug) {
                topActivity.showToast(Util.getResString(R.string.error_request_timeout)+" code:10002");
            } else
                topActivity.showToast(Util.getResString(R.string.error_request_timeout));
        }
    }
}
