/*
 * Runs a runtime permission request flow on top of EasyPermissions and keeps the state of the
 * latest request in instance fields. requestPermissions stores the request, then either reports a
 * grant at once, shows the system dialog through launchSystemRequest, shows an explain dialog that
 * leads to app settings, or opens settings directly. The choice depends on shouldShowRationale and
 * the retryCount/denyCount counters. The system's answers come back through
 * onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied. When a required
 * permission was denied, these call retryLastRequest, which re-enters requestPermissions with the
 * stored fields. A return from settings with code 1 does the same through onActivityResult. One
 * shared instance is used, so starting a new request replaces the callback and list of any request
 * still in progress.
 */
package permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import app.view.contract.ActivityResultListener;
import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;

import listener.ConfirmDialogListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager implements EasyPermissions.PermissionCallbacks, ActivityResultListener {

    /**
     * These fields describe the latest request. retryLastRequest, allGranted, findPermission and
     * launchSystemRequest read them instead of taking parameters.
     */
    public PermissionCallback callback;
    public List<DeniedPermission> permissions;
    public int requestCode;
    public String reason;

    public boolean forceSettings = false;

    /**
     * denyCount > 0 sends requestPermissions to the settings path or the dialog path. retryCount
     * counts requests in a row where the system would still show a rationale, and it resets after
     * two.
     */
    public int denyCount = 0;
    public int retryCount = 0;

    /**
     * Kept here so onActivityResult can give it back to the CoreActivity after a return from app
     * settings.
     */
    public ActivityResultListener activityResultListener = null;

    public PermissionManager() {
    }

    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(RuntimeData.getInstance().getContext(), perms);
    }

    public void setInstance(PermissionManager instance) {
        PermissionManager.InstanceHolder.setInstance(instance);
    }

    public void requestWithCallback(int requestCode, String reason, List<DeniedPermission> permissions, PermissionCallback callback) {
        requestPermissions(requestCode, reason, permissions, false, callback);
    }

    public void recordRequestTime() {
        SPManager.getInstance().putLong("lancher_show_permission_time", System.currentTimeMillis());
    }

    /**
     * daysMs is in milliseconds. Example: with the time recorded 3000 ms ago, isRequestExpired(0)
     * is true and isRequestExpired(5000) is false.
     */
    public boolean isRequestExpired(long daysMs) {
        long localTime = SPManager.getInstance().getLong("lancher_show_permission_time");
        return (System.currentTimeMillis() - localTime) > daysMs;
    }

    /**
     * An empty or null list returns without calling the callback. Otherwise the arguments are
     * stored in the fields before anything else, because the retry and result handlers rely on
     * them.
     */
    public void requestPermissions(int requestCode, String reason, List<DeniedPermission> permissions, boolean forceSettings, PermissionCallback callback) {
        if (permissions == null || permissions.size() == 0) {
            return;
        }
        boolean isGranted = true;
        // Only the primary permission of each entry is checked; secondary and tertiary names are
        // ignored here.
        for (DeniedPermission permission : permissions) {
            isGranted = EasyPermissions.hasPermissions(RuntimeData.getInstance().getContext(), permission.permission);
            if (!isGranted) {
                break;
            }
        }
        this.requestCode = requestCode;
        this.reason = reason;
        this.permissions = permissions;
        this.callback = callback;
        this.forceSettings = forceSettings;
        // When everything is already granted, the callback hears about it at once and is cleared,
        // so later system results cannot reach it again.
        if (isGranted) {
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
                this.callback = null;
            }
            return;
        }
        MLog.r("申请权限");
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        // Trace for a required permission: on the first ask the system gives no rationale,
        // denyCount becomes 1 and the system dialog opens. After one denial the rationale is true,
        // retryCount becomes 1 and denyCount 0, so the system dialog opens again. After a second
        // denial retryCount is 2, so denyCount becomes 1, retryCount is reset and the explain
        // dialog is shown.
        final boolean canRationale = shouldShowRationale();
        if (canRationale) {
            retryCount++;
            this.forceSettings = false;//可以显示权限申请弹窗，说明不是强制去设置界面
            if (retryCount == 1) {
                denyCount = 0;
            } else {
                denyCount = 1;
                retryCount = 0;
            }
        } else {
            // No rationale means either never asked or asked again with the system dialog blocked.
            // Only the first time in a row goes to the system dialog; a second time in a row falls
            // through to the dialog or settings path.
            denyCount++;
            if (denyCount == 1) {
                launchSystemRequest();
                return;
            }
        }
        if (denyCount > 0) {
            // The dialog and settings paths need a CoreActivity. With any other activity, nothing
            // further happens and the callback is not called.
            if (activity instanceof CoreActivity) {
                final CoreActivity coreActivity = (CoreActivity) activity;
                if (forceSettings) {
                    denyCount = 0;
                    Util.openAppSetting(coreActivity, this, 1);
                    return;
                } else {
                    // buildRationaleMessages puts the permission title first and the settings hint
                    // second. The title goes after the open_permission text in the dialog body,
                    // and the hint, when present, becomes the dialog title.
                    List<String> messages = buildRationaleMessages(permissions, true);
                    String message = "";
                    String title = "";
                    if (messages.size() == 2) {
                        message = messages.get(0);
                        title = messages.get(1);
                    } else if (messages.size() == 1) {
                        title = messages.get(0);
                    } else {
                        if (callback != null) {
                            callback.onForceDenied(requestCode);
                            this.callback = null;
                        }
                        return;
                    }
                    coreActivity.showAlertDialog(activity.getString(R.string.open_permission) + message, title,
                            coreActivity.getString(R.string.to_setting), coreActivity.getString(R.string.cancel), new ConfirmDialogListener() {
                                @Override
                                public void confirm(Dialog dialog) {
                                    // The rationale is checked again on confirm. If the system
                                    // dialog can still appear, the request is retried; otherwise
                                    // the activity's result listener is saved and app settings
                                    // open with code 1.
                                    denyCount = 0;
                                    if (hasRationale(PermissionManager.this)) {//再次判断当前是否还有系统弹窗
                                        retryCount = 0;
                                        retryRequest(PermissionManager.this);
                                    } else {
                                        coreActivity.showToast(R.string.open_permission_tip);
                                        setActivityResultListener(PermissionManager.this, coreActivity.getActivityResult());
                                        Util.openAppSetting(coreActivity, PermissionManager.this, 1);
                                    }
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    // Cancel resets both counters and ends the request with
                                    // onForceDenied.
                                    denyCount = 0;
                                    retryCount = 0;
                                    if (callback != null) {
                                        callback.onForceDenied(requestCode);
                                        setCallback(PermissionManager.this, null);
                                    }
                                }
                            });
                }
            }
        } else {
            launchSystemRequest();
        }
    }

    public static boolean hasRationale(PermissionManager permissionManager) {
        return permissionManager.shouldShowRationale();
    }

    /**
     * These static helpers set a field on the given manager and return the value set. The dialog
     * listener above uses them.
     */
    public static PermissionCallback setCallback(PermissionManager permissionManager, PermissionCallback callback) {
        permissionManager.callback = callback;
        return callback;
    }

    public static void retryRequest(PermissionManager permissionManager) {
        permissionManager.retryLastRequest();
    }

    public static PermissionManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ActivityResultListener setActivityResultListener(PermissionManager permissionManager, ActivityResultListener activityResultListener) {
        permissionManager.activityResultListener = activityResultListener;
        return activityResultListener;
    }

    public static int setRetryCount(PermissionManager permissionManager, int retryCount) {
        permissionManager.retryCount = retryCount;
        return retryCount;
    }

    public static int setDenyCount(PermissionManager permissionManager, int denyCount) {
        permissionManager.denyCount = denyCount;
        return denyCount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the one passed to Util.openAppSetting. On return, the saved listener is put
        // back on the CoreActivity and the request runs again with forceSettings cleared. The
        // settings path then does not open again at once for a permission that is still denied.
        switch (requestCode) {
            case 1: {//打开权限后的回调
                if (activityResultListener != null) {
                    Activity activity = RuntimeData.getInstance().getCurrentActivity();
                    if (activity instanceof CoreActivity) {
                        CoreActivity coreActivity = (CoreActivity) activity;
                        coreActivity.setActivityResult(activityResultListener);
                    }
                }
                forceSettings = false;
                retryLastRequest();
                break;
            }
        }
    }

    public final void retryLastRequest() {
        // reason is passed as an empty string, so any rationale text from the first call is not
        // used on a retry.
        requestPermissions(requestCode, "", permissions, forceSettings, callback);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant of only some required permissions does nothing here. EasyPermissions
        // also calls onPermissionsDenied with the rest, and that method decides what happens next.
        if (allGranted(perms)) {
            denyCount = 0;
            retryCount = 0;
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
                callback = null;
            }
            return;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPerm) {
        //有必需权限被拒或需强制去设置时，再次发起申请
        MLog.r("申请权限被拒");
        // deniedList holds only the denied permissions that are required, and perms holds every
        // denied permission that matches an entry's primary name. The caller is told about a
        // denial only when nothing required was refused and settings are not forced.
        List<DeniedPermission> deniedList = toPermissionItems(deniedPerm, true);
        List<DeniedPermission> perms = toPermissionItems(deniedPerm, false);
        if (deniedList.size() == 0 && !forceSettings) {
            denyCount = 0;
            retryCount = 0;
            if (callback != null) {
                callback.onPermissionsDenied(requestCode, perms);
                callback = null;
            }
        } else {
            retryLastRequest();
        }
    }

    /**
     * Only required entries must appear in grantPerms, matched without regard to case. Optional
     * entries are ignored, and a list with no required entry counts as granted.
     */
    public final boolean allGranted(List<String> grantPerms) {
        boolean isGranted = true;
        for (DeniedPermission permission : permissions) {
            if (permission.required) {
                isGranted = false;
                for (String perm : grantPerms) {
                    if (permission.permission.equalsIgnoreCase(perm)) {
                        isGranted = true;
                        break;
                    }
                }
            }
            if (!isGranted) {
                break;
            }
        }
        return isGranted;
    }

    /**
     * 判断是否需要弹权限申请系统弹框
     */
    public final boolean shouldShowRationale() {
        boolean hasRationale = false;
        boolean noRationale = true;
        // First pass: for any permission not yet granted, a missing current activity gives false,
        // and so does a required one for which the system would not show a rationale.
        for (DeniedPermission permission : permissions) {
            if (permission.required) {
                noRationale = false;
            }
            if (!hasPermissions(permission.permission)) {
                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity == null || (permission.required && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission))) {
                    return false;
                }
            }
        }
        // If at least one entry is required and the first pass did not return, the answer is true.
        if (!noRationale) {
            hasRationale = true;
        }
        // With only optional entries, every permission not yet granted must still allow a
        // rationale for the result to be true.
        if (!hasRationale) {
            for (DeniedPermission permission : permissions) {
                if (!hasPermissions(permission.permission)) {
                    if (RuntimeData.getInstance().getCurrentActivity() == null) {
                        return false;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(RuntimeData.getInstance().getCurrentActivity(), permission.permission)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Example: two ungranted entries whose messages are A and B, with no reasons, give the title
     * "\"A\"、\"B\"权限". The list always holds this title, plus the settings hint as a second item
     * when getSettingName is not empty.
     */
    public final List<String> buildRationaleMessages(List<DeniedPermission> permissions, boolean filterGranted) {
        PermissionMessages data = new PermissionMessages();
        String message = "";
        for (DeniedPermission permission : permissions) {
            if (filterGranted) {
                if (hasPermissions(permission.permission)) {//已经申请了权限
                    continue;
                }
            }
            String name = data.getMessage(permission.permission);
            if (!TextUtils.isEmpty(permission.reason)) {
                name = name + permission.reason;
            }
            if (message.length() > 0) {
                message = message + "、\"" + name + "\"";
            } else {
                message = "\"" + name + "\"";
            }
        }
        String title = message + "权限";
        List<String> list = new ArrayList<>(2);
        list.add(title);
        String set = data.getSettingName();
        if (!TextUtils.isEmpty(set)) {
            list.add("点击下个界面中的\"" + set + "\"进行设置");
        }
        return list;
    }

    /**
     * With filterRational true, only required entries are kept. Names with no match, such as a
     * secondary permission, are dropped.
     */
    public final List<DeniedPermission> toPermissionItems(List<String> deniedPerm, boolean filterRational) {
        List<DeniedPermission> denyList = new ArrayList<>();
        for (String perm : deniedPerm) {
            DeniedPermission item = findPermission(perm, filterRational);
            if (item != null) {
                denyList.add(item);
            }
        }
        return denyList;
    }

    /**
     * Only the primary permission is compared, without regard to case. The first match wins, and
     * if it is not required under filterRational, null is returned instead of searching further.
     */
    public final DeniedPermission findPermission(String item, boolean filterRational) {
        for (DeniedPermission permission : permissions) {
            if (permission.permission.equalsIgnoreCase(item)) {
                if (!filterRational) {
                    return permission;
                } else if (permission.required) {
                    return permission;
                }
            }
        }
        return null;
    }

    public final void launchSystemRequest() {
        pub.devrel.easypermissions.tu0_2.tu0 = this;
        List<String> perms = new ArrayList<>();
        // Flattens each entry into its primary, secondary and tertiary names in order. Example: a
        // fine-location entry with a coarse secondary adds two names to the array.
        for (int i = 0; i < permissions.size(); i++) {
            DeniedPermission permission = permissions.get(i);
            perms.add(permission.permission);

            if (!TextUtils.isEmpty(permission.secondaryPermission)) {
                perms.add(permission.secondaryPermission);
            }
            if (!TextUtils.isEmpty(permission.tertiaryPermission)) {
                perms.add(permission.tertiaryPermission);
            }
        }
        String[] perm = new String[perms.size()];
        for (int i = 0; i < perms.size(); i++) {
            perm[i] = perms.get(i);
        }
        EasyPermissions.requestPermissions(new PermissionRequest
                .Builder(RuntimeData.getInstance().getCurrentActivity(), requestCode, perm)
                .setRationale(reason).build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions sorts the results and calls this object's onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Starts as a plain PermissionManager; a PermissionHelper replaces it through setInstance when
     * it is built.
     */
    public static class InstanceHolder {
        public static PermissionManager instance = new PermissionManager();

        public static PermissionManager setInstance(PermissionManager inst) {
            instance = inst;
            return inst;
        }

        public static PermissionManager getInstance() {
            return instance;
        }
    }
}
