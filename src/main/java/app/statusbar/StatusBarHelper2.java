/*
 * Sets status bar icon darkness and layout flags for an activity, picking a strategy from the ROM
 * code that RomUtils reports. The standard path sets View system UI flags on the decor view. The
 * MIUI and Flyme paths first set base layout flags, then write a vendor window flag through
 * reflection, and fall back to the standard path when the field or method is absent. The ROM code
 * is cached after the first call, but the MIUI and Flyme version checks are read afresh each time
 * they run.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * describe：沉浸式状态栏工具
 */
public class StatusBarHelper2 {
    /**
     * 设置状态栏模式
     *
     * @param activity
     * @param transparentBar 是否透明
     * @param fitSystemWindow 是否适应window
     * @param fullScreen 是否全屏
     * @param dark 是否深色状态栏
     */
    public static void setStatusBarMode(Activity activity, boolean transparentBar, boolean fitSystemWindow, boolean fullScreen, boolean dark) {
        // 1: MIUI, 2: Flyme, 3: Android 5.0 及以上, 4: 其他
        switch (RomUtils.getRomType()) {
            // MIUI 7 and later take the standard path; older MIUI uses the vendor dark-mode flag.
            // getMiuiVersion starts a getprop command on every call.
            case 1:
                if (RomUtils.getMiuiVersion() >= 7) {
                    setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                } else {
                    setMiuiStatusBarDark(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                }
                break;
            case 2:
                setMeizuStatusBarDark(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                break;
            case 3:
                setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                break;
            // Code 4 (not MIUI or Flyme, below Android 5.0) leaves the window unchanged.
            case 4:
                break;
        }
    }

    /**
     * 设置系统状态栏透明
     *
     * @param activity
     * @param transparentBar
     * @param fitSystemWindow
     * @param fullScreen      是否设置全屏状态
     * @param dark            是否让状态栏图标和字符颜色变成深色
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setStatusBarLight(Activity activity, boolean transparentBar, boolean fitSystemWindow, boolean fullScreen, boolean dark) {
        try {
            // When fullScreen is false only the light-bar bit is set, or every flag cleared, which
            // also removes layout flags that setBaseStatusBar may have set just before.
            if (fullScreen) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Both true keeps content below the bar with LAYOUT_STABLE alone; both false,
                    // or only fitSystemWindow true, adds LAYOUT_FULLSCREEN so content extends
                    // under the bar; transparentBar true with fitSystemWindow false sets nothing.
                    if (transparentBar && fitSystemWindow) {
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so below that
                        // dark is ignored and dark icons are not requested.
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //M的 对应的就是 23
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else if (!transparentBar && !fitSystemWindow) {
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    } else if (!transparentBar && fitSystemWindow) {
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Zero clears every system UI flag on the decor view, not only the light-bar
                    // bit.
                    decorView.setSystemUiVisibility(0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置小米状态栏颜色
     *
     * @param activity
     * @param transparentBar
     * @param fitSystemWindow
     * @param fullScreen
     * @param dark
     * @return
     */
    public static boolean setMiuiStatusBarDark(Activity activity, boolean transparentBar, boolean fitSystemWindow, boolean fullScreen, boolean dark) {
        //先设置透明状态栏
        StatusBarHelper2.setBaseStatusBar(activity, transparentBar, fitSystemWindow);
        // setBaseStatusBar runs outside the try, so its flags stay in place even when reflection
        // fails and the standard path runs afterwards.
        Class mirrorWindow = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument passed to getInt is ignored.
            int mValue = field.getInt(layoutParams);
            Method extraFlagField = mirrorWindow.getMethod("setExtraFlags", int.class, int.class);
            // The dark-mode bit is always the second argument and either that bit or 0 the first,
            // so one call covers both turning dark icons on and turning them off.
            extraFlagField.invoke(activity.getWindow(), dark ? mValue : 0, mValue);
            // true only when the vendor call succeeded; any failure runs the standard path and
            // returns false.
            return true;
        } catch (Exception e) {
            setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
        }
        return false;
    }

    /**
     * 设置魅族状态栏模式
     *
     * @param activity
     * @param transparentBar
     * @param fitSystemWindow
     * @param fullScreen
     * @param dark
     * @return
     */
    public static boolean setMeizuStatusBarDark(Activity activity, boolean transparentBar, boolean fitSystemWindow, boolean fullScreen, boolean dark) {
        boolean result = false;
        // A null activity skips every step and returns false.
        if (activity != null) {
            StatusBarHelper2.setBaseStatusBar(activity, transparentBar, fitSystemWindow);
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                //获取到字段
                Field value = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field field = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                value.setAccessible(true);
                field.setAccessible(true);
                // Static constant, so null stands for the instance; origin is read from this
                // window's own attributes object.
                int lightValue = value.getInt(null);
                int origin = field.getInt(lp);
                // Only the icon bit changes: taking a bit of 4 and an origin of 1, dark writes 5
                // and the other branch writes 1, with all other bits kept.
                if (dark) {
                    field.setInt(lp, origin | lightValue);//开启
                } else {
                    field.setInt(lp, (~lightValue) & origin);//取消
                }
                //设置生效
                activity.getWindow().setAttributes(lp);
                // true once the vendor flag has been written, even if the follow-up below falls
                // back to the standard path.
                result = true;
                // If reading the Flyme version throws, the standard path runs anyway, so a Flyme
                // device gets the system flags either way once this point is reached.
                try {
                    //Flyme 7 及以上再用系统方式设置一次
                    if (RomUtils.getFlymeVersion() >= 7) {
                        setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                    }
                } catch (Exception e) {
                    setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
                }
            } catch (Exception e) {
                // Reached when the reflected fields cannot be read or written; result stays false
                // and the standard path is used instead.
                setStatusBarLight(activity, transparentBar, fitSystemWindow, fullScreen, dark);
            }
        }
        return result;
    }

    /**
     * 设置手机状态栏模式，基础版
     *
     * @param activity
     * @param transparentBar   透明
     * @param fitsSystemWindow
     */
    public static void setBaseStatusBar(Activity activity, boolean transparentBar, boolean fitsSystemWindow) {
        // Mirrors the layout flags of setStatusBarLight without the light-bar bit; transparentBar
        // true with fitsSystemWindow false sets nothing, and below API 16 nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (transparentBar && fitsSystemWindow) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (!transparentBar && !fitsSystemWindow) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (!transparentBar && fitsSystemWindow) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
