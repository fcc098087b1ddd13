package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.analytics.ApiFacade;

import calls.Host;
import app.navigation.AppRouter;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
 * M1: a group packet's form refuses a count outside the server's range, and says so when the
 * diamonds don't cover it; of a one-share packet the first to open it gets the diamonds, and one
 * who had it on screen before opens it too late.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPacketGrabTest {
    @After
    public void stop() {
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
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        String group = String.valueOf(groups.getGroups().get(0).getId());
        SignedIn.<GroupChat>await(cb -> ApiFacade.getRelationApi().createGroup(group, "", cb));
        Robolectric.buildActivity(Host.class).setup();

        router.showRedPacket(new RedPacket("send_redpacket", "group", group));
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
        RedPacket sent = SignedIn.await(cb -> ApiFacade.getGiftApi().sendRedPacket("group", group, "", "1", "20", "恭喜发财", 0, cb));

        SignedIn.signIn(lateMobile);
        RedPacketDialog late = opened(sent); // on screen while the share is still there
        SignedIn.signIn(fastMobile);
        RedPacketDialog fast = opened(sent);
        fast.openButton.performClick();
        run(() -> fast.openLayout.getVisibility() == View.VISIBLE);
        assertEquals("已存入钻石余额", fast.openStatus.getText().toString());

        SignedIn.signIn(lateMobile);
        late.openButton.performClick();
        run(() -> late.timeOutLayout.getVisibility() == View.VISIBLE);
        assertEquals("手慢了，红包派完了", late.timeOutTips.getText().toString());
    }

    /** The packet's dialog as the group chat opens a tapped packet: its detail first. */
    private static RedPacketDialog opened(RedPacket sent) throws Exception {
        RedPacket packet = SignedIn.await(cb -> ApiFacade.getGiftApi().getRedPacket(String.valueOf(sent.getId()), cb));
        RedPacketDialog dialog = new RedPacketDialog(Robolectric.buildActivity(Host.class).setup().get(), packet);
        dialog.show();
        return dialog;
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
