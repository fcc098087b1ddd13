package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import app.navigation.AppRouter;
import calls.OtherPhone;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A group packet's form refuses a count outside the server's range, and says so when the
 * diamonds don't cover it; a packet sent to the group pops up in a member's open group chat, and
 * when another member took its one share first, the member opens it too late.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketGrabTest {
    private ActivityController<KiwiGroupChatActivity> chat;

    @After
    public void stop() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void oneShareGoesToTheFirstOpener() throws Exception {
        AppRouter router = Popups.start();
        String lateMobile = SignedIn.newMobile();
        SignedIn.signIn(lateMobile);
        String fastMobile = SignedIn.newMobile();
        SignedIn.signIn(fastMobile);
        User sender = SignedIn.user();
        StandInServer.setDiamonds(sender.getId(), 500);
        OtherPhone senderPhone = new OtherPhone(RuntimeData.getInstance().getSid());
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        String group = String.valueOf(groups.getGroups().get(0).getId());
        GroupChat entered = SignedIn.await(cb -> ApiFacade.getRelationApi().enterGroup(group, "", cb));
        // the sender's group room: the red packet of the input's "more" panel
        router.openGroupChat(entered);
        chat = Robolectric.buildActivity(KiwiGroupChatActivity.class, shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()).setup();
        chat.get().findViewById(k.i.w.i.m.chat.R.id.iv_show_bottom).performClick();
        GridView more = chat.get().findViewById(k.i.w.i.m.chat.R.id.gv_more_panel);
        more.getAdapter().getView(0, null, more).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        RedPacketDialog form = (RedPacketDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> "1-100个".equals(String.valueOf(form.redPacketNumInput.getHint())));
        form.diamondNumInput.setText("20");
        form.redPacketNumInput.setText("101");
        form.sendButton.performClick();
        assertEquals("红包个数不符合", SignedIn.toast());
        form.diamondNumInput.setText("600"); // more than the sender has
        form.redPacketNumInput.setText("1");
        Thread.sleep(600); // the button lets one tap through in half a second
        form.sendButton.performClick();
        Waits.until(() -> "钻石余额不足，请充值".equals(SignedIn.toast()));
        Waits.until(form.sendButton::isEnabled); // the form stays for another try

        // the late one has the group's chat open when the packet comes in; the fast one takes it on another phone first
        chat.pause().stop().destroy();
        SignedIn.signIn(fastMobile);
        OtherPhone fast = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.signIn(lateMobile);
        GroupChat joined = SignedIn.await(cb -> ApiFacade.getRelationApi().enterGroup(group, "", cb));
        // the sender's socket may be open (the app came to the front with the sender's page): this phone's is the late one's
        WsMessageHandler.getInstance().stopConnection();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        router.openGroupChat(joined);
        chat = Robolectric.buildActivity(KiwiGroupChatActivity.class, shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()).setup();
        String sent = senderPhone.post("/api/red_packets/create", "scene", "group", "scene_id", group, "amount", "20", "num", "1",
                "content", "恭喜发财").getString("id");
        Waits.until(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        RedPacketDialog late = (RedPacketDialog) ShadowDialog.getLatestDialog();
        assertEquals("已存入钻石余额", fast.post("/api/red_packets/grab", "id", sent).getString("description"));

        // the spin ends on the answer the grab has brought by then: its frames wait for run()'s clock, not for any idle
        ShadowChoreographer.setPaused(true);
        late.openButton.performClick();
        Waits.until(() -> late.redPacket.getStatus() != 0);
        run(() -> late.timeOutLayout.getVisibility() == View.VISIBLE);
        assertEquals("手慢了，红包派完了", late.timeOutTips.getText().toString());
    }

    /** Runs the page's clock (the open button's spin) until the result shows. */
    private static void run(BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(true, shown.getAsBoolean());
    }
}
