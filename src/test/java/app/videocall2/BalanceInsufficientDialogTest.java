package app.videocall2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;
import app.videocall.CallDialogManager;

import calls.Host;
import calls.OtherPhone;
import calls.SignedIn;

import com.app.calldialog.R;
import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * During an answered call the server's report says the caller's diamonds last half a minute;
 * the call screen shows the countdown, whose button opens the recharge.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceInsufficientDialogTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void lowBalanceCountsDownAndOpensTheRecharge() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        User callee = SignedIn.start("13800000021", ApiFacade.getAppHost());
        User caller = SignedIn.start("13800000022", ApiFacade.getAppHost());
        StandInServer.setDiamonds(caller.getId(), 5);
        RtcVideoManager.getInstance().release(); // no engine an earlier test left is reused
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        CallDialogManager.getInstance().startCall(callee, "audio", "chat");
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() != null
                && !android.text.TextUtils.isEmpty(CallDialogManager.getInstance().peekVideoDialog().callData.getId()));
        VideoChatDialog screen = CallDialogManager.getInstance().peekVideoDialog();
        new OtherPhone(callee.getSid()).post("/api/dialogs/response", "id", screen.callData.getId(), "response_type", "accept");
        Waits.until(() -> RtcVideoManager.getInstance().isJoined());
        // the callee comes into the channel: the call's timer starts and reports at once
        RtcVideoManager.getInstance().videoEngine.eventListener.onUserJoined(callee.getId(), 0);

        Waits.until(() -> screen.rechargeDialog != null && screen.rechargeDialog.isShowing());
        BalanceInsufficientDialog dialog = screen.rechargeDialog;
        // the countdown starts from the server's 30 seconds
        String left = ((TextView) dialog.findViewById(R.id.tv_time_second)).getText().toString();
        assertTrue(left, left.matches("(30|29)s"));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("30秒后结束"));

        dialog.findViewById(R.id.tv_goto_pay).performClick();
        assertFalse(dialog.isShowing());
        // a diamond recharge: the app's recharge dialog over the page
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.bravatro.kiwi.dialog.RechargeDialog);
        screen.findViewById(R.id.iv_dialog_close).performClick();
        Waits.until(() -> !screen.isShowing() && !RtcVideoManager.getInstance().isJoined());
    }
}
