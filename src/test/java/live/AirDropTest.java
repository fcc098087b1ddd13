package live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.airdrop.AirDropDialog;
import k.i.w.i.m.airdrop.AirDropGiftDialog;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * In a live room (gone live from the main page) the air-drop button opens the levels; a level
 * not yet reached says so. Text is measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirDropTest {

    @Test
    public void airDropLevelsShowWhatIsNotReached() throws Exception {
        SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        LiveWidgetKiwi widget = page.liveWidget;
        Waits.until(() -> widget.airDropView.getActivities() != null);

        View button = page.findViewById(R.id.air_drop_view);
        Waits.until(() -> Screen.shows(button));
        ProfileApp.click(button);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AirDropDialog);
        Dialog levels = ShadowDialog.getLatestDialog();
        View level = levels.findViewById(R.id.iv_level_02);
        Waits.until(() -> Screen.shows(level));
        ProfileApp.click(level);
        Waits.until(() -> StandInServer.requests().contains("GET /api/activities/airdrop_reward_options"));
        Screen.text(levels.getWindow().getDecorView(), "Lv2(未引爆)");
        RtcVideoManager.getInstance().release();
    }

    /**
     * Gifts in the host's open room fill its air drop there; its 立即领取, tapped while the
     * drop's time to claim runs, gives the host the reward; the room reports the taken drop as it
     * loads the drop again.
     */
    @Test
    public void filledAirDropIsClaimedAndReported() throws Exception {
        User fan = SignedIn.user();
        StandInServer.setDiamonds(fan.getId(), 30000);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        LiveWidgetKiwi widget = page.liveWidget;
        Room room = widget.room;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected() && widget.airDropView.getActivities() != null);
        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "5", "num", "16");
        Tap.on(page.getWindow().getDecorView(), "立即领取");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AirDropGiftDialog);
        Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "爱心"); // the level 3 reward
        assertTrue(StandInServer.requests().contains("GET /api/activities/receive_airdrop"));
        WsMessageHandler.getInstance().stopConnection();

        long before = reports();
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup();
        Waits.until(() -> reports() > before);
        RtcVideoManager.getInstance().release();
    }

    private static long reports() {
        return StandInServer.requests().stream().filter("GET /api/activities/airdrop_report"::equals).count();
    }
}
