/*
 * Push channel for Huawei devices: initChannel reads the app id from manifest meta-data, hands the
 * listener to the message service, then fetches a token on a background thread and reports it with
 * a "huawei_" prefix. initPusher does nothing.
 */
package push.huawei;

import push.listener.PushMessageListener;

import push.core.BasePusher;
import push.core.PushConfig;

import android.content.Context;
import android.text.TextUtils;

import com.dorderix.pusher.huawei.HWMessageService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * 华为厂商集成
 */
public class HuaweiPushProvider extends BasePusher {


    public String appId = "";


    @Override
    public void initChannel(final Context context, final PushMessageListener listener) {
        appId = getMetaData(context, "com.huawei.push.api_id");
        // The listener is handed over before the app id check, so it is registered even when the
        // token fetch is skipped.
        HWMessageService.setPushListener(listener);
        if (TextUtils.isEmpty(appId)) {
            logError("appid 参数没配置 AndroidManifest.xml 没有配置<meta-data android:name='' com.huawei.push.api_id");
            return;
        }
        logError("huawei appid:" + appId);
        // getToken runs off the calling thread; an ApiException is only logged, and the listener
        // then gets no token.
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(context)
                            .getToken(appId, "HCM");
                    logError("get token:" + token);
                    if (!TextUtils.isEmpty(token) && listener != null) {
                        logError("tokenhuawei_" + token);
                        listener.onToken("huawei_" + token);
                    }
                } catch (ApiException e) {
                    logError("get token failed, " + e);
                }
            }
        }.start();
    }


    @Override
    public void initPusher(Context context, PushConfig config) {
    }


}
