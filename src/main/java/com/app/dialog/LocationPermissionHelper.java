/*
 * Drives the location permission prompt and the follow-up location fetch. showOpenLocationDialog
 * settles early when there is no activity, when permission is already held, or when the prompt was
 * already shown today. Otherwise it records the time and shows a GeneralDialog whose confirm
 * button starts the runtime permission request. A grant reports back to the caller and starts a
 * server location fetch whose result is stored in RuntimeData; every refusal is reported as
 * onForceDenied.
 */
package com.app.dialog;

import android.Manifest;
import android.app.Activity;

import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import java.util.List;

/**
 * 定位权限申请帮助类
 *
 */
public class LocationPermissionHelper {

    /**
     * The pair checked by hasPermissions before any prompt is shown.
     */
    public static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static void refreshLocation() {
        requestLocationInfo();
    }

    public static void requestLocationPermission(PermissionCallback callback, long dialogDelay) {
        MLog.i("location", "openLocationPermission");
        PermissionHelper.getHelper().requestFineLocation(new PermissionCallback() {
            @Override
            public void onForceDenied(int requestCode) {
                if (callback != null) {
                    callback.onForceDenied(requestCode);
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedList) {
                if (callback != null) {
                    callback.onForceDenied(requestCode);
                }
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                if (callback != null) {
                    callback.onPermissionsGranted(requestCode);
                }
                // The refresh runs after the caller's callback, whether or not a callback was
                // given.
                refreshLocation();
            }
        }, false);
    }

    public static void showOpenLocationDialog(Activity context, String content, PermissionCallback callback, long dialogDelay) {
        // Every early exit uses request code 0, as does the negative button.
        if (context == null) {
            if (callback != null) {
                callback.onForceDenied(0);
            }
            return;
        }
        if (PermissionHelper.getHelper().hasPermissions(locationPermissions)) {
            if (callback != null) {
                callback.onPermissionsGranted(0);
            }
            refreshLocation();
            return;
        }
        // A stored 0 is read as never shown. The time is written before the dialog appears, so the
        // prompt appears at most once per day as judged by Util.isToday, whether the user accepts
        // it or not.
        long lastShowTime = SPManager.getInstance().getLong("open_location_dialog_time");
        if (lastShowTime != 0 && Util.isToday(lastShowTime)) {
            if (callback != null) {
                callback.onForceDenied(0);
            }
            return;
        }
        SPManager.getInstance().putLong("open_location_dialog_time", System.currentTimeMillis());
        GeneralDialog.ButtonListener listener = new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String content, String edittextValue) {
                // Matches the tag passed to the GeneralDialog constructor below.
                if ("open_location".equals(content)) {
                    requestLocation(callback, dialogDelay);
                }
            }

            @Override
            public void onNegative(String content) {
                if (callback != null) {
                    callback.onForceDenied(0);
                }
            }

            @Override
            public void onDismiss(String content) {
                // Also runs after confirm or cancel, because GeneralDialog dismisses after every
                // button click.
                DialogUtils.showSuccess(this, content);
            }
        };

        GeneralDialog generalDialog = new GeneralDialog(context, R.layout.dialog_location_general, "open_location", listener);
        generalDialog.setContentHtml(content);
        generalDialog.show();
    }

    public static void requestLocationInfo() {
        RequestDataCallback<Location> callback = new RequestDataCallback<Location>() {
            @Override
            public void dataCallback(Location obj) {
                // A null result leaves the stored location unchanged.
                if (obj != null) {
                    RuntimeData.getInstance().updateLocation(obj);
                }
            }
        };
        app.analytics.ServiceFactory.userApi().fetchUserLocation(callback);
    }

    /**
     * Entry point used by the dialog's confirm button.
     */
    public static void requestLocation(PermissionCallback callback, long dialogDelay) {
        requestLocationPermission(callback, dialogDelay);
    }
}
