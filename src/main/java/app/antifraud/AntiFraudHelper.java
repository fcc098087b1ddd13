/*
 * Creates the anti-fraud SDK once, only in the app's main process, and exposes its device id
 * through a lazily created singleton. init compares the package name with the current process
 * name, which getProcessName finds by scanning running processes for this pid, and returns early
 * in any other process. getDeviceId simply forwards to the SDK, so it depends on init having run.
 */
package app.antifraud;

import android.app.ActivityManager;
import android.content.Context;

import com.app.model.RuntimeData;
import com.app.util.Util;
import com.ishumei.smantifraud.SmAntiFraud;

public class AntiFraudHelper {

    public static class SingletonHolder {
        public static AntiFraudHelper INSTANCE = new AntiFraudHelper();
    }

    public static AntiFraudHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }


    //init publicKey && appId
    public void init(String organization, String appId, String publicKey) {
        // A null process name from a failed lookup also fails this comparison, so the SDK is then
        // not created.
        if (!Util.getPackageName(RuntimeData.getInstance().getContext()).equals(getProcessName(RuntimeData.getInstance().getContext())))
            return;
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        SmAntiFraud.create(RuntimeData.getInstance().getContext(), option);
    }

    public String getDeviceId() {
        return SmAntiFraud.getDeviceId();
    }

    public final String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
