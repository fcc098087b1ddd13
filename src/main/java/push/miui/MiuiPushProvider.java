package push.miui;

import android.content.Context;
import android.text.TextUtils;

import com.dorderix.pusher.xiaomi.XiaomiMessageReceiver;

import push.core.BasePusher;
import push.core.PushConfig;
import push.listener.PushMessageListener;

/**
 * 小米厂商推送: app id and key come from the push config, else from the manifest's
 * com.xiaomi.push.app_id / app_key meta data. The vendor's push SDK is not part of this build, so
 * the channel reports its settings and registers no token; tokens that XiaomiMessageReceiver gets
 * reach the listener.
 */
public class MiuiPushProvider extends BasePusher {
    public String appId = "";
    public String appKey = "";

    @Override
    public void initPusher(Context context, PushConfig conf) {
        if (conf != null) {
            // the app puts MIUI's and Flyme's app id and key in the config through configureAuth
            appId = conf.getAppSecret();
            appKey = conf.getRegion();
        }
        if (TextUtils.isEmpty(appId)) {
            appId = getMetaData(context, "com.xiaomi.push.app_id");
        }
        if (TextUtils.isEmpty(appKey)) {
            appKey = getMetaData(context, "com.xiaomi.push.app_key");
        }
    }

    @Override
    public void initChannel(Context context, PushMessageListener callback) {
        XiaomiMessageReceiver.setiPusherService(callback);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            reportMissingMeta("com.xiaomi.push.app_id");
            reportMissingMeta("com.xiaomi.push.app_key");
            return;
        }
        logError("xiaomi appid:" + appId + " (push SDK not in this build, no token)");
    }
}
