package com.draviria.permissionset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiPermissionSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;
import k.i.w.i.m.permissionmanager.SystemPermissionManagerActivityBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The permission guide offers what the phone has not allowed (notifications, battery
 * exemption), each button leads to the system's screen, and coming back shows what was allowed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class PermissionGuideTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void systemScreensOpenAndAllowedItemsShow() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000081", "权限用户");
        Context app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        router.openPermissionSetting();
        Intent intent = ProfileApp.nextStarted();
        ActivityController<KiwiPermissionSettingActivity> c = Robolectric.buildActivity(KiwiPermissionSettingActivity.class, intent).setup();
        KiwiPermissionSettingActivity page = c.get();
        ProfileApp.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_notification_setting).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_battery_optimization_setting).getVisibility());
        // the battery item's advice and its button are on screen
        testsupport.Screen.text(page.getWindow().getDecorView(), "将本产品加入保护名单中");
        assertTrue(testsupport.Screen.shows(page.findViewById(R.id.tv_battery_optimization_setting)));

        ProfileApp.click(page, R.id.tv_notification_setting);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, ProfileApp.nextStarted().getAction());
        ProfileApp.click(page, R.id.tv_battery_optimization_setting);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ProfileApp.nextStarted().getAction());

        // The user allows both in the system's screens and comes back.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        c.pause().resume();
        ProfileApp.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_notification_authority_open).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_notification_setting).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_battery_optimization_open).getVisibility());
    }

    /** The privacy page's row opens the system permission manager; a permission granted in the app's settings shows on return. */
    @Test
    public void permissionManagerShowsWhatIsGranted() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000082", "权限管理");
        router.toPrivacySetting();
        KiwiPrivacySettingActivity privacy = ProfileApp.openNext(KiwiPrivacySettingActivity.class);
        ProfileApp.click(privacy, k.i.w.i.m.assemble.R.id.rl_permission_manager);
        ActivityController<SystemPermissionManagerActivityBear> c =
                Robolectric.buildActivity(SystemPermissionManagerActivityBear.class, ProfileApp.nextStarted()).setup();
        SystemPermissionManagerActivityBear page = c.get();
        assertFalse(page.cameraText.isSelected());

        ProfileApp.click(page, k.i.w.i.m.assemble.R.id.rl_permission_camera);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, ProfileApp.nextStarted().getAction());
        ProfileApp.allowCamera();
        c.pause().resume();
        assertTrue(page.cameraText.isSelected());
    }
}
