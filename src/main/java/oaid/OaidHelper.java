/*
 * Static wrapper over the OAID SDK: init records device support and the initialized flag in
 * OaidStore, and the other two methods throw RuntimeException until init has run.
 */
package oaid;

import oaidsdk.OaidSdk;
import oaidsdk.OaidStore;

import android.content.Context;

public class OaidHelper {

    /**
     * 是否支持获取 oaid
     */
    public static boolean isInitialized() {
        if (!OaidStore.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // Returns the support flag stored by init, not the init state.
        return OaidStore.supported;
    }

    /**
     * 获取 oaid
     */
    public static String getOaid(Context context) {
        if (!OaidStore.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OaidSdk.Sdk.instance.getValue(context.getApplicationContext(), "OUID");
    }

    /**
     * oaid 初始化
     */
    public static void init(Context context) {
        OaidStore.supported = OaidSdk.Sdk.instance.isSupported(context.getApplicationContext());
        OaidStore.initialized = true;
    }
}
