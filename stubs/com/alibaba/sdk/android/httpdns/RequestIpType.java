package com.alibaba.sdk.android.httpdns;

/** Stand-in for Aliyun HTTPDNS's RequestIpType (served by no public registry). */
public enum RequestIpType {
    v4, v6, both
}
