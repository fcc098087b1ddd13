package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.chat.push.WsMessageHandler;
import app.item.ChatActionItem;

import calls.Popups;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * The chat's red packet form takes the server's limits and refuses too few diamonds; the packet
 * sent reaches the receiver as a chat message, and opening it from the chat moves the diamonds into their balance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketDialogTest {
    private ActivityController<KiwiChatActivity> chat;

    @After
    public void stop() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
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
        // the sender's chat with the receiver: the red packet of the input's "more" panel
        UserForm withReceiver = new UserForm();
        withReceiver.userid = receiver.getId();
        router.openChat(withReceiver);
        chat = Robolectric.buildActivity(KiwiChatActivity.class, shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()).setup();
        chat.get().findViewById(k.i.w.i.m.chat.R.id.iv_show_bottom).performClick();
        GridView more = chat.get().findViewById(k.i.w.i.m.chat.R.id.gv_more_panel);
        assertEquals("send_redpacket", ((ChatActionItem) more.getAdapter().getItem(0)).getKey());
        more.getAdapter().getView(0, null, more).performClick();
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
        chat.pause().stop().destroy();
        // the receiver opens the chat with the sender and taps the packet
        UserForm withSender = new UserForm();
        withSender.userid = sender.getId();
        router.openChat(withSender);
        chat = Robolectric.buildActivity(KiwiChatActivity.class, shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()).setup();
        ChatWidgetBear widget = chat.get().findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = chat.get().findViewById(k.i.w.i.m.chat.R.id.recyclerview);
        Waits.until(() -> widget.chatPresenter.getTargetUser() != null && packetAt(widget) >= 0);
        int at = packetAt(widget);
        Waits.until(() -> {
            list.scrollToPosition(at);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(at) != null;
        });
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.rl_red_packet).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
        RedPacketDialog dialog = (RedPacketDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_open).performClick();
        Waits.until(() -> !dialog.isShowing());
        assertEquals(100, BaseRuntimeData.getInstance().getUser().getDiamond_info().getAmount());
    }

    private static int packetAt(ChatWidgetBear widget) {
        for (int i = 0; i < widget.chatPresenter.getMessageList().size(); i++) {
            if (widget.chatPresenter.getMessage(i).isRedPacket()) {
                return i;
            }
        }
        return -1;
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
