/*
 * Sets a translucent or colored status bar and navigation bar on an activity window. The behaviour
 * depends on the API level and on the dark/darkNav pair, and icon styling is handed to
 * StatusBarHelper.
 */
package app.statusbar2;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 状态栏颜色设置类
 */
public class StatusBarColorHelper {

  /**
   * 设置透明状态栏(KITKAT以上版本)
   *
   * @param activity 要设置的窗口
   */
  public static void setTransparentStatusBar(AppCompatActivity activity,boolean dark ,boolean darkNav,int statusBarColor,int navBarColor,boolean resetLight) {
    try{

      Window window = activity.getWindow();

      // On API 19 and 20 only the translucent status flag is set; the color arguments are not used
      // there.
      if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,

                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
      } else if (Build.VERSION.SDK_INT >= 21) {
        if(dark&&darkNav) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // A status bar color of 0 is passed as setNav, which makes StatusBarHelper apply the
            // layout flags that let content extend under the bar.
            StatusBarHelper.setStatusBarDarkMode(activity, dark, darkNav, statusBarColor == 0, resetLight);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }else if(!dark&&!darkNav) {
            // requestFeature must run before the activity sets its content; otherwise the platform
            // throws and the catch below only prints the trace.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarHelper.setStatusBarDarkMode(activity, dark, darkNav, statusBarColor == 0, resetLight);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }else if(!dark&&darkNav) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarHelper.setStatusBarDarkMode(activity, dark, darkNav, statusBarColor == 0, resetLight);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }else {
            // A dark status bar with a light navigation bar changes nothing and leaves both bar
            // colors as they were.
            return;
        }
          window.setStatusBarColor(statusBarColor);
          window.setNavigationBarColor(navBarColor);
      }

    }catch (Exception e){
        e.printStackTrace();
    }
  }

  /**
   * 设置状态栏颜色(MarshMallow以上版本)
   * @param activity 要处理的窗口
   * @param color 状态栏颜色
   * @param navColor 导航栏颜色
   * @param navIsLight 状态栏图标和字体颜色模式（true为亮色模式，false为暗色模式）
   */
  public static void setStatusBarColorCompat(AppCompatActivity activity, int color, int navColor, boolean navIsLight) {
    int sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion >= Build.VERSION_CODES.M) {
      // Always passes dark and darkNav as false, so it takes the branch that requests no title;
      // navIsLight becomes resetLight.
      setTransparentStatusBar(activity, false,false,color,navColor,navIsLight);
    }
  }

}
