/*
 * Connects the app to OPPO push through HeytapPushManager. initPusher fills appKey and appSecret
 * from PushConfig, falling back to manifest metadata. initChannel reads those two fields, so it
 * must run after initPusher, or it sees empty credentials and stops before registering.
 * initChannel passes any existing register ID to its listener argument. onRegister later passes a
 * newly registered ID to the inherited callback. Both tokens carry the prefix "oppo_".
 */
package app.push.oppo;

import push.listener.PushMessageListener;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import push.core.BasePusher;
import push.core.PushConfig;

/**
 * OPPO 推送渠道实现：通过 {@link HeytapPushManager} 完成通道初始化与令牌注册，
 * 向上层透出格式为 {@code oppo_<registerId>} 的令牌。
 */
public class OppoPushChannel extends BasePusher implements ICallBackResultService {
    public String appKey = "";
    public String appSecret = "";

    @Override
    public void initChannel(Context context, PushMessageListener callback) {
        HeytapPushManager.init(context, enabled);
        if (HeytapPushManager.isSupportPush()) {
            // Both metadata keys are reported as missing even when only one value is empty, and no
            // registration is attempted.
            if (TextUtils.isEmpty(this.appKey) || TextUtils.isEmpty(this.appSecret)) {
                reportMissingMeta("com.oppo.push.app_key");
                reportMissingMeta("com.oppo.push.app_secret");
                return;
            }
            // Only the key is written out; the secret is masked as ***.
            logError("com.oppo.push.app_key=" + this.appKey + ";com.oppo.push.app_secret=***");
            //异步的注册通道，回调中返回注册消息
            HeytapPushManager.register(context, appKey, appSecret, this);
            //如果已经注册过可以通过该接口直接获取注册ID
            String oppoToken = HeytapPushManager.getRegisterID();
            // Registration is asynchronous, so on a first install getRegisterID may still be
            // empty. In that case the token reaches the app only through onRegister.
            if (!TextUtils.isEmpty(oppoToken)) {
                if (callback != null) {
                    callback.onToken("oppo_" + oppoToken);
                }
            }
        } else {
            logError("oppo 该机子不支持");
        }
    }

    @Override
    public void initPusher(Context context, PushConfig pushConfig) {
        if (pushConfig != null) {
            // The config's app ID becomes the OPPO app key, and the config's app key becomes the
            // OPPO app secret.
            this.appKey = pushConfig.getAppId();
            this.appSecret = pushConfig.getAppKey();
        }
        // Metadata is read only for a value still empty after the config, so a non-empty config
        // value takes precedence over the manifest.
        if (TextUtils.isEmpty(this.appKey)) {
            this.appKey = getMetaData(context, "com.oppo.push.app_key");
        }
        if (TextUtils.isEmpty(this.appSecret)) {

            this.appSecret = getMetaData(context, "com.oppo.push.app_secret");
        }
    }

    /**
     * Results for notification status, unregistering, push time and push status are ignored.
     */
    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onRegister(int code, String registerId) {
        // Only code 0 counts as success. Any other code is logged and produces no token, and an
        // empty registerId is dropped even on success.
        if (code == 0) {
            logError("oppo 获取成功");
            if (callback != null && !TextUtils.isEmpty(registerId)) {
                callback.onToken("oppo_" + registerId);
            }
        } else {
            logError("oppo 获取失败 error_code " + code);
        }
    }

    @Override
    public void onUnRegister(int i) {

    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }
}
