package app.util2;

import android.os.Build;

public final class BuildVersion {

    /**
     * Android 10 and later, where shared files are reached through content URIs.
     */
    public static boolean isNewApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
