package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.airdrop.AirDropDialog;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** K13: in a live room the air-drop button opens the levels; a level not yet reached says so. */
@RunWith(RobolectricTestRunner.class)
public class AirDropTest {

    @Test
    public void airDropLevelsShowWhatIsNotReached() throws Exception {
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        ApiFacade.getAppHost().showRoomCard(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiStartLiveActivity page = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get();
        LiveWidgetKiwi widget = page.liveWidget;
        Waits.until(() -> widget.airDropView.getActivities() != null);

        page.findViewById(R.id.air_drop_view).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AirDropDialog);
        Dialog levels = ShadowDialog.getLatestDialog();
        levels.findViewById(R.id.iv_level_02).performClick();
        Waits.until(() -> StandInServer.requests().contains("GET /api/activities/airdrop_reward_options"));
        assertEquals("Lv2(未引爆)", ((TextView) levels.findViewById(R.id.iv_level_02)).getText().toString());
        RtcVideoManager.getInstance().release();
    }

    /**
     * K13: gifts in the host's open room fill its air drop there, to be claimed; once the host has
     * taken it, the room reports it as it loads the drop.
     */
    @Test
    public void takenAirDropIsReported() throws Exception {
        User fan = SignedIn.user();
        StandInServer.setDiamonds(fan.getId(), 30000);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        ApiFacade.getAppHost().showRoomCard(room);
        Intent open = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        LiveWidgetKiwi widget = Robolectric.buildActivity(KiwiStartLiveActivity.class, open).setup().get().liveWidget;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected() && widget.airDropView.getActivities() != null);
        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "5", "num", "16");
        Screen.text(widget.airDropView, "立即领取");
        WsMessageHandler.getInstance().stopConnection();
        AirDropActivities drop = SignedIn.await(cb -> ApiFacade.getWishApi().loadAirDropActivities("room", room.getId(), cb));
        assertEquals(100, drop.getProgress_bar()); // the room's gifts count towards its air drop
        AirDrop taken = SignedIn.await(cb -> ApiFacade.getWishApi().loadAirDrop(drop.getId(), cb));
        assertEquals(taken.getError_reason(), 0, taken.getError());

        long before = reports();
        ApiFacade.getAppHost().showRoomCard(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup();
        Waits.until(() -> reports() > before);
        RtcVideoManager.getInstance().release();
    }

    private static long reports() {
        return StandInServer.requests().stream().filter("GET /api/activities/airdrop_report"::equals).count();
    }
}
