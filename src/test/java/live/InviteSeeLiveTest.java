package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.dialog.InviteSeeLiveDialog;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.OtherPhone;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;

/** K11: a host the user follows goes live; the socket's invite shows who, and its button hands the room's address to the router. */
@RunWith(RobolectricTestRunner.class)
public class InviteSeeLiveTest {
    private OtherPhone hostPhone;

    @After
    public void stop() throws Exception {
        WsMessageHandler.getInstance().stopConnection();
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
        SignedIn.<BaseProtocol>await(cb -> ApiFacade.getWishApi().toggleSetting(host.getId(), cb)); // follow
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        hostPhone = phone;
        phone.post("/live/rooms/create");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof InviteSeeLiveDialog);
        InviteSeeLiveDialog invite = (InviteSeeLiveDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getNickname(), invite.nickNameText.getText().toString());
        assertEquals("你关注的主播" + host.getNickname() + "开播了，快来看看吧", invite.warningText.getText().toString());
        invite.confirmButton.performClick();
        assertFalse(invite.isShowing());
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // the router knows no app://live_rooms page: it goes to the main page (its live tab lists the room)
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
