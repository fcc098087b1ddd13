/*
 * Builds and sends the app's runtime permission requests, one method for each feature: camera,
 * audio, storage, location and phone state. Each method fills a list of DeniedPermission entries,
 * giving each a display label and a required flag, and passes it to the inherited request methods
 * with its own fixed request code. Some methods wrap the caller's PermissionCallback to add extra
 * steps around the result. Examples are a second camera check on some devices and a location fetch
 * after a grant. The location methods also keep a shared timestamp in preferences so the prompt is
 * not shown again too soon.
 */
package permission;

import android.Manifest;
import android.util.Log;

import permission2.PermissionChecker;
import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.util.DeviceHelper;
import com.app.util.MLog;
import app.analytics.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper extends PermissionManager {


    /**
     * Replaces PermissionManager's shared instance with this object. After
     * PermissionHelper.InstanceHolder has loaded, PermissionManager.getInstance() returns this
     * helper.
     */
    public PermissionHelper() {
        setInstance(this);
    }

    public static PermissionHelper getHelper() {
        return PermissionHelper.InstanceHolder.getInstance();
    }

    /**
     * Requests audio and camera like requestAudioAndCamera, but a grant is not passed on blindly.
     * On devices that need it, the grant is checked again first. A null callback is allowed and
     * simply gets no events.
     */
    public void requestAudioAndCameraChecked(final PermissionCallback callback) {
        requestAudioAndCamera(0, new PermissionCallback() {
            @Override
            public void onForceDenied(int requestCode) {
                if (callback != null) {
                    callback.onForceDenied(requestCode);
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermission) {
                if (callback != null) {
                    callback.onPermissionsDenied(requestCode, deniedPermission);
                }
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                // On devices where DeviceHelper asks for strict checking, the camera is checked
                // again with PermissionChecker. If that check fails, the grant is turned into
                // onForceDenied.
                if (DeviceHelper.needStrictChecker()) {
                    boolean noPermission = !new PermissionChecker().hasPermission(RuntimeData.getInstance().getContext(), Manifest.permission.CAMERA);
                    if (noPermission) {
                        // Casts the current activity to CoreActivity to show the toast, so this
                        // path needs a CoreActivity in front. The caller receives onForceDenied
                        // instead of onPermissionsGranted.
                        MLog.r("没有权限");
                        ((CoreActivity) RuntimeData.getInstance().getCurrentActivity()).showToast("去设置中心->手机管家,打开摄像头权限");
                        if (callback != null) {
                            callback.onForceDenied(requestCode);
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onPermissionsGranted(requestCode);
                }
            }
        });
    }

    /**
     * A single camera entry with request code 2. When required is true, a denial makes the manager
     * ask again instead of reporting onPermissionsDenied.
     */
    public void requestCamera(PermissionCallback callback, boolean required) {
        List<DeniedPermission> permissions = new ArrayList<>();
        permissions.add(new DeniedPermission(Manifest.permission.CAMERA, "相机", required));
        requestWithCallback(2, "", permissions, callback);
    }

    public void requestFineLocation(PermissionCallback callback, boolean required) {
        requestFineLocationWithDelay(callback, required, 0);
    }

    /**
     * The coarse location is added as a secondary permission, so both location permissions go to
     * the system dialog. Only the fine one is checked when deciding whether the grant is done.
     * forceSettings is true, so a denial that can no longer be asked in the system dialog opens
     * app settings directly instead of the explain dialog.
     */
    public void requestFineLocationWithDelay(PermissionCallback callback, boolean required, long days) {
        List<DeniedPermission> permissions = new ArrayList<>();
        DeniedPermission permission = new DeniedPermission(Manifest.permission.ACCESS_FINE_LOCATION, "位置", required);
        permission.secondaryPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
        permissions.add(permission);
        requestPermissions(4, "", permissions, true, callback);
    }

    /**
     * 申请电话和定位权限
     *
     * @param callback 申请权限的结果回调
     * @param is425    是否申请电话权限
     * @param days     距上次申请需间隔的时长,单位毫秒
     */

    public void requestLocationWithDelay(PermissionCallback callback, boolean is425, long days) {
        requestPhoneStateAndLocation(callback, is425, true, days);
    }


    public void requestLocation(final PermissionCallback callback, boolean is425) {
        requestLocationWithDelay(callback, is425, 0);
    }


    /**
     * 申请电话和定位权限
     *
     * @param callback  申请权限的结果回调
     * @param is425     是否申请电话权限
     * @param fineReady 是否申请定位权限
     * @param days      距上次申请需间隔的时长,单位毫秒
     */
    public void requestPhoneStateAndLocation(final PermissionCallback callback, boolean is425, final boolean fineReady, long days) {
        List<DeniedPermission> permissions = new ArrayList<>();
        // Both permissions are added as not required. A denial is therefore reported to the caller
        // rather than retried.
        boolean isNeedPhoneStatePerm = is425;
        boolean isNeedLocation = fineReady;
        Log.i("permission", "isNeedPhoneStatePerm:" + isNeedPhoneStatePerm + " isNeedLocation:" + isNeedLocation);
        if (isNeedPhoneStatePerm) {
            permissions.add(new DeniedPermission(Manifest.permission.READ_PHONE_STATE, "电话", false));
        }
        if (isNeedLocation) {
            DeniedPermission permission = new DeniedPermission(Manifest.permission.ACCESS_FINE_LOCATION, "位置", false);
            permission.secondaryPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
            permissions.add(permission);
        }
        // With both flags false there is nothing to ask. The callback, which must not be null
        // anywhere in this method, gets a grant with code 0.
        if (permissions.isEmpty()) {
            callback.onPermissionsGranted(0);
            return;
        }
        // Within the wait period no request is made, but the caller is still told it was granted
        // and the location fetch still runs. Example: if the request was recorded 5000 ms ago and
        // days is 60000, isRequestExpired returns false and this branch is taken.
        if (!isRequestExpired(days)) {
            callback.onPermissionsGranted(0);
            ServiceFactory.userApi().fetchUserLocation(null);
            return;
        }
        // Stores the time before asking, so the next call within days milliseconds takes the
        // branch above. Every caller of recordRequestTime shares this timestamp.
        recordRequestTime();
        requestWithCallback(0, "", permissions, new PermissionCallback() {
            @Override
            public void onForceDenied(int requestCode) {
                callback.onForceDenied(requestCode);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermission) {
                if (permissions.size() == deniedPermission.size()) {
                    onPermissionsGranted(requestCode);
                }
                callback.onPermissionsDenied(requestCode, deniedPermission);
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                // The location fetch runs only after the caller has been told about the grant.
                callback.onPermissionsGranted(requestCode);
                ServiceFactory.userApi().fetchUserLocation(null);
            }
        });
    }

    public void requestAudio(PermissionCallback callback, boolean required) {
        List<DeniedPermission> perms = new ArrayList<>();
        perms.add(new DeniedPermission(Manifest.permission.RECORD_AUDIO, "麦克风录音", required));
        requestWithCallback(3, "", perms, callback);
    }

    public void requestStorage(PermissionCallback callback, boolean required) {
        List<DeniedPermission> perms = new ArrayList<>();
        perms.add(new DeniedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", required));
        requestWithCallback(5, "", perms, callback);
    }


    /**
     * Both entries are required, so denying either one leads to another request or the settings
     * dialog rather than a plain denial.
     */
    public void requestAudioAndCamera(int requestCode, PermissionCallback callback) {
        List<DeniedPermission> permissions = new ArrayList<>();
        permissions.add(new DeniedPermission(Manifest.permission.RECORD_AUDIO, "麦克风录音", true));
        permissions.add(new DeniedPermission(Manifest.permission.CAMERA, "相机", true));
        requestWithCallback(1, "", permissions, callback);
    }

    /**
     * Holds one eagerly created helper. Creating it also makes it the shared PermissionManager
     * instance through the constructor.
     */
    public static class InstanceHolder {
        public static PermissionHelper instance = new PermissionHelper();

        public static PermissionHelper getInstance() {
            return instance;
        }
    }
}
