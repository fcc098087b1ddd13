/*
 * Configures the application. The locale is applied when the base context is attached and again on
 * each configuration change. onCreate fills an AppConfig from build constants and app classes and
 * passes it to the user API. That setup runs only in the main process, the one whose name equals
 * the package name, found by matching the current pid in getProcessNameByPid. Face rendering
 * starts only once the privacy dialog has been shown. Debug builds also get Stetho and a crash
 * logger that writes the stack trace, then passes the crash on to the previous handler.
 */
package com.lorlato.tcxl.app;

import appinfo.AppBuildInfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.app.controller.BaseApplication;
import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.receiver.NotificationReceiver;
import com.app.service.BBYService;
import com.app.util.BaseConst;
import com.app.util.LocalManageUtil;
import com.app.util.MLog;
import com.app.util.Util;
import com.facebook.stetho.Stetho;
import com.faceunity.BeautyImp;
import com.faceunity.FURenderer;
import com.faceunity.R;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.MainActivity;

import app.analytics.ServiceFactory;
import app.navigation.AppRouter;
import app.api.BaseUrlRouterActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KiwiApplication extends BaseApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocalManageUtil.setLocal(base);
    }

    //切换语言调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied on every configuration change, such as a language switch, using the
        // application context.
        LocalManageUtil.setLocal(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs in every process of the app; the name comparison limits the
        // setup below to the main process.
        String currentProcessName = getProcessNameByPid(this, android.os.Process.myPid());
        // An unknown process name also skips all setup.
        if (TextUtils.isEmpty(currentProcessName)) return;
        if (!currentProcessName.equals(Util.getPackageName(getBaseContext()))) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//使用空的 VmPolicy，不检查 file:// URI 暴露
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Every field is set before the config is passed to the user API below.
        AppConfig config = new AppConfig(this);
        config.urls = AppBuildInfo.serverUrls;
        config.xCode = AppBuildInfo.xCode;
        config.buildAt = AppBuildInfo.buildTime;
        config.sdks = AppBuildInfo.sdkList;
        config.service = BBYService.class;
        config.messageReceiver = NotificationReceiver.class;
        config.iconResourceId = R.mipmap.ic_launcher;
        // The launcher activity serves both as the shortcut target and as the start activity.
        config.shortcutClassName = LauncherActivity.class.getName();
        config.startActivity = LauncherActivity.class;
        config.setDebug(AppBuildInfo.debug);
        config.buglyId= AppBuildInfo.buglyAppId;
        config.notificationCount = AppBuildInfo.notificationCount;
        config.notificationIcon = AppBuildInfo.notificationIcon;
        config.appFunctionRouter = new AppRouter();
        config.mainActivity = MainActivity.class;
        // QQ and WeChat login settings come from build constants.
        config.qqConfig = new AppConfig.QQConfig(AppBuildInfo.qqAppId);
        config.weChatConfig = new AppConfig.WeChatConfig(AppBuildInfo.weChatAppId, AppBuildInfo.weChatAppSecret);
        config.strPubK = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3A3vW9M3XC6JHjJWITtElvWJtGI8evPhH1h7TDnZNkZ2MbXU6zpBqkfg4t04mrm7SnWFwRIrbVUAZ6swzvVJYM4b9O4ZqyvBePJa6enmZVEGI+UitJa1bTmABskHPeWgN+iqVrVNYRVkhIOHySco5WPfw4toOF7n1solxupS/z7HRzhjEJPaLfB8oWLIX5mMN0EKn9Sbrpon6ByKzfoSxXbwxcujjCnxLusxM3K+1hrGFFuNEqgekckq9RRvNVZTVoCUxGrZ32K72QoUNqUH/CoC43a/hTSFPqrt+d4eA5ODljUp6R0uVlN/lRKTgqqpIYjTc+LjjS6MyQoLtwBRrwIDAQAB";
        config.agoraId = BaseConst.AGORA_APP_ID;
        config.httpdns = true;
        config.darkStatusBarTitle = false;
        config.base_xcode = AppBuildInfo.baseXCode;
        config.imagePluginVersion = "1.0.0";

        BeautyImp beautyImp = new BeautyImp();
        ((BaseUrlRouterActivity) config.appFunctionRouter).setPresenter(beautyImp);
        // Initializes the user API with the finished config and the shared runtime data instance.
        ServiceFactory.userApi().init(this, config, BaseRuntimeData.getInstance());

        // Face renderer setup waits until the privacy policy dialog has been shown.
        if (RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            FURenderer.initFURenderer(this);
        }

        // Stetho and the crash logger are installed only for debug builds.
        if (AppBuildInfo.debug) {
            Stetho.initializeWithDefaults(this);
            installCrashLogger();
        }

    }

    public final void installCrashLogger() {
        // The previous handler is captured before it is replaced, so crashes still reach it after
        // logging.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {

                long now = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                // Each entry holds a timestamp line, the exception message, then the full stack
                // trace captured through a StringWriter.
                StringBuilder errorLog = new StringBuilder(sdf.format(new Date(now))).append(":\n");
                errorLog.append(ex.getMessage()).append("\n");
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                ex.printStackTrace(printWriter);
                errorLog.append(stringWriter.toString());

                MLog.flush(errorLog.toString());

                // Handing the crash on keeps the previous handler's behaviour once the log has
                // been flushed.
                defaultHandler.uncaughtException(thread, ex);
            }
        });
    }

    /**
     * 根据进程的PID查找进程名称
     *
     * @param pid
     * @return 进程名
     */
    public final String getProcessNameByPid(Context context, int pid) {
        // Returns the first entry whose pid matches. It returns null when the system gives no
        // process list or no entry matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        if (processList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
