package live;

import android.view.View;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** 本场 on the live room's top bar rises by the value of a gift given in the room, for its host and its viewers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomTotalTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void hostSeesTheRoomTotalRise() throws Exception {
        OtherPhone fan = fan();
        SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        Room room = page.liveWidget.room;
        giveIn(room, fan, page.getWindow().getDecorView());
    }

    @Test
    public void viewerSeesTheRoomTotalRise() throws Exception {
        OtherPhone fan = fan();
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.user();
        KiwiSeeLiveActivity page = WatchLiveTest.watch(room);
        Waits.until(() -> page.seeLiveWidget.currentRoom != null);
        giveIn(room, fan, page.getWindow().getDecorView());
    }

    private static OtherPhone fan() throws Exception {
        User fan = SignedIn.user();
        StandInServer.setDiamonds(fan.getId(), 1000);
        return new OtherPhone(RuntimeData.getInstance().getSid());
    }

    /** The fan enters the room and gives three 棒棒糖 (10 diamonds each) to its host: 本场 reads 30. */
    private static void giveIn(Room room, OtherPhone fan, View screen) throws Exception {
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        Screen.text(screen, "本场: 0");
        fan.post("/live/rooms/enter", "room_id", room.getId());
        fan.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "2", "num", "3");
        Screen.text(screen, "本场: 30");
    }
}
