package k.i.w.i.m.myauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import calls.OtherPhone;

import com.app.model.RuntimeData;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;
import k.i.w.i.m.assemble.activity.KiwiRealNameAuthenticationActivity;
import k.i.w.i.m.assemble.activity.MyAuthenticationActivityBearAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The overview, reached from the "me" tab, shows the phone verified and real-person / ID not
 * yet; ID needs the real-person check first (its message), the real-person row opens that check,
 * and once it has passed the ID row opens the ID-card page. Each state shows at its row's end,
 * clear of the row's title, with or without the arrow; text measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class MyAuthenticationTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void statesAreShownAndRowsLead() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000161", "认证用户");

        // from the main page: the "me" tab's 我的认证
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "我的认证");
        ActivityController<MyAuthenticationActivityBearAuth> opened =
                Robolectric.buildActivity(MyAuthenticationActivityBearAuth.class, ProfileApp.nextStarted()).setup();
        MyAuthenticationActivityBearAuth page = opened.get();
        ProfileApp.until(() -> "已认证".equals(ProfileApp.text(page, R.id.tv_phone_status)));
        assertEquals(View.GONE, page.findViewById(R.id.iv_phone_right).getVisibility());
        assertEquals("未认证", ProfileApp.text(page, R.id.tv_real_person_status));
        assertEquals("未认证", ProfileApp.text(page, R.id.tv_real_name_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_real_name_right).getVisibility());
        View screen = page.getWindow().getDecorView();
        besideTitle(Screen.text(screen, "已认证"), Screen.text(screen, "手机认证"));
        besideTitle(page.findViewById(R.id.tv_real_name_status), Screen.text(screen, "实名认证"));

        Tap.on(screen, "实名认证");
        assertEquals("请先完成真人认证", ProfileApp.latestToast());
        Tap.on(screen, "真人认证");
        ProfileApp.openNext(KiwiLivingCertifActivity.class);

        // the real-person check passed (the server's review), the user back on the page: the ID row
        // opens the ID-card page (its link app://users/idcard_auth)
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "real_person_status", "1");
        opened.pause().resume();
        ProfileApp.until(() -> "已认证".equals(ProfileApp.text(page, R.id.tv_real_person_status)));
        besideTitle(page.findViewById(R.id.tv_real_person_status), Screen.text(screen, "真人认证"));
        Tap.on(screen, "实名认证");
        KiwiRealNameAuthenticationActivity idCard = ProfileApp.openNext(KiwiRealNameAuthenticationActivity.class);
        Screen.text(idCard.getWindow().getDecorView(), "需要进行实名认证");
    }

    /** The state is on screen right of its row's title, not over it. */
    private static void besideTitle(View state, View title) {
        assertTrue(Screen.shows(state));
        Rect at = new Rect();
        Rect titleAt = new Rect();
        state.getGlobalVisibleRect(at);
        title.getGlobalVisibleRect(titleAt);
        assertTrue("the state lies over its row's title", at.left >= titleAt.right);
    }
}
