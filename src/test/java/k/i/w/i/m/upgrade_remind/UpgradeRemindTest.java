package k.i.w.i.m.upgrade_remind;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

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
 * A first gift that costs over a thousand diamonds lights the giver's first medal and raises
 * their fortune level; the server tells both over the message channel and each shows its popup.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpgradeRemindTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void firstBigGiftShowsMedalAndLevelPopups() throws Exception {
        Popups.start();
        User friend = SignedIn.user();
        User me = SignedIn.user();
        StandInServer.setDiamonds(me.getId(), 2000);
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        // a sports car, 1314 diamonds
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("", "", String.valueOf(friend.getId()), "5", 1, "", cb));
        assertEquals(0, sent.getError());
        Waits.until(() -> shown(MedalLightUpRemindDialog.class) != null && shown(FortuneOrCharmUpgradeDialog.class) != null);
        assertEquals("初次送礼", shown(MedalLightUpRemindDialog.class).levelText.getText().toString());
        FortuneOrCharmUpgradeDialog level = shown(FortuneOrCharmUpgradeDialog.class);
        assertEquals("财富等级已升到", level.contentText.getText().toString());
        assertEquals("LV1", level.levelText.getText().toString());
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }
}
