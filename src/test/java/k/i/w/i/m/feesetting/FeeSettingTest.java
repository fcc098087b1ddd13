package k.i.w.i.m.feesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiFeeSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.mysetting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * On the fee page (收费设置, in the settings of the "me" tab) a message price picked from the
 * server's choices is confirmed, saved on the server and shown in its row; video calls switched on
 * (the switch in its labelled row) are saved too.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class FeeSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aConfirmedChatPriceAndVideoCallsAreSaved() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000141", "定价者");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        Tap.on(ProfileApp.openNext(KiwiMySettingActivity.class).getWindow().getDecorView(), "收费设置");

        KiwiFeeSettingActivity page = ProfileApp.openNext(KiwiFeeSettingActivity.class);
        View screen = page.getWindow().getDecorView();
        assertEquals("免费", ProfileApp.text(page, R.id.tv_chat_price));
        Tap.on(screen, "消息价格");
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 2);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("消息价格确定设置20钻石/条吗？", title.getText().toString());
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertSame(Screen.text(screen, "消息价格").getParent(), Screen.text(screen, "20钻石/条").getParent());

        CompoundButton video = page.findViewById(R.id.sb_video_status);
        assertSame(Screen.text(screen, "视频通话").getParent(), video.getParent()); // its labelled row
        assertTrue(Screen.shows(video));
        assertFalse(video.isChecked());
        ProfileApp.click(video);
        // the signed-in user the app keeps is updated once the server has it
        ProfileApp.until(() -> ApiFacade.getWishApi().getCurrentUser().isVideoOpen());
        assertTrue(video.isChecked());
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals("20钻石/条", saved.getChat_price_text());
        assertTrue(saved.isVideoOpen());
    }
}
