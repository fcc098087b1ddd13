package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.chat.dialog.SignInSucceedDialog;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.dialog.SignInDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The server's daily_bonus frame opens the sign-in grid; signing shows the reward, once a day. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void dailyBonusFrameSignsInOnceADay() throws Exception {
        Popups.start();
        User me = SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        // two in a row: one dialog at a time
        StandInServer.push(me.getId(), "interaction", List.of(Map.of("action", "daily_bonus"), Map.of("action", "daily_bonus")));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        SignInDialog dialog = (SignInDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SignInDialog).count());
        Waits.until(() -> dialog.presenter.getCount() == 7 && dialog.signButton.isEnabled());
        assertEquals("签到", dialog.signButton.getText().toString());
        dialog.signButton.performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof SignInSucceedDialog);
        SignInSucceedDialog reward = (SignInSucceedDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals("签到成功", reward.topTipView.getText().toString());
        reward.closeButton.performClick();

        // signed today: the next frame's grid shows it done and the button can't sign again
        StandInServer.push(me.getId(), "interaction", List.of(Map.of("action", "daily_bonus")));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog() != dialog);
        SignInDialog again = (SignInDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> "已签到".equals(again.signButton.getText().toString()));
        assertFalse(again.signButton.isEnabled());
        assertEquals(1, again.presenter.getSignIn(0).getStatus());
        // the server refuses a second sign-in with its message
        again.presenter.signIn();
        Waits.until(() -> "今天已经签到过了".equals(SignedIn.toast()));
    }
}
