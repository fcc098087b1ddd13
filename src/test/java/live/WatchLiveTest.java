package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;

import java.util.List;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * A viewer enters a host's room from the handed-over room list, sees the chat so far and who
 * else is in, and sends a line that the room keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void viewerEntersTheRoomAndChats() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.<BarrageMessage>await(cb -> ApiFacade.getLiveRoomApi().sendBarrage(room.getId(), "normal", "text/normal", "欢迎大家", cb));
        User other = SignedIn.user();
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        KiwiSeeLiveActivity page = watch(room);
        SeeLiveWidgetKiwi widget = page.seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null);
        assertEquals(room.getId(), widget.currentRoom.getId());
        Waits.until(() -> said(widget.roomChatView.adapter.getChatList(), "欢迎大家"));
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        phone.post("/live/rooms/enter", "room_id", room.getId());
        Waits.until(() -> "2".equals(widget.currentHolder().topView.onlineNumText.getText().toString()));
        assertEquals(true, widget.currentHolder().topView.onlineAdapter.rank.getUsers().stream().anyMatch(u -> u.getId() == other.getId()));

        EditText input = page.findViewById(R.id.et_content);
        input.setText("主播好");
        page.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> input.getText().length() == 0);
        RoomChatListP history = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchChatHistory(room.getId(), cb));
        assertEquals(true, said(history.getRoom_chats(), "主播好"));
    }

    /**
     * A room whose entry fails, swiped to from the room watched, leaves no room the gifts and wishes
     * would go to; swiping back enters the first room again.
     */
    @Test
    public void aRoomThatCannotBeEnteredLeavesNoRoomBehind() throws Exception {
        SignedIn.user();
        Room open = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.user();
        Room ended = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().closeRoom(ended.getId(), cb)); // posts /live/rooms/close
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        LiveRoomP rooms = new LiveRoomP();
        rooms.setRooms(List.of(open, ended));
        ApiFacade.getAppHost().openLiveRoom(rooms);
        SeeLiveWidgetKiwi widget = ProfileApp.openNext(KiwiSeeLiveActivity.class).seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null);

        widget.viewPager.setCurrentItem(1, false);
        Waits.until(() -> "直播已结束".equals(SignedIn.toast()));
        assertNull(widget.currentRoom);
        widget.viewPager.setCurrentItem(0, false);
        Waits.until(() -> widget.currentRoom != null && open.getId().equals(widget.currentRoom.getId()));
    }

    private static boolean said(List<RoomChat> chats, String line) {
        for (RoomChat chat : chats) {
            if (line.equals(chat.getContent())) {
                return true;
            }
        }
        return false;
    }

    /** The viewer's page of a room, opened by the router as the live tab opens it (the handed-over room list). */
    static KiwiSeeLiveActivity watch(Room room) throws Exception {
        RtcVideoManager.getInstance().release(); // no engine an earlier test left is reused
        LiveRoomP rooms = new LiveRoomP();
        rooms.setRooms(List.of(room));
        ApiFacade.getAppHost().openLiveRoom(rooms);
        return ProfileApp.openNext(KiwiSeeLiveActivity.class);
    }
}
