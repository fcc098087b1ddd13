package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (not served; the SDK reads ids from the phone
 * maker's system service). This host has no such service: InitSdk answers "device not supported"
 * and never calls the listener, as the SDK does on such a device.
 */
public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
