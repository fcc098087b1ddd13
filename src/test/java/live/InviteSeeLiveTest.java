package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.analytics.ApiFacade;
import app.chat.dialog.InviteSeeLiveDialog;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.Host;
import calls.OtherPhone;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screen;
import testsupport.SignedIn;

/** A host the user follows goes live; the socket's invite shows who, and its button opens the host's room to watch. */
@RunWith(RobolectricTestRunner.class)
public class InviteSeeLiveTest {
    private OtherPhone hostPhone;

    @After
    public void stop() throws Exception {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        if (hostPhone != null) {
            hostPhone.post("/live/rooms/close");
        }
    }

    @Test
    public void followedHostGoingLiveInvitesTheFan() throws Exception {
        Popups.start();
        User host = SignedIn.user();
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        SignedIn.<BaseProtocol>await(cb -> ApiFacade.getWishApi().follow(host.getId(), cb)); // follow
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        hostPhone = phone;
        phone.post("/live/rooms/create");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof InviteSeeLiveDialog);
        InviteSeeLiveDialog invite = (InviteSeeLiveDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getNickname(), invite.nickNameText.getText().toString());
        assertEquals("你关注的主播" + host.getNickname() + "开播了，快来看看吧", invite.warningText.getText().toString());
        RuntimeData.getInstance().getAppConfig().agoraId = "appid"; // the project carries no vendor id (BaseConst)
        RtcVideoManager.getInstance().release(); // an engine an earlier test started without an id is not reused
        invite.confirmButton.performClick();
        assertFalse(invite.isShowing());
        // its link (app://live_rooms/enter) opens the viewer's page of the host's room
        KiwiSeeLiveActivity room = ProfileApp.openNext(KiwiSeeLiveActivity.class);
        Waits.until(() -> room.seeLiveWidget.currentRoom != null);
        Screen.text(room.getWindow().getDecorView(), host.getNickname());
    }
}
