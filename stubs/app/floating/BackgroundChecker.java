// Stand-in for the FloatWindow library's permission check (com.yhao.floatwindow, served only by
// JitPack), under the name the app's build gave it (app.floating): whether the system lets the app
// draw over other apps.
package app.floating;

import android.content.Context;
import android.provider.Settings;

public class BackgroundChecker {
    public static boolean hasFloatPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
