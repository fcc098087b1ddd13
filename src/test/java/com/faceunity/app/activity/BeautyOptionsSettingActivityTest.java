package com.faceunity.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import calls.Host;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;
import com.app.core.Waits;
import com.faceunity.FURenderer;
import com.faceunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The beauty settings screen opens with its panel and its preview surface; FaceUnity's renderer
 * refuses the licence it cannot verify, so nothing renders into it, and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BeautyOptionsSettingActivityTest {
    @Test
    public void panelShowsWithoutARendererAndBackCloses() throws Exception {
        testsupport.SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        FURenderer.initFURenderer(ApplicationProvider.getApplicationContext());
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        // the settings' beauty row asks the router for the screen (no call in progress)
        router.openBeautySetting();
        Intent intent = shadowOf(host).getNextStartedActivity();
        BeautyOptionsSettingActivity screen = Robolectric.buildActivity(BeautyOptionsSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertFalse(FURenderer.isReady());
        assertTrue(screen.findViewById(R.id.beauty_control_view).getVisibility() == View.VISIBLE);
        assertTrue(((android.view.ViewGroup) screen.findViewById(R.id.video_view_container)).getChildCount() == 1);

        // back stops the preview first; the engine's "stopped" closes the screen
        screen.findViewById(R.id.iv_title_back).performClick();
        Waits.until(screen::isFinishing);
        app.rtc.RtcVideoManager.getInstance().release(); // its worker has no engine (the build's app id is blank): none left for later tests
    }
}
