package k.i.w.i.m.myauthentication;

import static org.junit.Assert.assertEquals;

import android.view.View;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;
import k.i.w.i.m.assemble.activity.MyAuthenticationActivityBearAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * Q6: the overview shows the phone verified and real-person / ID not yet; ID needs the real-person
 * check first (its message), and the real-person row opens that check.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class MyAuthenticationTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void statesAreShownAndRowsLead() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000161", "认证用户");

        router.showUpgrade();
        MyAuthenticationActivityBearAuth page = ProfileApp.openNext(MyAuthenticationActivityBearAuth.class);
        ProfileApp.until(() -> "已认证".equals(ProfileApp.text(page, R.id.tv_phone_status)));
        assertEquals(View.GONE, page.findViewById(R.id.iv_phone_right).getVisibility());
        assertEquals("未认证", ProfileApp.text(page, R.id.tv_real_person_status));
        assertEquals("未认证", ProfileApp.text(page, R.id.tv_real_name_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_real_name_right).getVisibility());

        ProfileApp.click(page, R.id.rl_real_name_container);
        assertEquals("请先完成真人认证", ProfileApp.latestToast());
        ProfileApp.click(page, R.id.rl_real_person_container);
        ProfileApp.openNext(KiwiLivingCertifActivity.class);
    }
}
