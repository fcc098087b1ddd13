package com.mobile.auth.gatewayauth;

/**
 * Stand-in for Aliyun's one-click number authentication helper (served by no public registry; it
 * asks the carrier for a login token). No carrier is reached from here: the helper hands out no
 * token unless one is set on it (a test's own call).
 */
public class PhoneNumberAuthHelper {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
