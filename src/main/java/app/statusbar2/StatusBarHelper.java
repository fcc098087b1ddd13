/*
 * Sets status bar icon style, colors and related insets for an activity, choosing a method per
 * system build. setStatusBarDarkMode asks RomUtils for the ROM type and routes stock Android and
 * MIUI 7 or later to setStatusBarFlags, older MIUI to a reflective extra-flags call, and Flyme to
 * a reflective edit of the window attributes. Both reflective paths first apply
 * setStatusBarBaseFlags and fall back to setStatusBarFlags on failure. Each setSystemUiVisibility
 * call replaces the whole flag mask, so the last call decides the result. The color and
 * full-screen helpers set window flags and color, then go through the same routing.
 */
package app.statusbar2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.app.util.DisplayHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarHelper {

    /**
     * 转换状态栏的样式，设置浅色\深色
     * @param activity 要设置的Activity窗口
     * @param dark 是否是深色
     */
    @TargetApi(11)
    public static void setStatusBarFlags(Activity activity, boolean dark ,boolean darkNavBar,boolean setNav,boolean resetLight) {
        // With setNav, the mask is chosen from the dark/darkNavBar pair and resetLight, and each
        // numeric mask is passed as the whole visibility value. Any exception is swallowed.
        try {
            if (setNav) {
                Window wd = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only three of the four combinations are handled: a dark status bar with a
                    // light navigation bar leaves the flags unchanged. Before API 23, resetLight
                    // has no effect here.
                    if (dark&&darkNavBar) {
                        if (resetLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            wd.getDecorView().setSystemUiVisibility(8448);
                        } else {
                            wd.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }

                    }else if (!dark&&!darkNavBar) {
                        if (resetLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            wd.getDecorView().setSystemUiVisibility(9472);
                        } else {
                            wd.getDecorView().setSystemUiVisibility(1280);
                        }
                    }else if (!dark&&darkNavBar) {
                        if (resetLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            wd.getDecorView().setSystemUiVisibility(9472);
                        } else {
                            wd.getDecorView().setSystemUiVisibility(1280);
                        }
                    }
                }
        }else {
                // Without setNav, no layout flags are kept. On API 23 and above, resetLight sets
                // only the light status bar flag; otherwise the mask is cleared to visible.
                View decorView = activity.getWindow().getDecorView();
            if (resetLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置Activity状态栏的样式(MIUI, FlyMe, Android)
     * @param activity 要处理的Activity
     * @param dark 状态栏是否是深色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark,boolean darkNav,boolean setNav,boolean resetLight) {
        // Type 4, a device below Lollipop that is neither MIUI nor Flyme, matches no case, and
        // nothing is changed.
        int romInt = RomUtils.getRomType();
        // 1: MIUI, 2: Flyme, 3: Android L 及以上
        switch (romInt) {
            case 1:
                if(RomUtils.getMiuiVersionCode()>=7){
                    setStatusBarFlags(activity, dark,darkNav,setNav,resetLight);
                }else{
                    setMiuiStatusBarDarkMode(activity, dark,darkNav,setNav,resetLight);
                }
                break;
            case 2:
                setMeizuStatusBarDarkMode(activity, dark,darkNav,setNav,resetLight);
                break;
            case 3:
                setStatusBarFlags(activity, dark,darkNav,setNav,resetLight);
                break;
        }
    }

    /**
     * 设置Miui的状态栏字体颜色,
     * @param activity 窗体
     * @param dark 是否是深色
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark ,boolean darkNav,boolean setNav,boolean resetLight) {
        setStatusBarBaseFlags(activity,dark,darkNav);
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParam = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParam.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParam);
            Method extraFlagField =  clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: with resetLight the flag bit is set,
            // otherwise passing 0 under the same mask clears it.
            extraFlagField.invoke(activity.getWindow(), resetLight ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method, falls back to the stock
            // flags and returns false.
            setStatusBarFlags(activity, dark,darkNav,setNav,resetLight);
            return false;
        }
    }

    /**
     * 设置魅族状态栏样式
     */
    public static boolean setMeizuStatusBarDarkMode(Activity activity, boolean dark,boolean darkNav,boolean setNav,boolean resetLight) {
        boolean result = false;
        // A null activity returns false without doing anything.
        if (activity != null) {
            setStatusBarBaseFlags(activity,dark,darkNav);
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The constant is static, so it is read with a null target. It is then set or
                // cleared in the meizuFlags field of the window attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (resetLight) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the attributes back is what applies the changed field to the window.
                activity.getWindow().setAttributes(lp);
                result = true;
                // Flyme 7 及以上再设置一次系统 UI 标志
                if(RomUtils.getFlymeVersion() >= 7) {
                    // On Flyme 7 or later, the stock flags are also applied after the reflective
                    // change, and they replace the mask that setStatusBarBaseFlags set.
                    setStatusBarFlags(activity, dark,darkNav,setNav,resetLight);
                }
            } catch (Exception e) {
                setStatusBarFlags(activity, dark,darkNav,setNav,resetLight);
            }
        }
        return result;
    }

    public static void setStatusBarBaseFlags(Activity activity,boolean dark ,boolean darkNav){
        // Sets the layout flags for the reflective paths on API 16 and above. A dark status bar
        // with a light navigation bar sets none, and the last two branches set the same mask.
        if (Build.VERSION.SDK_INT >= 16) {
            if(dark&&darkNav) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }else if(!dark&&!darkNav) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else if(!dark&&darkNav) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 状态栏深色字体/图标
     */
    public static void setStatusBarDarkMode(Activity activity) {
        // Passes setNav false with resetLight true. On the stock path this gives the light status
        // bar flag, meaning dark icons, on API 23 and above.
        setStatusBarDarkMode(activity, false, false, false, true);
    }

    /**
     * 状态栏浅色字体/图标
     */
    public static void setStatusBarLightMode(Activity activity) {
        // With resetLight false, the stock path clears the mask to visible, giving light icons.
        setStatusBarDarkMode(activity, false, false, false, false);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes, false);
    }

    /**
     * 状态栏颜色（颜色资源）；透明时内容延伸到状态栏下。darkText 为 true 时用深色字体
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean darkText) {
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // A fully transparent color, such as android.R.color.transparent from fullScreen, has
        // alpha 0. It therefore turns setNav on, letting content lay out under the status bar.
        setStatusBarDarkMode(activity, false, false, Color.alpha(color) == 0, darkText);
    }

    public static void fullScreen(Activity activity) {
        fullScreen(activity, false);
    }

    /**
     * 内容铺满到状态栏下（透明状态栏）
     */
    public static void fullScreen(Activity activity, boolean darkText) {
        setStatusBarColor(activity, android.R.color.transparent, darkText);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayHelper.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not defined, and the height is then 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 标题栏下移到状态栏下方（透明状态栏时）：顶部内边距加上状态栏高度
     */
    public static void fitTitleBar(Activity activity, View titleBar) {
        // Each call adds the status bar height to the current top padding again, so call it once
        // per view.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

}
