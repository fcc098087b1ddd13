package k.i.w.i.m.livecertifresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The result page uploads the photo and the frames the capture kept, sends the certification
 * and shows the server's verdict with its button; the button closes the page (and the one before).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class CertifResultTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void certificationIsSentAndTheVerdictShown() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000191", "等待认证");

        // What the capture page left: the photo and two frames.
        List<String> frames = new ArrayList<>();
        frames.add(ProfileApp.photo("frame1"));
        frames.add(ProfileApp.photo("frame2"));
        app.api.AppController.getInstance().putStorage("real_person_images", frames);
        RealPersonAuth taken = new RealPersonAuth();
        taken.setReal_person_url(ProfileApp.photo("living"));

        // the real-person page is below; the capture page gives its photo to the router
        router.toRealPersonAuth();
        ActivityController<KiwiLivingCertifActivity> before =
                Robolectric.buildActivity(KiwiLivingCertifActivity.class, ProfileApp.nextStarted()).setup();
        router.showAuthStatus(taken);
        before.pause().stop();
        KiwiLivingCertifResultActivity page = ProfileApp.openNext(KiwiLivingCertifResultActivity.class);
        ProfileApp.until(() -> page.findViewById(R.id.ll_status).getVisibility() == View.VISIBLE);
        assertEquals("认证资料已提交，审核中", ProfileApp.text(page, R.id.tv_result_tip));
        assertEquals("我知道了", ProfileApp.text(page, R.id.tv_confirm));
        assertEquals(View.GONE, page.findViewById(R.id.rl_progress_bar).getVisibility());

        User me = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(0, me.getReal_person_status());

        ProfileApp.click(page, R.id.tv_confirm);
        assertTrue(page.isFinishing());
        before.restart().resume();
        assertTrue(before.get().isFinishing());
    }
}
