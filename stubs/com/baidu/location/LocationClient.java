package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient (served by no registry; its positioning is native
 * code): start() hands the registered listeners the system's last known fix, when the device
 * has one; stop() stops it. registerLocationListener/unRegisterLocationListener register and unregister a listener (names as the code calls
 * them).
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (best == null) {
            return;
        }
        BDLocation fix = new BDLocation(best.getLatitude(), best.getLongitude(), null, null);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) {
                break;
            }
            listener.onReceiveLocation(fix);
        }
    }

    public void stop() {
        started = false;
    }
}
