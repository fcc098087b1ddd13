// Stand-in for AndroidPicker's ScreenUtils (no registry serves the library).
package cn.qqtheme.framework.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtils {

    /** Keeps the screen on while the activity shows. */
    public static void keepBright(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
