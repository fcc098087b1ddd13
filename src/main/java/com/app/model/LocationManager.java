/*
 * Gets a single location fix from the Baidu location client and publishes it. start registers this
 * listener and starts a fresh client. The first usable fix in onReceiveLocation stops the client,
 * stores the location in RuntimeData and stamps Location.LATEST_UPDATE_TIME. It then hands the
 * location once to the pending callback.
 */
package com.app.model;

import com.baidu.location.BDAbstractLocationListener;

import android.content.Context;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * 定位工具类<br>
 * 主要用于获取当前的地理位置
 */

public class LocationManager extends BDAbstractLocationListener {

    /**
     * Scan span in milliseconds (five minutes) that is finally set on the client option.
     */
    private static final int SCAN_TIME = 300000;
    //获取位置失败的标志值
    private static final double GET_LOCATION_FAIL = Double.MIN_VALUE;

    public LocationClient mLocationClient = null;

    private Context context = null;

    private RequestDataCallback<Location> dataCallback = null;

    public LocationManager(Context context) {
        this.context = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        MLog.i("location", "Latitude:" + location.getLatitude() + " Longitude:" + location.getLongitude() + "street:" + location.getAddrStr());
        // A fix is accepted when either coordinate differs from the failure marker; the client is
        // stopped first, so this fix is the last one handled.
        if (location.getLongitude() != GET_LOCATION_FAIL || location.getLatitude() != GET_LOCATION_FAIL) {
            stop();
            Location myLocation = new Location(location.getLongitude(), location.getLatitude(), location.getCity());
            myLocation.setAddrStr(location.getAddrStr());
            RuntimeData.getInstance().updateLocation(myLocation);
            Location.LATEST_UPDATE_TIME = System.currentTimeMillis();
            if (dataCallback != null) {
                dataCallback.dataCallback(myLocation);
                // Cleared so each start call's callback runs at most once.
                dataCallback = null;
            }
        }
    }

    public synchronized void start(RequestDataCallback<Location> callback) {
        // A new start replaces any callback still waiting from an earlier call.
        dataCallback = callback;
        stop();
        try {
            // Because stop() above clears mLocationClient, a new client is created on every start.
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(context);
            }

            LocationClientOption option = new LocationClientOption();
            //高精度定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(3000);
            option.ao11(true);
            option.RO13(false);
            option.uH17(false);
            option.jn16(false);
            option.LN10(true);
            option.RO13(false);
            option.xe14(false);
            option.tu0(false);
            option.oW18(true);
            option.nW12(false);
            // This later call replaces the 3000 set above, so the option carries SCAN_TIME.
            option.setScanSpan(SCAN_TIME);

            mLocationClient.setLocOption(option);

            mLocationClient.registerLocationListener(this);
            mLocationClient.start();

            MLog.i("location", "start baidu location");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            // Dropping the client lets start build a new one; stop does nothing when no client
            // exists.
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient = null;
        }
    }
}
