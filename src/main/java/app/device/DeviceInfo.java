/*
 * Reports the running Android device's build properties as strings, and offers two heuristic
 * checks: whether the app runs in an emulator and whether an su binary sits in common system
 * directories. The class keeps no state of its own, so every getter reads the platform values
 * afresh. System properties are read by reflection, with a caller default returned on failure.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

import app.util.ReportValidator;

public class DeviceInfo {
    /**
     * Public and non-final, so getInstance returns whatever this field holds at the moment of the
     * call.
     */
    public static DeviceInfo info = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return info;
    }

    public String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getPlatform() {
        return "android";
    }

    public String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getDisplay() {
        return Build.DISPLAY;
    }


    public String getModel() {
        return Build.MODEL;
    }


    /**
     * Checks run in order and the first match returns true: hardware, product or fingerprint
     * substrings, then a blank or all-zero device id, and last the verdict of
     * ReportValidator.isSuspicious on the ANDROID_ID. Any exception yields false, for example a
     * SecurityException from getDeviceId when the phone-state permission is missing.
     */
    public boolean isEmulator(Context context) {
        try {
            if (Build.HARDWARE.contains("goldfish")) {
                return true;
            }
            if (Build.PRODUCT.contains("sdk")) {
                return true;
            }
            if (Build.FINGERPRINT.contains("generic")) {
                return true;
            }
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service the device id test is skipped, and the ANDROID_ID check
            // alone decides.
            if (telephonyManager != null) {
                String imei = telephonyManager.getDeviceId();
                // A missing device id, or one made only of zeros and whitespace, counts as emulated
                boolean emptyOrZero = true;
                // A null id stays true because the flag starts true; "000000000000000" or "   "
                // also stay true, while "350000000000001" turns it false at the '3'.
                if (imei != null) {
                    for (int i = 0; i < imei.length(); i++) {
                        char c = imei.charAt(i);
                        if (!Character.isWhitespace(c) && c != '0') {
                            emptyOrZero = false;
                            break;
                        }
                    }
                }
                if (emptyOrZero) {
                    return true;
                }
            }

            final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            return ReportValidator.isSuspicious(android_id);
        } catch (Exception e) {
            return false;
        }
    }


    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getSdkVersion() {
        // Build.VERSION.SDK holds the API level as a string.
        return Build.VERSION.SDK;
    }

    /**
     * Looks for a file named "su" in five fixed directories and returns true at the first one that
     * exists. It returns false if none is found or if a check throws.
     */
    public boolean hasSuBinary() {

        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};

        String sufName = "su";

        try {
            for (int i = 0; i < paths.length; i++) {
                String file = paths[i] + sufName;
                File sufFile = new File(file);
                boolean fileExists = sufFile.exists();
                if (fileExists) {
                    return true;
                }
            }
        } catch (Exception e) {

        }


        return false;
    }

    public String getQemuProperty() {
        // The default "0" comes back when the property is unset or cannot be read.
        return getSystemProperty("ro.kernel.qemu", "0");
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getTags() {
        return Build.TAGS;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String, String) through reflection. If the
     * class is not found, the method lookup fails or the invocation throws, defaultValue is
     * returned.
     */
    public static String getSystemProperty(String name, String defaultValue) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            String value = (String) method.invoke(null, name, defaultValue);

            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
