package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算；不带 Context 的方法取系统显示的 DisplayMetrics
 */
public class DisplayHelper {

    private static DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / getMetrics().density + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (sp * getMetrics().scaledDensity + 0.5f);
    }

    public static int getWidthPixels() {
        return getMetrics().widthPixels;
    }

    public static int getHeightPixels() {
        return getMetrics().heightPixels;
    }

    public static int getDensityDPI(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 屏幕宽高（x 为宽，y 为高）
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 包含状态栏和导航栏在内的屏幕宽度
     */
    public static int getWindowRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getWindowRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 应用可见区域的高度（窗口可见区域）
     */
    public static int getAppHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * 软键盘是否弹出：窗口可见区域底部比根视图高度少出三分之一以上
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }
}
