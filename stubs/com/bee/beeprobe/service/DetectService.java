package com.bee.beeprobe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the beeprobe SDK's DetectService (served by no registry; it ran the device probe in
 * its own process): a service that binds no probe, so the caller reports it as unbound.
 */
public class DetectService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
