/*
 * Fetches the client configuration and caches it, and can show a block-login dialog on the app's
 * foreground activity. fetchClientConfig asks the gift API for the config. On a good response it
 * writes the config to config.dat in private storage, or deletes that file when the response marks
 * an auth version. It then puts the config into storage under "auth_version" and hands the user to
 * the view. The constructor registers the loader for every activity's lifecycle callbacks, so
 * activityRef follows the latest created or resumed activity. showBlockLoginDialog relies on that
 * reference, and onDestroy unregisters the loader and drops it.
 */
package app.auth.config;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import listener.ConfirmDialogListener;
import app.image.AppBasePresenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.app.activity.CoreApplication;
import com.app.dialog.ConfirmDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * 获取客户端配置并写入本地缓存，同时记录当前 Activity 用于弹窗
 */
public class AuthConfigLoader extends AppBasePresenter implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak so that holding the last seen activity does not keep it from being garbage collected;
     * it stays null until the first activity is created or resumed after construction.
     */
    public WeakReference<Activity> activityRef;
    public AuthConfigView view;
    public UserApi model;

    public AuthConfigLoader(AuthConfigView view) {
        this.view = view;
        if (model == null) {
            model = ApiFacade.getWishApi();
        }
        // Callbacks arrive for every activity in the application until onDestroy unregisters this
        // instance.
        CoreApplication.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public void showBlockLoginDialog(String title, String content) {
        MLog.d("brumby", "showBlockloginDialog title:" + title + " content:" + content + " weakReference:" + activityRef);
        // Returns without showing anything when no activity has been recorded yet or the recorded
        // one has been collected.
        if (activityRef == null || activityRef.get() == null) return;
        ConfirmDialog dialog = new ConfirmDialog(activityRef.get(), title, content);
        dialog.setCallback(new ConfirmDialogListener() {
            @Override
            public void confirm(Dialog dialog) {
            }
        });
        dialog.show();
    }

    /**
     * 获取应用配置
     */
    public void fetchClientConfig(final User user) {
        ApiFacade.getGiftApi().getClientConfig(new RequestDataCallback<ClientConfigP>() {
            @Override
            public void dataCallback(ClientConfigP config) {
                // Any other response is dropped, so nothing is cached and onUserAuthorized is
                // never called.
                if (checkCallbackData(config, false) && config.getError() == 0) {
                    // 需要判断是否为审核版本
                    writeConfigCache(config.isIs_auth_version() ? null : config);
                    // The config is stored whether or not it is an auth version, unlike the file
                    // cache.
                    getAppController().putStorage("auth_version", config);
                    view.onUserAuthorized(user);
                }
            }
        });
    }

    public final void writeConfigCache(ClientConfigP config) {
        // The same fixed path is used for both writing and deleting, so each call replaces
        // whatever the previous call left.
        String configPath = FileUtil.getPrivatePath() + "/config.dat";
        File f = new File(configPath);
        if (config == null) {
            MLog.i("launch", "delete cache");
            f.delete();
            return;
        }
        String str = com.alibaba.fastjson.JSON.toJSONString(config);
        MLog.i("launch", "add cache:" + str);
        try {
            // Deleting and recreating the file, then opening it with append set to false, means
            // the new JSON replaces the old content instead of being added after it.
            if (f.exists()) f.delete();
            f.getParentFile().mkdirs();
            f.createNewFile();
            FileOutputStream outStream = new FileOutputStream(f, false);
            // getBytes uses the platform default charset to encode the JSON text.
            byte[] bytes = str.getBytes();
            MLog.i("launch", "len:" + bytes.length);
            outStream.write(bytes);
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MLog.d("quillon", "Phone activity = " + activity.getClass().getSimpleName());
        // Each newly created activity replaces the previous reference.
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MLog.d("quillon", "Phone activity = " + activity.getClass().getSimpleName());
        // Resuming also replaces it, so after returning to an earlier activity the dialog appears
        // there rather than on the last created one.
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onDestroy() {
        // Unregistering first stops lifecycle callbacks from setting a new reference after it has
        // been cleared.
        CoreApplication.getApplication().unregisterActivityLifecycleCallbacks(this);
        if (activityRef != null) activityRef.clear();
        activityRef = null;
        super.onDestroy();
    }
}
