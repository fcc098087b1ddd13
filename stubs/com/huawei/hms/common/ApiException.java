package com.huawei.hms.common;

/** Stand-in for HMS Core's ApiException (not served outside Huawei's repository). */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
