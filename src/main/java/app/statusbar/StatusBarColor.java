/*
 * Applies status bar and navigation bar colors to an activity window, choosing window flags by SDK
 * level and by two layout booleans and handing icon and layout flags to StatusBarHelper2. On
 * KitKat only the translucent status flag is set and both colors are left unchanged.
 * applyStatusBarColors is the entry point for Android 6.0 and later and passes both layout
 * booleans as false. Any exception is swallowed, so a failure leaves the window partly configured.
 */
package app.statusbar;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * describe：全局状态栏颜色设置
 */
public class StatusBarColor {
    /**
     * 设置页面默认，全局系统状态栏颜色，
     *
     * @param mActivity
     */
    public static void setStatusBarAndNavColor(AppCompatActivity mActivity, boolean overlapping, boolean bgOverlapping, int statusBarColor, int navBarColor, boolean fullScreen) {
        try {
            Window window = mActivity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Each handled branch clears translucency, lets the helper set the system UI flags
                // and then enables FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs
                // before the two color setters take effect. The helper receives the
                // transparent-color test as its fullScreen argument and this method's fullScreen
                // as its dark argument.
                if (overlapping && bgOverlapping) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarHelper2.setStatusBarMode(mActivity, overlapping, bgOverlapping, statusBarColor == Color.TRANSPARENT, fullScreen);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!overlapping && !bgOverlapping) {
                    // requestFeature throws once content has been added to the window, and the
                    // catch below then skips every later step, colors included, so this path needs
                    // to run before setContentView.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarHelper2.setStatusBarMode(mActivity, overlapping, bgOverlapping, statusBarColor == Color.TRANSPARENT, fullScreen);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!overlapping && bgOverlapping) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarHelper2.setStatusBarMode(mActivity, overlapping, bgOverlapping, statusBarColor == Color.TRANSPARENT, fullScreen);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    return;
                }
                window.setStatusBarColor(statusBarColor);
                window.setNavigationBarColor(navBarColor);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置状态栏颜色和导航栏颜色
     *
     * @param mActivity
     */
    public static void applyStatusBarColors(AppCompatActivity mActivity, int statusBarColor, int navBarColor, boolean dark) {
        // Below Android 6.0 nothing happens. Tracing a white bar with dark true: the helper gets
        // fullScreen false and dark true, so on a plain Android 5.0+ ROM only
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set; with a transparent color the helper gets
        // fullScreen true and also adds LAYOUT_STABLE and LAYOUT_FULLSCREEN, letting content run
        // under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarColor.setStatusBarAndNavColor(mActivity, false, false, statusBarColor, navBarColor, dark);
        }
    }
}
