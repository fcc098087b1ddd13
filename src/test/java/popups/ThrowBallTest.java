package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.chat.dialog.BrabBallDialog;
import app.chat.push.WsMessageHandler;
import app.videocall.CallDialogManager;

import calls.Host;
import calls.OtherPhone;
import calls.Popups;

import com.alibaba.fastjson.JSONObject;
import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** C13: a ball thrown reaches the online users over the socket; the first to grab it is in a call with its thrower. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThrowBallTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void firstToGrabTheBallTalksWithItsThrower() throws Exception {
        Popups.start();
        User thrower = SignedIn.user();
        OtherPhone throwing = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        OtherPhone rival = new OtherPhone(RuntimeData.getInstance().getSid());
        User me = SignedIn.user();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // the app id KiwiApplication sets is blank in the tree; the RTC stand-in takes any
        RuntimeData.getInstance().getAppConfig().agoraId = "standin";
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        String ball = throwing.post("/api/dialogs/throw_ball").getString("dialog_id");
        BrabBallDialog dialog = ball();
        assertEquals(thrower.getNickname() + "抛出了绣球", dialog.titleView.getText().toString());
        dialog.responseView.performClick();
        Waits.until(() -> !dialog.isShowing() && CallDialogManager.getInstance().peekVideoDialog() != null);
        JSONObject call = throwing.post("/api/dialogs/histories").getJSONArray("dialogs").getJSONObject(0);
        assertEquals(me.getId(), call.getJSONObject("receiver").getIntValue("id"));
        assertEquals("accept", call.getString("action"));
        throwing.post("/api/dialogs/close", "id", call.getString("id"));
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() == null);

        // a ball someone else grabbed first: the server's word, and the invitation goes
        throwing.post("/api/dialogs/throw_ball");
        BrabBallDialog late = ball();
        assertEquals(0, rival.post("/api/dialogs/response", "id", late.action.getDialog_id(), "response_type", "accept").getIntValue("error"));
        late.responseView.performClick();
        Waits.until(() -> "绣球已被抢走了".equals(SignedIn.toast()));
        assertFalse(late.isShowing());
    }

    private static BrabBallDialog ball() throws InterruptedException {
        Object before = ShadowDialog.getLatestDialog();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof BrabBallDialog && ShadowDialog.getLatestDialog() != before);
        return (BrabBallDialog) ShadowDialog.getLatestDialog();
    }
}
