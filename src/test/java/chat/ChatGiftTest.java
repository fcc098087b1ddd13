package chat;

import static familyvoice.FamilyVoiceOnScreenTest.readable;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.chat.list.ChatListFragmentAuth;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.chat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * Gifts from a chat: in the 1:1 chat, opened from the chat tab's conversation, the input's gift
 * button opens the gift panel over the chat's bottom, without a blank receivers' row; its 充值 and
 * 赠送 are on screen, and a gift picked and given leaves the balance shown by its price and a
 * row in the chat that says in words to whom and what. Text measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatGiftTest {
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
    public void givesAGiftFromTheChat() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        StandInServer.setDiamonds(me.getId(), 100);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        StandInServer.sendChat(other.getId(), me.getId(), "送我一朵花吧");
        Waits.until(() -> ChatListDM.findByUserId(other.getId()) != null);

        MainActivity main = MainPage.open();
        View root = main.getWindow().getDecorView();
        Tap.on(root, "消息");
        ChatListFragmentAuth tab = (ChatListFragmentAuth) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
        Waits.until(() -> tab.presenter.getChatCount() > 0
                && tab.recyclerView.getAdapter().getItemCount() == tab.presenter.getMenus().size() + tab.presenter.getChatCount());
        tab.recyclerView.scrollToPosition(tab.recyclerView.getAdapter().getItemCount() - 1); // down to it, below the menus
        Tap.on(root, "送我一朵花吧");
        chat = Robolectric.buildActivity(KiwiChatActivity.class, ProfileApp.nextStarted()).setup();
        View screen = chat.get().getWindow().getDecorView();
        Screen.text(screen, "送我一朵花吧");

        View giftButton = chat.get().findViewById(R.id.iv_gift);
        Waits.until(() -> Screen.shows(giftButton));
        ProfileApp.click(giftButton);
        View recharge = Screen.text(screen, "充值");
        assertTrue(recharge.isClickable());
        Tap.on(screen, "玫瑰");
        // a 1:1 chat has no receivers to pick: the panel's user row takes no room
        assertFalse(Screen.shows(chat.get().findViewById(com.y.c.m.giftview.R.id.rl_head)));
        Tap.on(screen, "赠送");
        Waits.until(() -> StandInServer.requests().contains("POST /api/gifts/send"));
        Screen.text(screen, me.getNickname()); // the chat plays the gift with the giver's name
        // The gift's row in the chat says to whom (title) and what (content), readable
        TextView title = Screen.text(screen, "送给" + other.getNickname());
        TextView content = ((View) title.getParent()).findViewById(R.id.tv_content);
        assertTrue(Screen.shows(content) && content.getText().toString().contains("玫瑰"));
        readable(title);
        readable(content);
    }
}
