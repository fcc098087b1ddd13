package com.tencent.wxop.stat;

/**
 * Stand-in for Tencent MTA's per-event settings that the app's build named ts24_2 (served by no
 * registry): NZ5 sets the app key the events carry.
 */
public class ts24_2 {
    private String appKey;

    public void NZ5(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
