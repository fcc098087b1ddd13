package com.ishumei.smantifraud;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Shumei's anti-fraud SDK (not served; native). create() keeps the options and makes
 * a device id local to this process; nothing is sent anywhere.
 */
public class SmAntiFraud {
    private static SmOption option;
    private static String deviceId = "";

    public static synchronized void create(Context context, SmOption smOption) {
        option = smOption;
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
