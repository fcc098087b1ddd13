package k.i.w.i.m.assemble.activity;

import static org.junit.Assert.assertEquals;

import android.widget.RelativeLayout;

import com.app.util.DisplayHelper;
import com.app.util.MLog;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** The scratch screen shows its three tabs, and a tap on its text lays the guide overlays out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class KiwiTestActivityTest {

    @After
    public void stopServer() {
        MLog.debug = false;
        StandInServer.stop();
    }

    @Test
    public void tapOnTheTextShowsTheGuide() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        // the about page loads as a signed-in user's (signed out, the server's -100 reply opens the login)
        ProfileApp.signIn("13800000201", "调试者");
        // a debug build's about page has the log entry that opens the screen
        MLog.debug = true;
        router.toAboutMe();
        ProfileApp.click(ProfileApp.openNext(KiwiAboutMeActivity.class), R.id.rl_log);
        KiwiTestActivity activity = ProfileApp.openNext(KiwiTestActivity.class);
        assertEquals(3, activity.tabLayout.getChildCount());
        assertEquals(0, activity.guideView.getChildCount());

        activity.findViewById(R.id.tv_text).performClick();

        assertEquals(5, activity.guideView.getChildCount());
        RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) activity.guideView.getChildAt(1).getLayoutParams();
        assertEquals(DisplayHelper.dp2px(44), title.topMargin);
        assertEquals(DisplayHelper.dp2px(300), title.width);
    }
}
