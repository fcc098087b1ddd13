package k.i.w.i.m.livingcertif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiLivingCameraActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/**
 * The real-person page shows its requirements and, with the camera allowed, starting opens the
 * face capture for its result.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class LivingCertifTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void startingOpensTheCapture() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000171", "真人");
        ProfileApp.allowCamera();

        router.toRealPersonAuth();
        KiwiLivingCertifActivity page = ProfileApp.openNext(KiwiLivingCertifActivity.class);
        assertTrue(ProfileApp.text(page, R.id.tv_top_tips).length() > 0);
        ProfileApp.until(() -> StandInServer.requests().contains("GET /api/users/abilities"));

        ProfileApp.click(page, R.id.tv_auth);
        ShadowActivity.IntentForResult capture;
        do {
            capture = shadowOf(page).getNextStartedActivityForResult();
        } while (capture != null && capture.requestCode != 21);
        assertEquals(KiwiLivingCameraActivity.class.getName(), capture.intent.getComponent().getClassName());
    }
}
