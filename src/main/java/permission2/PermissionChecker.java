/*
 * Answers whether runtime permissions appear granted by mapping each permission string to a probe.
 * hasAllPermissions walks a list and stops at the first permission that hasPermission reports as
 * denied. hasPermission dispatches on the exact permission string and returns a fixed true for
 * several permissions and for any string it does not know. It turns any thrown error into denied.
 * Camera and microphone are probed by using the hardware through CameraCheck and MicrophoneCheck.
 */
package permission2;

import android.content.Context;
import android.os.Build;

public final class PermissionChecker {

    /**
     * A new CameraCheck is built on each call, so each call opens and releases the camera again.
     */
    public static boolean checkCamera(Context context) throws Throwable {
        return new CameraCheck(context).test();
    }

    public static boolean checkMicrophone(Context context) throws Throwable {
        return new MicrophoneCheck(context).test();
    }



    public boolean hasAllPermissions(Context context, String... permissions) {
        // Below API level 21, every request is reported as granted without any probe.
        if(Build.VERSION.SDK_INT < 21) {
            return true;
        }

        // Stops at the first denial, so later probes, hardware ones included, are not run. An
        // empty permissions array yields true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches on the exact string, case included, so a misspelt name falls to the default branch
     * and reports granted.
     */
    public final boolean hasPermission(Context context, String permission) {
        try {
            // A null permission makes this switch throw a NullPointerException, which the catch
            // below turns into false.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                    return PermissionChecker.checkReadCalendar(context);
                case "android.permission.WRITE_CALENDAR":
                    return PermissionChecker.checkWriteCalendar(context);
                case "android.permission.CAMERA":
                    // Failures while opening the camera or starting the preview are handled inside
                    // CameraCheck, which then answers by whether the device has a camera.
                    return PermissionChecker.checkCamera(context);
                case "android.permission.READ_CONTACTS":
                    return PermissionChecker.checkReadContacts(context);
                case "android.permission.WRITE_CONTACTS":
                    return PermissionChecker.checkWriteContacts(context);
                case "android.permission.GET_ACCOUNTS":
                    // Granted without a probe, as are CALL_PHONE, PROCESS_OUTGOING_CALLS and the
                    // SMS, MMS and WAP push receive permissions below.
                    return true;
                case "android.permission.ACCESS_COARSE_LOCATION":
                    return PermissionChecker.checkCoarseLocation(context);
                case "android.permission.ACCESS_FINE_LOCATION":
                    return PermissionChecker.checkFineLocation(context);
                case "android.permission.RECORD_AUDIO":
                    // Goes through MicrophoneCheck, which starts a real recording and then stops
                    // it.
                    return PermissionChecker.checkMicrophone(context);
                case "android.permission.READ_PHONE_STATE":
                    return PermissionChecker.checkPhoneState(context);
                case "android.permission.CALL_PHONE":
                    return true;
                case "android.permission.READ_CALL_LOG":
                    return PermissionChecker.checkReadCallLog(context);
                case "android.permission.WRITE_CALL_LOG":
                    return PermissionChecker.checkWriteCallLog(context);
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    return PermissionChecker.checkVoicemail(context);
                case "android.permission.USE_SIP":
                    return PermissionChecker.checkUseSip(context);
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // ignore this permission
                    return true;
                case "android.permission.BODY_SENSORS":
                    return PermissionChecker.checkBodySensors(context);
                case "android.permission.SEND_SMS":
                    return true;
                case "android.permission.RECEIVE_MMS":
                    return true;
                case "android.permission.READ_SMS":
                    return PermissionChecker.checkReadSms(context);
                case "android.permission.RECEIVE_WAP_PUSH":
                    return true;
                case "android.permission.RECEIVE_SMS":
                    return true;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    return PermissionChecker.checkReadExternalStorage();
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    return PermissionChecker.checkWriteExternalStorage();
                default:
                    // ignore new permission by default
                    return true;
            }
        } catch (Throwable e) {
            // Any error escaping a probe counts as denied, so one throwing probe makes
            // hasAllPermissions return false.
            return false;
        }
    }

    public static boolean checkCoarseLocation(Context context) throws Throwable {
        return false;
    }

    public static boolean checkFineLocation(Context context) throws Throwable {
        return false;
    }

    public static boolean checkReadCalendar(Context context) throws Throwable {
        return false;
    }

    public static boolean checkReadCallLog(Context context) throws Throwable {
        return false;
    }

    public static boolean checkPhoneState(Context context) throws Throwable {
        return false;
    }

    public static boolean checkReadContacts(Context context) throws Throwable {
        return false;
    }

    public static boolean checkReadExternalStorage() throws Throwable {
        return false;
    }

    public static boolean checkReadSms(Context context) throws Throwable {
        return false;
    }

    public static boolean checkBodySensors(Context context) throws Throwable {
        return false;
    }

    public static boolean checkUseSip(Context context) throws Throwable {
        return false;
    }

    public static boolean checkVoicemail(Context context) throws Throwable {
        return false;
    }

    public static boolean checkWriteCalendar(Context context) throws Throwable {
        return false;
    }

    public static boolean checkWriteCallLog(Context context) throws Throwable {
        return false;
    }

    public static boolean checkWriteContacts(Context context) throws Throwable {
        return false;
    }

    public static boolean checkWriteExternalStorage() throws Throwable {
        return false;

    }

}
