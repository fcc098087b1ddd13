package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Stand-in for AndroidAutoSize's AutoSize (not served by any registry): scales the density so that
 * the design width in dp (the activity's CustomAdapt size, else the manifest meta-data
 * "design_width_in_dp") fills the screen width. CancelAdapt activities keep the system density.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity instanceof CancelAdapt) {
            return;
        }
        float designWidth = 0;
        boolean baseOnWidth = true;
        if (activity instanceof CustomAdapt) {
            designWidth = ((CustomAdapt) activity).getSizeInDp();
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
        } else {
            try {
                ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt("design_width_in_dp", 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
        }
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int side = baseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = side / designWidth;
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * 160);
    }
}
