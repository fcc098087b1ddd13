package cn.qqtheme.framework.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Stand-in for AndroidPicker's ScreenUtils (not served).
 */
public class ScreenUtils {

    /** Keeps the screen on while the activity's window shows. */
    public static void keepBright(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
