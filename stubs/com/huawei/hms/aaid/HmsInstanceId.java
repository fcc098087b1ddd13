package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for HMS Core push's HmsInstanceId (not served): this host has no HMS Core, so getToken
 * fails the way it does on a phone without it, and push registers nothing.
 */
public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(907135000, "HMS Core is not available");
    }
}
