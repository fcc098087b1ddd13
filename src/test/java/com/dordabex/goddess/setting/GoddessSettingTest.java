package com.dordabex.goddess.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiGoddessSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The host settings show the video price; a price picked from the server's choices is confirmed
 * and saved, and do-not-disturb is turned on after its notice.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class GoddessSettingTest {

    @After
    public void stopServer() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void priceAndDoNotDisturbAreSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000151", "主播");

        router.openGoddessSetting();
        ActivityController<KiwiGoddessSettingActivity> screen = Robolectric.buildActivity(KiwiGoddessSettingActivity.class,
                ProfileApp.nextStarted()).setup();
        KiwiGoddessSettingActivity page = screen.get();
        assertEquals("免费", ProfileApp.text(page, R.id.tv_video_price_state));

        ProfileApp.click(page, R.id.rl_video_price);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("视频约会价格确定设置20钻石/分钟吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        ProfileApp.click(confirm.findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> "20钻石/分钟".equals(ProfileApp.text(page, R.id.tv_video_price_state)));

        CompoundButton disturb = page.findViewById(R.id.sb_switch);
        ProfileApp.click(disturb);
        Dialog notice = ShadowDialog.getLatestDialog();
        ProfileApp.click(notice.findViewById(R.id.tv_confirm));
        // the server's reply sets the status on the signed-in user (the stand-in logs a request before it handles it)
        ProfileApp.until(() -> 1 == ApiFacade.getWishApi().getCurrentUser().getDisturb_status());
        ProfileApp.idle();
        assertTrue(disturb.isChecked());

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(1, saved.getDisturb_status());
        assertEquals("20钻石/分钟", saved.getVideo_dating_price_text());
        screen.pause().stop().destroy();
    }

    /** The server's disturb frame, confirmed while the page is open, turns its switch off. */
    @Test
    public void disturbTurnedOffByTheServersFrameShowsOff() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000152", "主播");
        ProfileApp.<User>call(cb -> ApiFacade.getWishApi().switchDisturb(true, cb));
        ApiFacade.getWishApi().getCurrentUser().setDisturb_status(1);
        router.openGoddessSetting();
        ActivityController<KiwiGoddessSettingActivity> page = Robolectric.buildActivity(KiwiGoddessSettingActivity.class,
                ProfileApp.nextStarted()).setup();
        CompoundButton disturb = page.get().findViewById(R.id.sb_switch);
        assertTrue(disturb.isChecked());

        WsMessageHandler.getInstance().connectIfLoggedIn();
        ProfileApp.until(() -> WsMessageHandler.getInstance().isConnected());
        StandInServer.push(me.getId(), "interaction", List.of(Map.of("action", "disturb", "content", "关闭勿扰？")));
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof com.app.dialog.GeneralDialog);
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> 0 == ApiFacade.getWishApi().getCurrentUser().getDisturb_status());
        ProfileApp.idle();
        assertFalse(disturb.isChecked());
        page.pause().stop().destroy();
    }
}
