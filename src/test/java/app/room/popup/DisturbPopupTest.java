package app.room.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.OtherPhone;
import calls.Popups;

import com.app.core.Waits;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A call that did not ring because of do-not-disturb comes back from the server as a popup over
 * the message channel; answering yes turns do-not-disturb off.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DisturbPopupTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void missedCallAsksToTurnDoNotDisturbOff() throws Exception {
        Popups.start();
        User caller = SignedIn.user();
        String callerSid = RuntimeData.getInstance().getSid();
        User me = SignedIn.user();
        User quiet = SignedIn.await(cb -> ApiFacade.getWishApi().switchDisturb(true, cb));
        assertEquals(1, quiet.getDisturb_status());
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        String reply = new OtherPhone(callerSid).post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()),
                "type", "audio").getString("error_reason");
        assertEquals("对方开启了勿扰模式", reply);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        GeneralDialog popup = (GeneralDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) popup.findViewById(R.id.tv_content)).getText().toString().startsWith(caller.getNickname()));
        BaseRuntimeData.getInstance().getUser().setDisturb_status(1);
        popup.findViewById(R.id.tv_confirm).performClick();
        Waits.until(() -> BaseRuntimeData.getInstance().getUser().getDisturb_status() == 0);
    }
}
