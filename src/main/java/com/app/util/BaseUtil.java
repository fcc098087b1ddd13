/*
 * Static helpers for the app: formatting numbers, durations and chat timestamps as display
 * strings, and reading image sizes from size fields or URLs. Others build two-part styled text,
 * check overlay, battery and foreground status, clear caches and bring the app's task back to
 * front. The helpers are mostly independent. NumFormat feeds getDuration, and getHourAndMin,
 * getTime and getYearTime feed the chat-time formatters. The only mutable state is lastClickTime,
 * read and written by isFastDoubleClick.
 */
package com.app.util;

import app.image.ImagePresenter;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Size;

import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Image;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ================================================
 * Description:常规工具类
 * ================================================
 */

public class BaseUtil {
    /**
     * Time of the last click accepted by isFastDoubleClick; rejected clicks leave it unchanged.
     */
    private static long lastClickTime;//上一次点击的时间
    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private final static long TIME = 800;//最快点击间隔

    /**
     * 数字转化为x位,前面用0填充
     */
    public static String NumFormat(long num) {
        //转换
        Integer i = String.valueOf(num).length();
        // Pads only single-character values: 5 gives 05, while 12 and 123 stay as they are.
        if (i < 2) {
            return "0" + num;
        } else {
            return String.valueOf(num);//不用补位,返回源数据
        }
    }


    /**
     * 检测界面悬浮窗权限是否开启,注意:大多数手机系统是支持关闭的
     */
    public static boolean checkFloatPermission(Context context) {
        if (context == null) {
            return false;
        }
        // From API 23 the overlay check calls Settings.canDrawOverlays through reflection; any
        // reflective failure leaves result false and returns it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean result = false;
            try {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) method.invoke(null, context);
                Log.e("applog", "checkFloatPermission:-->" + result);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            return result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Between API 19 and 22 the answer comes from an AppOps lookup instead.
            return getAppOps(context);
        } else {
            //更低版本默认有悬浮窗权限
            return true;
        }
    }


    /**
     * 清除App所有缓存信息
     */
    public static void clearCache() {
        //清除图片缓存路径
        FileUtil.clearCacheByPath(FileUtil.getImageCachePath());

        //清除图片和加载资源缓存
        FileUtil.clearCacheByPath(FileUtil.getCachePath());

        // The two clearCacheByPath calls above run outside this try, so an exception there stops
        // the method. The svgahttp and http folders exist under both the package cache path and
        // the general cache path, so each pair is deleted from both. Exceptions in this block are
        // caught so the in-memory image cache below is still cleared.
        try {
            File svgaDirFile = new File(FileUtil.getPakageCachePath(), "svgahttp");
            File svgaSymDirFile = new File(FileUtil.getPakageCachePath(), "http");
            FileUtil.deleteFilesByDirectory(svgaDirFile.getAbsolutePath());
            FileUtil.deleteFilesByDirectory(svgaSymDirFile.getAbsolutePath());

            svgaDirFile = new File(FileUtil.getCachePath(), "svgahttp");
            svgaSymDirFile = new File(FileUtil.getCachePath(), "http");
            FileUtil.deleteFilesByDirectory(svgaDirFile.getAbsolutePath());
            FileUtil.deleteFilesByDirectory(svgaSymDirFile.getAbsolutePath());

            //删除video的缓存
            FileUtil.deleteFilesByDirectory(FileUtil.getVideoCachePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ImagePresenter().clearMemoryCache();//清除内存中的缓存

    }


    //通过AppOps判断悬浮窗权限
    private static boolean getAppOps(Context context) {
        if (context == null) {
            return false;
        }
        // Calls checkOp(int, int, String) on the AppOps service by reflection with a fixed op
        // code, the calling uid and this package. Only MODE_ALLOWED counts as granted; any lookup
        // or invoke failure is logged and treated as not granted.
        try {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = 24;
            arrayOfObject[1] = Binder.getCallingUid();
            arrayOfObject[2] = context.getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject);
            return m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("applog", "permissions judge: -->" + e.toString());
        }
        return false;
    }

    /**
     * 获取默认的头像
     */
    public static int getDefaultAvatar(int sex) {
        // Only sex 1 maps to the male avatar; every other value, including 0, gets the female one.
        if (sex == 1) {//男
            return R.mipmap.icon_default_avatar;
        } else {//女
            return R.mipmap.icon_default_avatar_woman;
        }
    }


    // 将秒数格式化为时长
    public static String getDuration(long seconds) {
        // Picks the widest unit needed: 45 gives 00:45, 125 gives 02:05, 3725 gives 01:02:05, and
        // 90061 gives 01天01:01:01 with the day count first.
        if (seconds < 60) {
            String minutePart = NumFormat(0);
            String secondPart = NumFormat(seconds);
            return minutePart + ":" + secondPart;
        } else if (seconds < 60 * 60) {
            String minutePart = NumFormat(seconds / 60);
            String secondPart = NumFormat(seconds % 60);
            return minutePart + ":" + secondPart;
        } else if (seconds < 60 * 60 * 24) {
            String hourPart = NumFormat((seconds / 60) / 60);
            String minutePart = NumFormat((seconds / 60) % 60);
            String secondPart = NumFormat(seconds % 60);

            return hourPart + ":" + minutePart + ":" + secondPart;
        } else if (seconds >= 60 * 60 * 24) {
            String dayPart = NumFormat(((seconds / 60) / 60) / 24);
            String hourPart = NumFormat(((seconds / 60) / 60) % 24);
            String minutePart = NumFormat((seconds / 60) % 60);
            String secondPart = NumFormat(seconds % 60);

            return dayPart + "天" + hourPart + ":" + minutePart + ":" + secondPart;
        }

        return "--";
    }


    //HH:mm
    public static String getHourAndMin(long time) {
        // Time is in milliseconds and is formatted in the device's default time zone; a new
        // formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 解析URL图片路径中的后缀获取图片大小
     *
     * @return 后缀
     */
    public static String getSize(String urlBg) {
        if (TextUtils.isEmpty(urlBg)) {
            return "";
        }
        // Returns the first digits-x-digits run, with x in either case, so a URL ending
        // _720x1280.jpg yields 720x1280; no match gives an empty string.
        Pattern p = Pattern.compile("(\\d+[xX]\\d+)");
        Matcher m = p.matcher(urlBg);
        if (m.find()) {
            return m.group(0);
        } else {
            return "";
        }
    }

    /**
     * 获取图片宽高,取不到时使用默认值180x320
     */
    public static int[] getSize(Image image) {
        String size;
        // The image's own size field wins; the preview URL is parsed only when that field is
        // empty.
        if (!TextUtils.isEmpty(image.getSize())) {
            size = image.getSize();
        } else {
            size = getSize(image.getPreview_url());
        }
        String[] whArray;
        int width;
        int height;
        // The split ignores case, so 720X1280 gives width 720 and height 1280; an empty or
        // unsplittable size falls back to 180 by 320.
        if (!TextUtils.isEmpty(size) && (whArray = size.split("(?i)x")) != null && whArray.length >= 2) {
            width = Integer.valueOf(whArray[0]);
            height = Integer.valueOf(whArray[1]);
        } else {
            width = 180;
            height = 320;
        }
        MLog.d("applog", "图片宽度:" + width + " 图片高度:" + height);
        return new int[]{width, height};
    }

    /**
     * 获取url图片宽高（在url中匹配）
     */
    public static Size getImageSizeByUrl(String url) {
        String urlSize = getSize(url);
        if (TextUtils.isEmpty(urlSize)) {
            return null;
        }
        // Parse failures, such as digit runs too long for an int, are caught and reported as null,
        // as is any match that does not split into exactly two parts.
        String[] whArray = urlSize.toLowerCase().split("x");
        try {
            if (whArray.length == 2) {
                return new Size(Integer.parseInt(whArray[0]), Integer.parseInt(whArray[1]));
            }
            return null;
        } catch (Exception e) {
            // 匹配到的结果不是所要的宽高
        }
        return null;
    }

    /**
     * 拼接两段文字,分别设置颜色、字号和是否加粗
     */
    public static SpannableStringBuilder getShipString(String firstText, String secondText, String firstColor,
            String secondColor, int firstSize, int secondSize, boolean firstBold, boolean secondBold) {
        // Spans cover [0, firstLength) for the first text and [firstLength, end) for the second,
        // so 12 and 元 give 0..2 and 2..3. Sizes are in dp because AbsoluteSizeSpan gets true.
        int firstLength = firstText.length();
        int secondLength = TextUtils.isEmpty(secondText) ? 0 : secondText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(firstText + secondText);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // callers must pass values such as #FF0000.
        ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(Color.parseColor(firstColor));
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(Color.parseColor(secondColor));
        builder.setSpan(firstColorSpan, 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int end = secondLength + firstLength;
        builder.setSpan(secondColorSpan, firstLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(secondSize, true), firstLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Style spans are inclusive at both ends, so text later inserted at a boundary takes on
        // the bold or normal style, while the colour and size spans do not grow.
        builder.setSpan(new StyleSpan(firstBold ? Typeface.BOLD : Typeface.NORMAL), 0, firstLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(secondBold ? Typeface.BOLD : Typeface.NORMAL), firstLength, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }


    //上次聊天的时间显示
    public static String getLastChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Compares calendar fields, not elapsed time: within the same month it counts days, within
        // the same year months, otherwise years. A message from the last day of one year read the
        // next day therefore shows 1年前聊过.
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                int format = now.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
                if (format == 0) {
                    return "今天聊过";
                }
                return format + "天前聊过";
            }
            return now.get(Calendar.MONTH) - c.get(Calendar.MONTH) + "个月前聊过";
        }
        return now.get(Calendar.YEAR) - c.get(Calendar.YEAR) + "年前聊过";
    }


    //消息界面的时间显示格式
    public static String getRecentChatTime(long time, Context context) {
        // Array starts at Monday, so DAY_OF_WEEK minus 2 indexes it; Sunday, value 1, never
        // reaches that index and gets a date instead.
        String[] weeks = {context.getString(R.string.monday), context.getString(R.string.tuesday),
                context.getString(R.string.wednesday), context.getString(R.string.thursday)
                , context.getString(R.string.friday), context.getString(R.string.saturday),
                context.getString(R.string.sunday)};
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String strTime = "";
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                int format = now.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
                // Same month: 0 days back shows HH:mm and 1 day shows yesterday plus time. Two to
                // six days within the same week of the month show weekday plus time; anything else
                // shows month-day.
                switch (format) {
                    case 0:
                        strTime = getHourAndMin(time);
                        break;
                    case 1:
                        strTime = context.getString(R.string.yesterday) + getHourAndMin(time);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        //同一周内显示星期+时间,周日显示日期
                        if (c.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (c.get(Calendar.DAY_OF_WEEK) != 1) {
                                strTime = weeks[c.get(Calendar.DAY_OF_WEEK) - 2] + getHourAndMin(time);
                            } else {
                                strTime = getTime(time, "M-d");
                            }
                        } else {
                            strTime = getTime(time, "M-d");
                        }
                        break;
                    default:
                        strTime = getTime(time, "M-d");
                        break;
                }
            } else {//月
                strTime = getTime(time, "M-d");
            }
        } else {
            // A different year switches to a pattern that includes the year.
            strTime = getYearTime(time, "yyyy-M-d");
        }

        return strTime;
    }

    //私聊界面的时间显示
    public static String getP2PChatTime(long time, Context context) {
        if (context == null) {
            context = RuntimeData.getInstance().getContext();
        }
        // This array starts at Sunday to match DAY_OF_WEEK minus 1, unlike the Monday-first array
        // in getRecentChatTime; a null context falls back to the app context.
        String[] weeks = {context.getString(R.string.sunday), context.getString(R.string.monday),
                context.getString(R.string.tuesday), context.getString(R.string.wednesday),
                context.getString(R.string.thursday), context.getString(R.string.friday),
                context.getString(R.string.saturday)};
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String strTime = "";
        // The first pattern is used for older messages this year; the second adds the year for
        // messages from other years.
        String timePatternAM = "MM-dd " + "" + " HH:mm";
        String timePatternPM = "yyyy-MM-dd " + "" + " HH:mm";
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                int format = now.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
                switch (format) {
                    case 0:
                        strTime = getHourAndMin(time);
                        break;
                    case 1:
                        strTime = context.getString(R.string.yesterday) + getHourAndMin(time);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        //同一周内显示星期+时间,周日显示日期
                        if (c.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (c.get(Calendar.DAY_OF_WEEK) != 1) {
                                strTime = weeks[c.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(time);
                            } else {
                                strTime = getTime(time, timePatternAM);
                            }
                        } else {
                            strTime = getTime(time, timePatternAM);
                        }
                        break;
                    default:
                        strTime = getTime(time, timePatternAM);
                        break;
                }
            } else {//月
                strTime = getTime(time, timePatternAM);
            }
        } else {
            strTime = getYearTime(time, timePatternPM);
        }

        return strTime;
    }


    //判断是否是快速双击
    public static boolean isFastDoubleClick() {
        // With TIME 800, a click accepted at 1000 ms makes a click at 1500 return true without
        // moving lastClickTime. A click at 1900 is then 900 ms after 1000 and returns false.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    //按指定格式显示时间
    public static String getTime(long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp));
    }


    /*
     * 按指定格式显示时间戳，注意，时间戳单位要以秒为单位
     */
    public static String getTimeStr(long timeStamp, String formatStr) {
        // The timestamp is in seconds and is converted to milliseconds for Date.
        Date date = new Date(timeStamp * 1000L); // Date 根据时间戳创建时间
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);// 时间按照这个规则显示
    }

    /**
     * Same as getTime; the chat formatters use it for times in other years.
     */
    public static String getYearTime(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(time));
    }

    /**
     * 是否为系统官方支持刘海屏的版本
     */
    public static boolean isNotchOfficialSupport() {
        // True on API 28 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * 打开系统设置界面,引导用户开启通知权限
     */
    public static void openNotificationSetting(Context context) {
        if (context == null) {
            return;
        }
        NotificationUtil.openNotifySetting(context);
        return;
    }

    /**
     * 是否开启了权限
     */
    public static boolean isOpenBatteryOptimization(Context context) {
        // True when the app is exempt from battery optimisation; below API 23 the method always
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager localPowerManager = (PowerManager)
                    context.getSystemService("power");
            return localPowerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }


    /**
     * True only when some running process has foreground importance and the same name as this
     * app's main process; a null context or process list gives false.
     */
    public static boolean isRunningForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取实际正在运行的进程
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // 前台程序
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Does nothing if the app is already in the foreground. Otherwise it scans up to 100 running
     * tasks for one whose top activity is in this package and moves it to front. With isKeepStatus
     * false, a successful move ends here. With isKeepStatus true, a failed move, or no matching
     * task, it goes on to launch the main activity.
     */
    public static void setTopApp(final Context context, boolean isKeepStatus) {
        if (context == null) {
            return;
        }
        if (isRunningForeground(context)) {
            return;
        }
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的task(任务)
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            //找到本应用的 task，并将它切换到前台
            MLog.d("applog", "当前运行的包名:" + taskInfo.topActivity.getPackageName() + " 当前app的包名:" + context.getPackageName());
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                MLog.i("applog", "app将要拉回到前台:" + taskInfo.id);
                try {
                    activityManager.moveTaskToFront(taskInfo.id, 1);
                    if (!isKeepStatus) {
                        return;
                    }
                } catch (Exception e) {
                    MLog.i("applog", "app拉回到前台出错:" + e.toString());
                }
                break;
            }
        }
        //未能直接切换到前台时，启动主界面
        Intent intent = new Intent(context, RuntimeData.getInstance().getAppConfig().mainActivity);
        // SINGLE_TOP reuses the main activity if it is already on top, and NEW_TASK is needed
        // because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开应用详情设置界面
     */
    public static void openSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the app-details settings screen is opened by package URI; API 8 and lower
        // target the legacy settings class with the package as an extra, so every level is
        // covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

}
