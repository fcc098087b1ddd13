package k.i.w.i.m.feesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiFeeSettingActivity;
import k.i.w.i.m.mysetting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * E6: a message price picked from the server's choices is confirmed, saved on the server and shown
 * on the fee page; video calls switched on are saved too.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class FeeSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aConfirmedChatPriceAndVideoCallsAreSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000141", "定价者");
        ProfileApp.host();

        router.showDialogButton();
        KiwiFeeSettingActivity page = ProfileApp.openNext(KiwiFeeSettingActivity.class);
        assertEquals("免费", ProfileApp.text(page, R.id.tv_chat_price));
        ProfileApp.click(page, R.id.rl_chat_price);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 2);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("消息价格确定设置20钻石/条吗？", title.getText().toString());
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> "20钻石/条".equals(ProfileApp.text(page, R.id.tv_chat_price)));

        CompoundButton video = page.findViewById(R.id.sb_video_status);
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
