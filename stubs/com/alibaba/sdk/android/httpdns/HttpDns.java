package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Aliyun HTTPDNS's HttpDns (served by no public registry): one service per account id. */
public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new HttpDnsService();
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
