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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** A3: the first start asks for the privacy policy; agreeing stores it, loads the client config and leaves the launcher. */
@RunWith(RobolectricTestRunner.class)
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

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(RuntimeData.getInstance().hasShownPrivacyPolicyDialog());
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertTrue(configRequests() > asked);
    }

    private static long configRequests() {
        return StandInServer.requests().stream().filter(r -> r.endsWith("/api/client/config")).count();
    }
}
