package com.alibaba.sdk.android.httpdns;

/** Stand-in for Aliyun HTTPDNS's ILogger (served by no public registry). */
public interface ILogger {
    void log(String msg);
}
