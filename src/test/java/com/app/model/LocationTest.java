package com.app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ServiceFactory;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.SignedIn;

/** Asking the app for the location gives the device's fix, kept as the app's current place. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Test
    public void deviceFixBecomesTheAppsLocation() throws Exception {
        SignedIn.server();
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        fix.setTime(System.currentTimeMillis());
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // the app's location manager keeps the context of the first test that asked; this test's app is a new one
        app.api.AppController.getInstance().locationManager = null;
        AtomicReference<Location> got = new AtomicReference<>();
        ServiceFactory.userApi().fetchUserLocation(new RequestDataCallback<Location>() {
            @Override
            public void dataCallback(Location location) {
                got.set(location);
            }
        });

        assertEquals(30.25, got.get().getLatitude(), 1e-9);
        assertEquals(120.17, got.get().getLongitude(), 1e-9);
        assertEquals(120.17, RuntimeData.getInstance().getLocation().getLongitude(), 1e-9);
    }
}
