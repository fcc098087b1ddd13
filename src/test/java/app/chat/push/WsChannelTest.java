package app.chat.push;

import static org.junit.Assert.assertEquals;

import calls.OtherPhone;
import calls.SignedIn;

import com.app.core.AppStart;
import com.app.core.Waits;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * V1: the signed-in app opens its message channel; a call another user makes arrives as a
 * "dialog" frame and goes to the full-screen call of the router.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WsChannelTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void callFrameReachesTheRouter() throws Exception {
        AtomicReference<AgoraDialog> shown = new AtomicReference<>();
        AppStart.Router router = new AppStart.Router() {
            @Override
            public void showFullDialog(AgoraDialog dialog) {
                shown.set(dialog);
            }
        };
        User caller = SignedIn.start("13800000041", router);
        User me = SignedIn.start("13800000042", router);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        new OtherPhone(caller.getSid()).post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio");
        Waits.until(() -> shown.get() != null);
        assertEquals("call", shown.get().getAction());
        assertEquals(caller.getId(), shown.get().getSender().getId());
    }
}
