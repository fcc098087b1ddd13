package app.detect;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.app.util.IMLog;
import com.bee.beeprobe.service.DetectService;

import java.util.HashMap;
import java.util.Map;

import app.discovery.DiscoveryService;
import remote.RemoteService;
import storage.PackageStore;
import logging.LogTag;
import report.Logger;
import report.ReportBuilder;
import report.ReportFactory;

/**
 * Singleton that binds a DetectService, gathers device and hook state, and builds report strings
 * through reportBuilder. State fields are overwritten by refreshState and read back by hasAnyFlag.
 */
public class ServiceProbe {
    public Context context;
    public ReportListener reportListener;
    public View.AccessibilityDelegate accessibilityDelegate;
    public boolean isLocalHook = false;
    public boolean isRemoteHook = false;
    public boolean isSystemBlocked;
    public boolean isServiceAlive;
    public boolean isProcessRunning;
    public boolean reported;
    public DiscoveryService eventReporter;
    public RemoteService remoteService;
    public Class<? extends DetectService> serviceClass;
    public ServiceConnection serviceConnection;
    public PackageStore packageStore;
    public String lastNetworkInfo = "";
    public int pendingCount;
    public long lastReportTime;
    public String stackTrace = "";
    public boolean isPlugin;
    public ReportBuilder reportBuilder = ReportFactory.create();
    public DeviceInfoCollector deviceInfo = new DeviceInfoCollector();
    public HashMap<String, String> extraInfo = new HashMap<>();

    public static ServiceProbe getInstance() {
        return InstanceHolder.getInstance();
    }

    public ServiceProbe() {
    }

    /**
     * The stack trace is kept in stackTrace and later sent under STACK_TRACE when packages are
     * included. The match needs indexOf > 0, so a hit at offset 0 would not count, though a trace
     * always begins with the exception class.
     */
    public void checkPlugin() {
        // Throws on purpose so the current call stack can be inspected for a plugin host.
        try {
            int a = 1 / 0;
        } catch (Exception e) {
            stackTrace = Log.getStackTraceString(e);
            Logger.log(LogTag.TAG, stackTrace);
        }

        if (stackTrace.indexOf("com.morgoo.droidplugin") > 0) {
            isPlugin = true;
        }
    }


    public void setLogger(IMLog imLog) {
        Logger.setLogger(imLog);
    }

    /**
     * One delegate instance is shared by every view passed in. It is created lazily, and a null
     * view is ignored.
     */
    public void installAccessibilityDelegate(final View view) {
        if (view == null) {
            return;
        }

        if (accessibilityDelegate == null) {
            accessibilityDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    info.setAccessibilityFocused(false);
                    info.setVisibleToUser(false);
                    info.setCheckable(false);
                    info.setLongClickable(false);
                    info.setEnabled(false);
                    info.setSource(null);
                    info.setSource(null, 0);
                    fireViewEvent(host, "onInitializeAccessibilityNodeInfo");
                }

                @Override
                public boolean performAccessibilityAction(View host, int action,
                                                          Bundle args) {
                    fireViewEvent(host, "perAcc");
                    return true;
                }
            };
        }

        view.setAccessibilityDelegate(accessibilityDelegate);
    }


    public void start(ReportListener listener, Context context, Class<? extends DetectService> serviceClass) {
        init(listener, context, "", serviceClass);
    }

    /**
     * The tag is the TextView text, or else the class name and id, plus ",fr=" and the caller
     * name. For example, "OK,fr=perAcc". When canReport is false, only network info is logged and
     * nothing is reported.
     */
    public final void fireViewEvent(View view, String from) {
        String tag;

        if (view instanceof TextView) {
            tag = ((TextView) view).getText().toString();
        } else {
            tag = view.getClass().getName() + ",id=" + view.getId();
        }

        tag = tag + ",fr=" + from;
        Logger.log(LogTag.TAG, "fire on:" + tag);

        if (!deviceInfo.canReport(context)) {
            Logger.log(LogTag.TAG, deviceInfo.getNetworkInfo(context));
            return;
        }

        notifyReport(tag);
    }

    /**
     * This does nothing until init has set serviceClass. The connection object is created once and
     * reused, so unbindService in refreshState passes the same instance.
     */
    public final void bindDetectService() {
        if (serviceClass == null) {
            return;
        }

        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Logger.log(LogTag.TAG, "onServiceConnected");
                    try {
                        // If asInterface or setDebug throws, remoteService may stay null.
                        // buildReport then records "unBinder" instead of querying.
                        remoteService = RemoteService.RemoteServiceStub.asInterface(service);
                        remoteService.setDebug(Logger.debug);
                    } catch (Exception e) {
                        if (Logger.debug) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Logger.log(LogTag.TAG, "onServiceDisconnected");
                }
            };
        }

        Logger.log(LogTag.TAG, "binderServer");
        Intent intent = new Intent(context, serviceClass);
        // The flag value 1 is Context.BIND_AUTO_CREATE.
        context.bindService(intent, serviceConnection, 1);
    }

    public final boolean hasAnyFlag() {
        return isLocalHook || isRemoteHook || isSystemBlocked || isServiceAlive || isProcessRunning;
    }

    public void putExtra(String key, String value) {
        extraInfo.put(key, value);
    }

    /**
     * Each call replaces eventReporter with a new DiscoveryService.
     */
    public void logEvent(String category, String event) {
        eventReporter = new DiscoveryService(reportListener);
        eventReporter.startDiscovery(category, event);
    }

    /**
     * The builder is always cleared in finally, so no keys leak into the next report. On an
     * exception, partial keys are dropped and only ERROR is kept. The listener may transform the
     * result before it is returned.
     */
    public String buildReport(boolean includePackages, boolean checkRemote) {
        String result;

        try {
            // The pending count is sent once and then reset. A zero count is omitted.
            if (pendingCount > 0) {
                reportBuilder.putInt(LogTag.PENDING_COUNT, pendingCount);
                pendingCount = 0;
            }

            reportBuilder.putBoolean(LogTag.DEVICE, deviceInfo.checkDevice(context));
            reportBuilder.putBoolean(LogTag.APP, deviceInfo.checkApp(context));

            if (reported) {
                reportBuilder.putBoolean(LogTag.REPORTED, reported);
            }

            reportBuilder.putBoolean(LogTag.SYSTEM, deviceInfo.checkSystem(context));
            reportBuilder.putValue(LogTag.RUNTIME, deviceInfo.getRuntimeInfo());
            reportBuilder.putBoolean(LogTag.ENVIRONMENT, deviceInfo.checkEnvironment(context));

            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                reportBuilder.putString(entry.getKey(), entry.getValue());
            }

            if (remoteService == null) {
                reportBuilder.putString(LogTag.ERROR, "unBinder");
            } else {
                refreshState(checkRemote, includePackages);
            }
        } catch (Exception e) {
            if (Logger.debug) {
                e.printStackTrace();
            }

            reportBuilder.clear();
            reportBuilder.putString(LogTag.ERROR, e.getLocalizedMessage());
        } finally {
            result = reportBuilder.build();
            Logger.log(LogTag.TAG, result);

            if (reportListener != null) {
                result = reportListener.getData(result);
            }

            reportBuilder.clear();
        }

        return result;
    }

    /**
     * Only the first report fires, unless Logger.debug is set.
     */
    public final void notifyReport(String source) {
        if (reported && !Logger.debug) {
            return;
        }

        reported = true;
        Logger.log(LogTag.TAG, "report fire");

        if (reportListener != null) {
            reportListener.report(source);
        }
    }

    /**
     * A name is appended only when it is not already in the stored comma-separated list. Above API
     * 22 it needs READ_EXTERNAL_STORAGE, or else nothing happens.
     */
    public void recordPackage(String packageName) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean hasPermission = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!hasPermission) {
                return;
            }
        }

        String stored = packageStore.read();

        if (TextUtils.isEmpty(stored)) {
            packageStore.add(packageName);
            return;
        }

        String[] parts = stored.split(",");
        boolean shouldStore = true;

        for (String part : parts) {
            if (part.equals(packageName)) {
                shouldStore = false;
                break;
            }
        }

        if (shouldStore) {
            packageStore.add(packageName);
        }
    }

    /**
     * The state is queried when checkRemote is true or while lastReportTime plus 30,000,000 ms is
     * still in the future. Otherwise the cached flags are reported.
     */
    public final void refreshState(boolean checkRemote, boolean includePackages) {
        if (checkRemote || lastReportTime + 30000000 > System.currentTimeMillis()) {
            lastReportTime = System.currentTimeMillis();
            String networkInfo = deviceInfo.getNetworkInfo(context);

            if (!includePackages) {
                // Without packages, network info is sent only when it changed since the last send.
                if (TextUtils.isEmpty(lastNetworkInfo) || !lastNetworkInfo.equals(networkInfo)) {
                    lastNetworkInfo = networkInfo;
                    reportBuilder.putString(LogTag.NETWORK_INFO, networkInfo);
                }
            } else {
                reportBuilder.putString(LogTag.NETWORK_INFO, networkInfo);
            }

            try {
                if (includePackages) {
                    Map<?, ?> packages = remoteService.getPackages();

                    for (Map.Entry<?, ?> entry : packages.entrySet()) {
                        reportBuilder.putString(entry.getKey().toString(), entry.getValue().toString());
                    }
                }

                isProcessRunning = remoteService.checkProcessRunning();

                // When running inside a plugin host, isProcessRunning is forced to true whatever
                // the service says.
                if (isPlugin) {
                    isProcessRunning = true;
                }

                isServiceAlive = remoteService.checkServiceAlive();
                isSystemBlocked = remoteService.checkSystemBlocked();
            } catch (DeadObjectException e) {
                e.printStackTrace();
                reportBuilder.putString(LogTag.ERROR, "dead");
            } catch (Exception e) {
                if (Logger.debug) {
                    e.printStackTrace();
                }
            }

            // Both hook flags are reset before querying, so stale values are not reported if the
            // query throws early.
            isLocalHook = false;
            isRemoteHook = false;

            try {
                isLocalHook = remoteService.checkLocalHook();

                // The remote check runs only when no local hook was found.
                if (!isLocalHook) {
                    isRemoteHook = remoteService.checkRemoteHook();
                }
            } catch (Exception e) {
                if (Logger.debug) {
                    e.printStackTrace();
                }

                // A failed hook query counts as a remote hook. The service is then unbound, and a
                // rebind is attempted only if unbinding itself throws.
                isRemoteHook = true;

                try {
                    context.unbindService(serviceConnection);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    bindDetectService();
                }
            }
        }

        if (includePackages) {
            reportBuilder.putString(LogTag.STACK_TRACE, stackTrace);
            reportBuilder.putBoolean(LogTag.LOCAL_HOOK, isLocalHook);
            reportBuilder.putBoolean(LogTag.REMOTE_HOOK, isRemoteHook);
            reportBuilder.putBoolean(LogTag.PROCESS_RUNNING, isProcessRunning);
            reportBuilder.putBoolean(LogTag.SERVICE_ALIVE, isServiceAlive);
            reportBuilder.putBoolean(LogTag.SYSTEM_BLOCKED, isSystemBlocked);
            reportPackages();
        } else {
            reportBuilder.putBoolean(LogTag.ANY_FLAG, hasAnyFlag());
        }
    }

    public final void reportPackages() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean hasPermission = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!hasPermission) {
                return;
            }
        }

        String packages = packageStore.read();

        // 44 is ','
        if (packages.indexOf(44) <= 0) {
            return;
        }

        reportBuilder.putString(LogTag.PACKAGES, packages);
    }

    public void resetPendingCount() {
        pendingCount = 0;
    }

    public void incrementPendingCount() {
        pendingCount = pendingCount + 1;
    }

    /**
     * packageStore is created every time, but it is initialized only when a listener is given.
     */
    public void init(ReportListener listener, Context context, String category, Class<? extends DetectService> serviceClass) {
        reportListener = listener;
        this.context = context;
        this.serviceClass = serviceClass;
        packageStore = new PackageStore();

        if (listener != null) {
            packageStore.init(listener.fileDirectory(), context, category);
        }

        bindDetectService();
    }

    public static class InstanceHolder {
        public static ServiceProbe instance = new ServiceProbe();

        public static ServiceProbe getInstance() {
            return instance;
        }
    }
}
