package k.i.w.i.m.videogoddess;

import static org.junit.Assert.assertEquals;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiVideoGoddessActivity;
import k.i.w.i.m.p2pvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * D12: the video-host application lists the user's items as the server has them; applying with
 * items not done shows the server's refusal, and an item's row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class VideoGoddessTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void unfinishedItemsBlockTheApplication() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000071", "申请用户");

        router.openVideoGoddess();
        KiwiVideoGoddessActivity page = ProfileApp.openNext(KiwiVideoGoddessActivity.class);
        ProfileApp.until(() -> "未完成".equals(ProfileApp.text(page, R.id.tv_album_status)));
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_avatar_status));
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_real_auth_status));
        assertEquals("未完成", ProfileApp.text(page, R.id.tv_cover_video_status));

        ProfileApp.click(page, R.id.tv_video_goddess);
        ProfileApp.until(() -> "请先完成头像、真人认证、封面视频和相册".equals(ProfileApp.latestToast()));

        ProfileApp.click(page, R.id.tv_album_status);
        ProfileApp.openNext(KiwiMyAlbumActivity.class);
    }
}
