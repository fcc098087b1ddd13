package com.bravatro.assemble.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.app.base.R;
import com.app.dialog.PrivacyPolicyDialog;
import com.app.model.RuntimeData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiLoginActivity;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The first start asks for the privacy policy; agreeing (同意, on screen) stores it, loads the
 * client config and leaves the launcher for the login page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void agreeingToThePrivacyPolicyGoesOn() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false); // no session: an earlier test may have signed in
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(false);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        long asked = configRequests();

        assertTrue(Screen.shows(dialog.findViewById(R.id.tv_confirm)));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(RuntimeData.getInstance().hasShownPrivacyPolicyDialog());
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertTrue(configRequests() > asked);
        KiwiLoginActivity login = ProfileApp.openNext(KiwiLoginActivity.class);
        Screen.text(login.getWindow().getDecorView(), "手机号登录");
    }

    private static long configRequests() {
        return StandInServer.requests().stream().filter(r -> r.endsWith("/api/client/config")).count();
    }
}
