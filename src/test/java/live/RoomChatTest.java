package live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;

import testsupport.Screen;
import testsupport.SignedIn;

/** A viewer's line in a live room reaches the host's room chat, under the viewer's name; the host counts the viewer in. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @Test
    public void viewersLineShowsInTheHostsChat() throws Exception {
        User viewer = SignedIn.user();
        String viewerSid = RuntimeData.getInstance().getSid();
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        LiveWidgetKiwi widget = host(room);
        OtherPhone phone = new OtherPhone(viewerSid);
        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/room_chats/create", "room_id", room.getId(), "style", "normal", "content_type", "text/normal", "content", "主播晚上好");
        Waits.until(() -> said(widget, viewer.getNickname(), "主播晚上好"));
        Waits.until(() -> "1".equals(widget.topView.onlineNumText.getText().toString())); // the host's count of viewers in
        RtcVideoManager.getInstance().release();
        WsMessageHandler.getInstance().stopConnection();
    }

    /**
     * A noble viewer's entry plays the VIP entry banner (socket room, noble_enter) with the
     * viewer's name; from level 3 on, once its entry animation is loaded.
     */
    @Test
    public void nobleViewersEntryShowsTheBanner() throws Exception {
        User viewer = SignedIn.user();
        StandInServer.setNoble(viewer.getId(), 3);
        String viewerSid = RuntimeData.getInstance().getSid();
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        LiveWidgetKiwi widget = host(room);
        ShadowChoreographer.setPaused(true); // frames come only as the test lets time pass
        new OtherPhone(viewerSid).post("/live/rooms/enter", "room_id", room.getId());
        // frame by frame (the banner plays for seconds), until it shows the viewer's name
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return Screen.find(widget.vipChatView, viewer.getNickname()) != null;
        });
        RtcVideoManager.getInstance().release();
        WsMessageHandler.getInstance().stopConnection();
    }

    /** The host's room page, opened as the room card opens it, on the socket. */
    private static LiveWidgetKiwi host(Room room) throws Exception {
        RtcVideoManager.getInstance().release();
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        LiveWidgetKiwi widget = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get().liveWidget;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        return widget;
    }

    private static boolean said(LiveWidgetKiwi widget, String who, String line) {
        for (RoomChat chat : widget.roomChatView.adapter.getChatList()) {
            if (line.equals(chat.getContent()) && chat.getSender() != null && who.equals(chat.getSender().getNickname())) {
                return true;
            }
        }
        return false;
    }
}
