package app.chat.dialog;

import static org.junit.Assert.assertEquals;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.RedPacket;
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
 * M1: the chat's red packet form takes the server's limits and refuses too few diamonds; the packet
 * sent reaches the receiver as a chat message, and opening it moves the diamonds into their balance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketDialogTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void packetSentInAChatIsGrabbedByItsReceiver() throws Exception {
        app.navigation.AppRouter router = Popups.start();
        String receiverMobile = SignedIn.newMobile();
        User receiver = SignedIn.signIn(receiverMobile);
        User sender = SignedIn.user();
        StandInServer.setDiamonds(sender.getId(), 500);
        Robolectric.buildActivity(Host.class).setup();

        router.showRedPacket(new RedPacket("send_redpacket", "chat", String.valueOf(receiver.getId())));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        RedPacketDialog form = (RedPacketDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> "10钻石起".equals(String.valueOf(form.diamondNumInput.getHint())));
        form.diamondNumInput.setText("5");
        form.sendButton.performClick();
        assertEquals("至少需10钻石", SignedIn.toast());
        form.diamondNumInput.setText("100");
        Thread.sleep(600); // the button lets one tap through in half a second
        form.sendButton.performClick();
        Waits.until(() -> "红包已发出".equals(SignedIn.toast()));

        SignedIn.signIn(receiverMobile);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> packetFrom(sender.getId()) != null);
        // what the chat screen does with a tapped packet: its detail, then the dialog over the chat
        RedPacket packet = SignedIn.await(cb -> ApiFacade.getGiftApi().getRedPacket(
                String.valueOf(packetFrom(sender.getId()).getId()), cb));
        assertEquals(0, packet.getStatus());
        RedPacketDialog dialog = new RedPacketDialog(Robolectric.buildActivity(Host.class).setup().get(), packet);
        dialog.show();
        dialog.findViewById(R.id.iv_open).performClick();
        Waits.until(() -> !dialog.isShowing());
        assertEquals(100, BaseRuntimeData.getInstance().getUser().getDiamond_info().getAmount());
    }

    private static RedPacket packetFrom(int senderId) {
        for (ChatMsgDM message : ChatMsgDM.getUserMessages(senderId, 0)) {
            if (message.isRedPacket()) {
                return message.getRedPacket();
            }
        }
        return null;
    }
}
