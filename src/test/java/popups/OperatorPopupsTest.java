package popups;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.chat.dialog.FreeChatCardDialog;
import app.chat.dialog.SystemRedPacketDialog;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.upgrade_remind.MedalNobleLightUpRemindDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** What an operator gives a user comes over the socket as its popup: free chat cards, a system red packet opened into the balance, a noble medal. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OperatorPopupsTest {
    User me;

    @Before
    public void onAPage() throws Exception {
        Popups.start();
        me = SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
    }

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    static <D extends android.app.Dialog> D shown(Class<D> type) throws InterruptedException {
        Waits.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void freeChatCardsAreShownAndTaken() throws Exception {
        StandInServer.freeChatCard(me.getId(), 2);
        assertEquals(5, StandInServer.freeChatCard(me.getId(), 3));
        FreeChatCardDialog card = shown(FreeChatCardDialog.class);
        View popup = card.getWindow().getDecorView();
        Screen.text(popup, "恭喜获得3张免费聊天卡");
        Screen.text(popup, "你共有5张聊天卡");
        Screen.text(popup, "收下").performClick();
        Waits.until(() -> !card.isShowing());
    }

    @Test
    public void systemRedPacketIsOpenedIntoTheBalance() throws Exception {
        StandInServer.systemRedPacket(me.getId(), 88, "新人红包");
        SystemRedPacketDialog packet = shown(SystemRedPacketDialog.class);
        View popup = packet.getWindow().getDecorView();
        Screen.text(popup, "新人红包");
        packet.openButton.performClick();
        Screen.text(popup, "88");
        Screen.text(popup, "已存入钻石余额");
    }

    @Test
    public void nobleMedalLightsUp() throws Exception {
        StandInServer.setNoble(me.getId(), 3);
        MedalNobleLightUpRemindDialog medal = shown(MedalNobleLightUpRemindDialog.class);
        Screen.text(medal.getWindow().getDecorView(), "贵族勋章Lv.3");
    }
}
