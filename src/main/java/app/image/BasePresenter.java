/*
 * Base for presenters. It holds a lazily fetched navigator, checks each response before subclasses
 * act on it, and keeps weak references to request callbacks so onDestroy can cancel them.
 * checkCallbackData returns true only for a non-null reply, on the main thread, whose error is not
 * a session, restart or token code and not a nonzero error with an url. Null replies are reported
 * to the view according to network state. Subclasses supply the view through getIView.
 */
package app.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CoreProtocol;
import com.app.util.MLog;
import com.app.util.Util;

import app.analytics.AppNavigator;
import app.api.BaseUrlRouterActivity;
import app.analytics.ServiceFactory;
import app.view.contract.BaseView;
import permission.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public abstract class BasePresenter {

    /**
     * Filled on the first getAppController call. openNetwork relies on that before reading the
     * field directly.
     */
    private AppNavigator appController = null;
    /**
     * Weak references keep registration from holding callbacks alive. WeakReference uses identity
     * equality, so registering the same callback twice adds two entries.
     */
    private Set<WeakReference<RequestDataCallback>> callbacks = null;

    public boolean checkCallbackData(CoreProtocol obj, boolean isShowErrorToast) {
        // Off the main thread it returns false without telling the view.
        if (!Util.isMainThread()) {//必须在主线程调用
            return false;
        }

        boolean result = false;
        // Network up with toast calls requestDataFail with the generic message, network down with
        // toast calls netUnable, network down without toast calls netUnablePrompt, and network up
        // without toast shows nothing. Every null case returns false.
        if (obj == null) {//为空或是网络连接异常
            if (MLog.debug)
                Log.i("ansen", "checkCallbackData:obj==null 当前线程id:" + android.os.Process.myTid());

            if (Util.isNetworkAvailable()) {//网络正常--服务器接口异常
                MLog.i("ansen", "isNetAvailable");
                if (getIView() != null && isShowErrorToast) {
                    String errorMsg = RuntimeData.getInstance().getContext().getString(R.string.error_request_fail);
                    getIView().requestDataFail(errorMsg);
                }

            } else if (isShowErrorToast) {//网络异常
                MLog.i("ansen", "netUnable");
                if (getIView() != null) {
                    getIView().netUnable();
                }

            } else {
                MLog.i("ansen", "netUnablePrompt");
                if (getIView() != null) {
                    getIView().netUnablePrompt();
                }
            }

        } else {//网络连接正常
            // The server's location request is acted on only when both location permissions are
            // held, whatever the error code.
            if (obj.getLocation_update() == 1&&PermissionManager.getInstance().hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {//是否更新位置
                getAppController().fetchUserLocation(null);
            }

            // -100 saves sid and error url, -101 restarts and -102 refreshes the token. Each of
            // these returns false.
            if (obj.getError() == -100) {
                getAppController().getSettingsApi().saveCredentials(obj.getSid(), obj.getError_url());

            } else if (obj.getError() == -101) {//重新启动app
                getAppController().getSettingsApi().restartApp();

            } else if (obj.getError() == -102) {//重新获取token
                getAppController().getSettingsApi().refreshToken();

            } else if (obj.getError() != 0 && !TextUtils.isEmpty(obj.getError_url())) {//错误url不为空时
                MLog.i("ansen", "当前错误url不为空:"+obj.getError_url());
                getAppController().getSettingsApi().openUrl(obj.getError_url());

            } else {
                if (obj.getError() == -4) {
                    getAppController().setDebugMode(true, true);
                }
                result = true;
            }
        }

        return result;
    }


    /**
     * Cancels each callback still reachable, skips cleared references, then empties the set. It is
     * synchronized on this presenter, like regRequestDataCallback.
     */
    public synchronized void clearRequestDataCallbacks() {
        if (this.callbacks != null && this.callbacks.size() > 0) {
            for (WeakReference<RequestDataCallback> element : this.callbacks) {
                RequestDataCallback value = element.get();
                if (value != null) {
                    value.cancel();
                }
            }
            callbacks.clear();
        }
    }

    public AppNavigator getAppController() {
        if (null == appController) {
            appController = ServiceFactory.userApi();
        }
        return appController;
    }

    /**
     * The app's router: opens pages and popups by name or by url.
     */
    public BaseUrlRouterActivity getRouter() {
        return getAppController().getRouter();
    }

    public void onCreate(Context context) {

    }

    public void onResume() {
    }

    public void onDestroy() {
        clearRequestDataCallbacks();
    }

    public void onPause() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract BaseView getIView();

    public void openNetwork() {
        getAppController();
        appController.resetNavigation();
    }

    /**
     * Fetches the navigator from ServiceFactory on each call rather than using the cached field,
     * then opens apiPath as an url.
     */
    public void openWeex(String apiPath) {
        ServiceFactory.userApi().getSettingsApi().openUrl(apiPath);
    }

    public synchronized void regRequestDataCallback(RequestDataCallback callback) {
        // The set is created on first registration.
        if (callbacks == null) {
            callbacks = new HashSet<WeakReference<RequestDataCallback>>();
        }

        callbacks.add(new WeakReference<RequestDataCallback>(callback));
    }
}
