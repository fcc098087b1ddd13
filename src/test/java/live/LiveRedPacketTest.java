package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.analytics.ApiFacade;
import app.chat.dialog.RedPacketDialog;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import java.time.Duration;

import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** A red packet sent in a live room pops up in a viewer's room, and the viewer grabs its share. */
@RunWith(RobolectricTestRunner.class)
public class LiveRedPacketTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void viewerGrabsThePacketSentInTheRoom() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        User sender = SignedIn.user();
        StandInServer.setDiamonds(sender.getId(), 500);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        SeeLiveWidgetKiwi widget = WatchLiveTest.watch(room).seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/api/red_packets/create", "scene", "live", "scene_id", room.getId(), "amount", "100", "num", "1", "content", "恭喜发财");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        RedPacketDialog packet = (RedPacketDialog) ShadowDialog.getLatestDialog();
        RedPacket unopened = packet.redPacket;
        // the spin shows, at its first turn, what the grab's reply said: its frames wait for the
        // page's clock, which runs once the reply is in
        ShadowChoreographer.setPaused(true);
        packet.openButton.performClick();
        Waits.until(() -> packet.redPacket != unopened);
        long end = System.currentTimeMillis() + 30_000; // the open button spins on the page's clock
        while (packet.openLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("已存入钻石余额", packet.openStatus.getText().toString());
    }
}
