package app.chat.push;

import static org.junit.Assert.assertEquals;

import app.analytics.ApiFacade;
import app.videocall.CallDialogManager;
import app.videocall2.VideoChatDialog;

import calls.Host;
import calls.OtherPhone;
import calls.SignedIn;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The signed-in app opens its message channel; a call another user makes arrives as a
 * "dialog" frame and goes to the full-screen call of the router.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WsChannelTest {
    private OtherPhone phone;

    @After
    public void stop() throws Exception {
        VideoChatDialog screen = CallDialogManager.getInstance().peekVideoDialog();
        if (screen != null && phone != null) {
            // the caller hangs up: no call screen stays up for the call tests after this one
            phone.post("/api/dialogs/close", "id", screen.callData.getId());
            Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() == null);
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void callFrameReachesTheRouter() throws Exception {
        User caller = SignedIn.start("13800000041", ApiFacade.getAppHost());
        User me = SignedIn.start("13800000042", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        phone = new OtherPhone(caller.getSid());
        phone.post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio");
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() != null
                && CallDialogManager.getInstance().peekVideoDialog().callData.getSender().getId() == caller.getId());
        assertEquals("call", CallDialogManager.getInstance().peekVideoDialog().callData.getAction());
    }
}
