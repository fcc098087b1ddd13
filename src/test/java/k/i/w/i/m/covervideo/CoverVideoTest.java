package k.i.w.i.m.covervideo;

import static org.junit.Assert.assertEquals;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiCoverVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * Committing without a video is refused with the page's message; a video picked from the
 * phone is uploaded and saved as the cover, which the server then reviews; back on the page, the
 * server's tip (the generic tip popup) tells the cover is under review.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class CoverVideoTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aPickedVideoBecomesTheCover() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000131", "封面者");
        ProfileApp.allowCamera();
        ProfileApp.host();
        router.openCoverVideo();
        KiwiCoverVideoActivity page = ProfileApp.openNext(KiwiCoverVideoActivity.class);
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("请您选择封面视频", ProfileApp.latestToast());

        KiwiCoverVideoWidget widget = (KiwiCoverVideoWidget) page.findViewById(R.id.widget);
        ProfileApp.until(() -> widget.presenter.getUserOption() != null);
        ProfileApp.click(page, R.id.fl_content);
        ProfileApp.pick(page, 14, ProfileApp.photo("cover"));
        ProfileApp.click(page, R.id.tv_commit);
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals(0, saved.getCover_status());

        // back on the page while the cover is reviewed, the server's tip (the generic tip popup) says so
        router.openCoverVideo();
        ProfileApp.openNext(KiwiCoverVideoActivity.class);
        ProfileApp.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.chat.dialog.TipPopupDialog2);
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        testsupport.Screen.text(tip.getWindow().getDecorView(), "你上传的封面视频正在审核");
        testsupport.Screen.text(tip.getWindow().getDecorView(), "知道了").performClick();
        ProfileApp.until(() -> !tip.isShowing());
    }
}
