/*
 * Base for the push channels. start2 validates its inputs, records the enabled flag and listener,
 * then calls the subclass hooks initPusher and initChannel in that order. getMetaData reads a
 * value from the app's manifest meta-data. logError sends messages through PusherLog, with logging
 * switched on or off by the enabled flag.
 */
package push.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.rom.PusherLog;
import push.listener.PushMessageListener;

public abstract class BasePusher {

    public PushMessageListener callback;
    public boolean enabled = false;


    public void reportMissingMeta(String key) {
        logError("AndroidManifest.xml 没有配置 <meta-data name='" + key + "' value=''/>");
    }

    public void start2(Context context, PushMessageListener callback, PushConfig conf) {
        // Returns before any state is set, so enabled keeps its previous value; on a first call it
        // is false, and this error is logged with logging off.
        if (context == null || conf == null) {
            logError("context or PusherConfig is null");
            return;
        }
        this.enabled = conf.isEnabled();
        this.callback = callback;
        initPusher(context, conf);
        initChannel(context, callback);
    }

    public abstract void initPusher(Context context, PushConfig conf);

    public abstract void initChannel(Context context, PushMessageListener callback);

    public String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference.
            return String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            logError(e.getMessage());
            return "";
        }
    }

    public void logError(String message) {
        // Writes the static flag on every call, so whichever pusher logs last decides whether
        // PusherLog output is on.
        PusherLog.loggingEnabled = this.enabled;
        PusherLog.log(message);
    }
}
