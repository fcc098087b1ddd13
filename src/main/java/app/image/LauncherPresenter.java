/*
 * Runs the launch screen: fetches the client configuration, applies it, and then sends the view to
 * the main screen. start calls requestConfig, whose callback retries after 500 ms on a null
 * response while the network is usable, or waits for a network callback otherwise. A good response
 * is cached to disk and passed to applyConfig; an error response stores an empty config. Both
 * paths end in goToMain, which the finished flag lets run only once and which holds the splash for
 * at least minSplashDelay after construction.
 */
package app.image;

import android.os.Handler;
import android.text.TextUtils;

import com.app.core.R;
import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.ThirdAuth;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Timer;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.update.NetCallback;
import app.view.contract.BaseView;
import app.view.contract.PermissionView;
import json.JsonUtil;

public class LauncherPresenter extends AppBasePresenter {
    public PermissionView view;
    public AppConfigApi configApi;

    public LauncherPresenter(PermissionView view) {
        this.view = view;
        // Start of the splash time that goToMain measures against minSplashDelay.
        startTime = System.currentTimeMillis();
        if (null == configApi) {
            configApi = ApiFacade.getGiftApi();
        }
        if (null != retryTimer) {
            retryTimer.purge();
            retryTimer.cancel();
        }
        retryTimer = new Timer();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public boolean isLoggedIn() {
        return RuntimeData.getInstance().getLoginStatus();
    }

    public void start() {
        MLog.i("tobiah", "start");
        requestConfig();
    }

    /**
     * Synchronized together with the finished check, so a config arriving after goToMain has run
     * is ignored.
     */
    public final synchronized void applyConfig(final ClientConfigP config) {
        if (this.finished) {
            return;
        }
        config.loadPlugins();
        getAppController().putStorage("auth_version", config);
        if (RuntimeData.getInstance().urlManager != null)
            RuntimeData.getInstance().urlManager.replaceDomain(config.getDomains());
        List<ThirdAuth> thrirdAuthList = config.getThird_auths();
        if (thrirdAuthList != null) {
            for (int i = 0; i < thrirdAuthList.size(); i++) {
                ThirdAuth thirdAuth = thrirdAuthList.get(i);
                // Only the first "weixin" entry is considered; its credentials are installed only
                // when both app_id and app_secret are non-empty, and the loop stops there either
                // way.
                if (thirdAuth != null && "weixin".equals(thirdAuth.getThird_name())) {
                    if (!TextUtils.isEmpty(thirdAuth.app_id) && !TextUtils.isEmpty(thirdAuth.app_secret)) {

                        AppConfig.WeChatConfig weChatConfig = new AppConfig.WeChatConfig(thirdAuth.getApp_id(), thirdAuth.getApp_secret());
                        RuntimeData.getInstance().getAppConfig().weChatConfig = weChatConfig;
                        MLog.d("corwin", "LauncherPresenter " + thirdAuth.toString());
                    }
                    break;
                }
            }
        }
        // Applying a config always ends the launch.
        goToMain();
    }

    /**
     * A null config deletes the cached file instead of writing one.
     */
    public final void writeConfigFile(ClientConfigP config) {
        String path = FileUtil.getPrivatePath() + "/config.dat";
        File file = new File(path);
        if (config == null) {
            MLog.i("launch", "delete cache");
            file.delete();
            return;
        }
        String data = JsonUtil.toJSONString(config);
        try {
            // The old file is removed and recreated so the write starts from an empty file; any
            // failure is only printed.
            if (file.exists())
                file.delete();
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file, false);
            fos.write(data.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "auth" network callback that requestConfig registers while offline, so it
        // cannot re-request after destruction.
        RuntimeData.getInstance().unRegisterNetCallback("auth");
    }

    public Handler handler = null;
    public Timer retryTimer = null;
    /**
     * Milliseconds the splash stays visible at least; goToMain raises it to 2000 in debug builds.
     */
    public long minSplashDelay = 1200;
    public long startTime = 0;
    public boolean finished = false;

    public final void runAfterDelay(Runnable r, long delay) {
        // The Handler is created on first use, on the calling thread's Looper.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.handler.postDelayed(r, delay);
    }

    public final void requestConfig() {
        configApi.getClientConfig(new RequestDataCallback<ClientConfigP>(false, true, this) {

            @Override
            public void onRetry(boolean silent_toast, String error_reason) {
                // While the permission dialog is shown, the retry is skipped entirely.
                if (view.isPermissionDialogShown())
                    return;
                if (!Util.isNetworkAvailable())
                    view.showProgress(R.string.loading, false,
                            true);
                super.onRetry(silent_toast, error_reason);
            }

            @Override
            public void dataCallback(ClientConfigP config) {
                // A null config means no usable response; with the network up the request repeats
                // after 500 ms, otherwise it waits for connectivity.
                if (config == null) {
                    if (RuntimeData.getInstance().isNetUsable) {
                        LauncherPresenter.this.runAfterDelay(new Runnable() {

                            public void run() {
                                LauncherPresenter.this.requestConfig();
                            }
                        }, 500);
                    } else {
                        RuntimeData.getInstance().registerNetCallback("auth", new NetCallback() {

                            @Override
                            public void netCallback() {
                                LauncherPresenter.this.requestConfig();
                            }
                        });
                        LauncherPresenter.this.view.netUnable();
                    }
                } else {
                    if (config.getError() == 0) {
                        LauncherPresenter.this.retryTimer.cancel();
                        // Auth-version configs are not cached, and writeConfigFile deletes the
                        // cached file for them.
                        LauncherPresenter.this.writeConfigFile(config.isIs_auth_version() ? null : config);
                        applyConfig(config);
                    } else {
                        //清理缓存
                        LauncherPresenter.this.getAppController().putStorage("auth_version", new ClientConfigP());
                        LauncherPresenter.this.goToMain();
                    }
                }
            }

        });
    }

    public final void goToMain() {
        // Later calls return here, so the main screen is opened once even if both config paths
        // reach this.
        if (this.finished) {
            return;
        }
        this.finished = true;

        initPush();

        if (RuntimeData.getInstance().getAppConfig().getDebug()) {
            this.minSplashDelay = 2000;
        }
        // For example, after 400 ms with the 1200 ms minimum, toMain is posted 800 ms later; after
        // 1500 ms it runs at once.
        long timeElapsed = System.currentTimeMillis() - this.startTime;
        if (timeElapsed > this.minSplashDelay) {
            view.toMain();
        } else {
            LauncherPresenter.this.runAfterDelay(new Runnable() {

                public void run() {
                    LauncherPresenter.this.view.toMain();
                }
            }, this.minSplashDelay - timeElapsed);
        }
    }
}
