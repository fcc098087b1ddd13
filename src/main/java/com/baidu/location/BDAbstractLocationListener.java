/*
 * Base class for location callbacks; subclasses must implement onReceiveLocation, while the other
 * four hooks do nothing unless overridden.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    /*
     *返回定位结果
     */
    public abstract void onReceiveLocation(BDLocation location);

    public void onReceiveLocString(String locString) {
    }

    public void onLocDiagnosticMessage(int type, int code, String message) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }

    public void onConnectHotSpotMessage(String message, int state) {
    }
}
