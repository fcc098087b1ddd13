/*
 * Static front for tracking calls that forwards to the TrackingSdk held by HmsSdkHolder. obtainSdk
 * copies the holder's instance into the static sdk field on first non-null use and reuses it after
 * that. Until setSdk supplies an instance, every call does nothing. stopTracking and trackData
 * also wait until the privacy policy dialog has been shown; trackEvent does not check this.
 */
package app.tracking.hms;

import com.app.model.RuntimeData;

import android.content.Context;

import app.log.Logger;

import tracking.TrackingSdk;

import java.util.LinkedHashMap;

public abstract class HmsSdkFacade {

    public static TrackingSdk sdk;

    public static boolean isInitialized() {
        return HmsSdkHolder.getInstance().isInitialized();
    }

    /**
     * 上报自定义事件
     */
    @Deprecated
    public static void trackEvent(Context context, String eventName, String value) {
        if (obtainSdk() != null) {
            sdk.trackEvent(context, eventName, value);
        }
    }

    /**
     * 停止 SDK 上报
     */
    public static void stopTracking() {
        if (obtainSdk() != null && RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            sdk.stop(-1);
        }
    }

    /**
     * Only types 0 and 1 reach the SDK. For example, type 2 produces just a log line and no SDK
     * call.
     */
    public static void trackData(int type, String name, LinkedHashMap<String, String> map) {
        if (obtainSdk() != null && RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            if (type == 1){
                sdk.trackData(type, name, map);
            }else if (type == 0){
                sdk.trackData(type, name, map);
            }else {
                Logger.info("hmsSdk","Data type no longer collects range.type: "+type);
            }
        }
    }

    /**
     * Synchronized so concurrent first calls read the holder consistently. A null result is not
     * cached, so later calls check the holder again.
     */
    public static synchronized TrackingSdk obtainSdk() {
        if (sdk == null) {
            sdk = HmsSdkHolder.getInstance().getSdk();
        }
        return sdk;
    }


}
