package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;
import app.share.ShareDialog;

import com.app.core.Waits;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.share.R;

import live.PrepareLiveTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/** The share sheet of a live room gets its link from the server; WeChat missing, it says so and closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareSheetTest {

    @After
    public void stopServer() {
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    /** The host of a room gone live from the main page taps the room's share button. */
    @Test
    public void loadsTheLinkAndAsksForWeChat() throws Exception {
        User me = SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        String roomId = page.liveWidget.room.getId();
        View share = page.findViewById(k.i.w.i.m.live.R.id.iv_share);
        Waits.until(() -> Screen.shows(share));
        ProfileApp.click(share);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> dialog.inviteShare != null);
        assertEquals(me.getNickname() + "正在直播", dialog.inviteShare.getTitle());
        assertTrue(dialog.inviteShare.getDownload_url().endsWith("/share/live/" + roomId + "?inviter=" + me.getId()));

        Tap.on(dialog.getWindow().getDecorView(), "微信好友");
        assertEquals("请先安装微信", SignedIn.toast());
        assertFalse(dialog.isShowing());
    }

    /** With QQ on the phone, its button hands QQ the link with its slogan and closes the sheet. */
    @Test
    public void handsTheLinkToQq() throws Exception {
        User me = SignedIn.user();
        Activity activity = Robolectric.buildActivity(calls.Host.class).setup().get();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);

        ShareParam param = new ShareParam();
        param.setType("app");
        ShareDialog dialog = shown(param);
        Waits.until(() -> dialog.inviteShare != null);
        assertEquals(me.getNickname() + "邀请你一起来玩", dialog.inviteShare.getTitle());

        dialog.findViewById(R.id.tv_share_to_qq).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("点击查看 " + dialog.inviteShare.getDownload_url(), sent.getStringExtra(Intent.EXTRA_TEXT));
        Waits.until(() -> !dialog.isShowing());
    }

    /** The sheet the app's router shows over the current screen. */
    private static ShareDialog shown(ShareParam param) throws InterruptedException {
        ApiFacade.getAppHost().showShareDialog(param);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }
}
