package k.i.w.i.m.videogoddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import calls.OtherPhone;

import com.app.model.RuntimeData;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiCoverVideoActivity;
import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.assemble.activity.KiwiVideoGoddessActivity;
import k.i.w.i.m.p2pvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * 视频女神 on the video dating page (视频交友 on the home tab) opens the video-host application,
 * which lists the user's items as the server has them; applying with items not done shows the
 * server's refusal, a done item's row tells its status, and a row not done opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class VideoGoddessTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void unfinishedItemsBlockTheApplication() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000071", "申请用户");
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/albums/create", "file_oss_url", "album1.png");
        Tap.on(MainPage.open().getWindow().getDecorView(), "视频交友");
        KiwiP2pVideoActivity dating = ProfileApp.openNext(KiwiP2pVideoActivity.class);
        Screen.text(dating.getWindow().getDecorView(), "视频女神");
        View goddess = dating.findViewById(R.id.view_top_right); // over the title's 视频女神, where a finger lands
        assertTrue(Screen.shows(goddess));
        ProfileApp.click(goddess);

        KiwiVideoGoddessActivity page = ProfileApp.openNext(KiwiVideoGoddessActivity.class);
        View screen = page.getWindow().getDecorView();
        ProfileApp.until(() -> "已完成".equals(ProfileApp.text(page, R.id.tv_album_status)));
        Screen.text(screen, "真人认证");
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_avatar_status));
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_real_auth_status));
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_cover_video_status));

        Tap.on(screen, "申请入驻");
        ProfileApp.until(() -> "请先完成头像、真人认证、封面视频和相册".equals(ProfileApp.latestToast()));

        assertTrue(Screen.shows(page.findViewById(R.id.tv_album_status)));
        ProfileApp.click(page, R.id.tv_album_status);
        ProfileApp.until(() -> "已完成".equals(ProfileApp.latestToast()));

        ProfileApp.click(page, R.id.tv_cover_video_status);
        ProfileApp.openNext(KiwiCoverVideoActivity.class);
    }
}
