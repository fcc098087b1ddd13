/*
 * Static wrappers around Context that call the newer platform method when Build.VERSION.SDK_INT is
 * high enough and fall back to an older equivalent otherwise. They cover colors, color state
 * lists, drawables, starting activities, external storage directories, system services, a
 * main-thread executor and permission checks. Service lookup by class goes through
 * getSystemServiceName, which below API 23 reads the ServiceNames table; that table is built once,
 * when the nested class loads, for the running API level. Below API 16, getDrawableCompat resolves
 * resource ids through one shared TypedValue guarded by LOCK.
 */
package compat;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobScheduler;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.LauncherApps;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.media.projection.MediaProjectionManager;
import android.media.session.MediaSessionManager;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.DropBoxManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Process;
import android.os.UserManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.print.PrintManager;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.TextServicesManager;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ContextHelper {
    /**
     * Guards cachedTypedValue, which every old-release getDrawableCompat call shares instead of
     * allocating its own.
     */
    public static final Object LOCK = new Object();
    public static TypedValue cachedTypedValue;

    /**
     * Below API 23 the Resources call is used, and it takes no theme.
     */
    public static int getColorCompat(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(i);
        }
        return context.getResources().getColor(i);
    }

    /**
     * Always reports true. Below API 16 the options bundle is ignored.
     */
    public static boolean startActivitiesCompat(Context context, Intent[] intentArr, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 16) {
            context.startActivities(intentArr, bundle);
            return true;
        }
        context.startActivities(intentArr);
        return true;
    }

    /**
     * Below API 16 the options bundle is dropped.
     */
    public static void startActivityCompat(Context context, Intent intent, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, bundle);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Below API 19 only the primary external directory is returned, as a one-element array whose
     * entry can be null when that storage is unavailable.
     */
    public static File[] getExternalFilesDirsCompat(Context context, String str) {
        if (Build.VERSION.SDK_INT >= 19) {
            return context.getExternalFilesDirs(str);
        }
        return new File[]{context.getExternalFilesDir(str)};
    }

    public static Drawable getDrawableCompat(Context context, int i) {
        int i2 = Build.VERSION.SDK_INT;
        // API 21 and up use Context.getDrawable, which applies the context theme. Levels 16 to 20
        // call Resources.getDrawable directly.
        if (i2 >= 21) {
            return context.getDrawable(i);
        }
        if (i2 >= 16) {
            return context.getResources().getDrawable(i);
        }
        // Resolving with resolveRefs set to true turns an aliased resource id into the id it
        // finally points at. The result is copied into i inside the lock because another caller
        // may overwrite the shared TypedValue right after.
        synchronized (LOCK) {
            if (cachedTypedValue == null) {
                cachedTypedValue = new TypedValue();
            }
            context.getResources().getValue(i, cachedTypedValue, true);
            i = cachedTypedValue.resourceId;
        }
        return context.getResources().getDrawable(i);
    }

    public static <T> T getSystemServiceCompat(Context context, Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getSystemService(cls);
        }
        // Below API 23 this returns null when ServiceNames has no entry for the class, for example
        // a manager introduced at a higher level than the device runs. AlarmManager.class, by
        // contrast, resolves to Context.ALARM_SERVICE.
        String systemServiceName = getSystemServiceName(context, cls);
        return systemServiceName != null ? (T) context.getSystemService(systemServiceName) : null;
    }

    public static String getSystemServiceName(Context context, Class<?> cls) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getSystemServiceName(cls);
        }
        return ServiceNames.SERVICE_NAMES.get(cls);
    }

    // Service names by manager class, for API levels without Context.getSystemServiceName.
    public static final class ServiceNames {
        public static final HashMap<Class<?>, String> SERVICE_NAMES = new HashMap<>();

        static {
            // Each group is added only at or above the API level in its guard, so manager classes
            // newer than the device are never referenced. On API 21, for instance,
            // SubscriptionManager and UsageStatsManager get no entry.
            if (Build.VERSION.SDK_INT >= 22) {
                SERVICE_NAMES.put(SubscriptionManager.class, "telephony_subscription_service");
                SERVICE_NAMES.put(UsageStatsManager.class, Context.USAGE_STATS_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                SERVICE_NAMES.put(AppWidgetManager.class, "appwidget");
                SERVICE_NAMES.put(BatteryManager.class, "batterymanager");
                SERVICE_NAMES.put(CameraManager.class, "camera");
                SERVICE_NAMES.put(JobScheduler.class, "jobscheduler");
                SERVICE_NAMES.put(LauncherApps.class, "launcherapps");
                SERVICE_NAMES.put(MediaProjectionManager.class, "media_projection");
                SERVICE_NAMES.put(MediaSessionManager.class, "media_session");
                SERVICE_NAMES.put(RestrictionsManager.class, "restrictions");
                SERVICE_NAMES.put(TelecomManager.class, "telecom");
                SERVICE_NAMES.put(TvInputManager.class, "tv_input");
            }
            if (Build.VERSION.SDK_INT >= 19) {
                SERVICE_NAMES.put(AppOpsManager.class, "appops");
                SERVICE_NAMES.put(CaptioningManager.class, "captioning");
                SERVICE_NAMES.put(ConsumerIrManager.class, "consumer_ir");
                SERVICE_NAMES.put(PrintManager.class, "print");
            }
            if (Build.VERSION.SDK_INT >= 18) {
                SERVICE_NAMES.put(BluetoothManager.class, "bluetooth");
            }
            if (Build.VERSION.SDK_INT >= 17) {
                SERVICE_NAMES.put(DisplayManager.class, "display");
                SERVICE_NAMES.put(UserManager.class, "user");
            }
            if (Build.VERSION.SDK_INT >= 16) {
                SERVICE_NAMES.put(InputManager.class, "input");
                SERVICE_NAMES.put(MediaRouter.class, "media_router");
                SERVICE_NAMES.put(NsdManager.class, "servicediscovery");
            }
            // The entries from here on are added on every API level.
            SERVICE_NAMES.put(AccessibilityManager.class, "accessibility");
            SERVICE_NAMES.put(AccountManager.class, "account");
            SERVICE_NAMES.put(ActivityManager.class, Context.ACTIVITY_SERVICE);
            SERVICE_NAMES.put(AlarmManager.class, Context.ALARM_SERVICE);
            SERVICE_NAMES.put(AudioManager.class, Context.AUDIO_SERVICE);
            SERVICE_NAMES.put(ClipboardManager.class, Context.CLIPBOARD_SERVICE);
            SERVICE_NAMES.put(ConnectivityManager.class, "connectivity");
            SERVICE_NAMES.put(DevicePolicyManager.class, "device_policy");
            SERVICE_NAMES.put(DownloadManager.class, Context.DOWNLOAD_SERVICE);
            SERVICE_NAMES.put(DropBoxManager.class, Context.DROPBOX_SERVICE);
            SERVICE_NAMES.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
            SERVICE_NAMES.put(KeyguardManager.class, Context.KEYGUARD_SERVICE);
            SERVICE_NAMES.put(LayoutInflater.class, "layout_inflater");
            SERVICE_NAMES.put(LocationManager.class, Context.LOCATION_SERVICE);
            SERVICE_NAMES.put(NfcManager.class, "nfc");
            SERVICE_NAMES.put(NotificationManager.class, "notification");
            SERVICE_NAMES.put(PowerManager.class, "power");
            SERVICE_NAMES.put(SearchManager.class, Context.SEARCH_SERVICE);
            SERVICE_NAMES.put(SensorManager.class, Context.SENSOR_SERVICE);
            SERVICE_NAMES.put(StorageManager.class, Context.STORAGE_SERVICE);
            SERVICE_NAMES.put(TelephonyManager.class, "phone");
            SERVICE_NAMES.put(TextServicesManager.class, Context.TEXT_SERVICES_MANAGER_SERVICE);
            SERVICE_NAMES.put(UiModeManager.class, Context.UI_MODE_SERVICE);
            SERVICE_NAMES.put(UsbManager.class, Context.USB_SERVICE);
            SERVICE_NAMES.put(Vibrator.class, "vibrator");
            SERVICE_NAMES.put(WallpaperManager.class, "wallpaper");
            SERVICE_NAMES.put(WifiP2pManager.class, "wifip2p");
            SERVICE_NAMES.put(WifiManager.class, "wifi");
            SERVICE_NAMES.put(WindowManager.class, "window");
        }
    }

    /**
     * Same fallback as getExternalFilesDirsCompat: a one-element array below API 19.
     */
    public static File[] getExternalCacheDirsCompat(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return context.getExternalCacheDirs();
        }
        return new File[]{context.getExternalCacheDir()};
    }

    /**
     * Below API 28 each call builds a new executor that posts to a Handler on the context's main
     * looper.
     */
    public static Executor getMainExecutor(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return context.getMainExecutor();
        }
        return new MainThreadExecutor(new Handler(context.getMainLooper()));
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            // Handler.post returns false when the looper is exiting. That case becomes
            // RejectedExecutionException, the exception Executor.execute uses for tasks it cannot
            // accept.
            if (!this.handler.post(runnable)) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }

    /**
     * Below API 23 the Resources call is used without a theme.
     */
    public static ColorStateList getColorStateListCompat(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        return context.getResources().getColorStateList(i);
    }

    /**
     * Checks this process's own pid and uid, returning 0 when granted and -1 when denied. A null
     * permission throws IllegalArgumentException before reaching the platform.
     */
    public static int checkSelfPermission(Context context, String str) {
        if (str != null) {
            return context.checkPermission(str, Process.myPid(), Process.myUid());
        }
        throw new IllegalArgumentException("permission is null");
    }
}
