package com.baidu.location;

/**
 * Stand-in for Baidu location's LocationClientOption (served by no registry): keeps the options the
 * code sets, under the names it calls (setCoorType coordinate type, setScanSpan scan span in ms, the rest flags).
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public String coorType;
    public int scanSpan;
    public final boolean[] flags = new boolean[9];

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void ao11(boolean on) {
        flags[0] = on;
    }

    public void RO13(boolean on) {
        flags[1] = on;
    }

    public void uH17(boolean on) {
        flags[2] = on;
    }

    public void jn16(boolean on) {
        flags[3] = on;
    }

    public void LN10(boolean on) {
        flags[4] = on;
    }

    public void xe14(boolean on) {
        flags[5] = on;
    }

    public void tu0(boolean on) {
        flags[6] = on;
    }

    public void oW18(boolean on) {
        flags[7] = on;
    }

    public void nW12(boolean on) {
        flags[8] = on;
    }
}
