/*
 * setSdk can replace or clear the stored instance at any time. HmsSdkFacade caches the first
 * non-null instance it sees, so it misses any later replacement.
 */
package app.tracking.hms;

import tracking.TrackingSdk;

/**
 * 上报 SDK 的进程级单例容器；用 {@link #isInitialized()} 判断实例是否已注入。
 */
public class HmsSdkHolder {
    public static HmsSdkHolder INSTANCE = new HmsSdkHolder();

    public static HmsSdkHolder getInstance() {
        return INSTANCE;
    }

    public TrackingSdk sdk = null;

    public void setSdk(TrackingSdk obj) {
        sdk = obj;
    }

    public boolean isInitialized() {
        return sdk != null;
    }

    public TrackingSdk getSdk() {
        return sdk;
    }
}
