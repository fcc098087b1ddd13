package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.dialog.ChatMenuDialog;
import app.chat.list.ChatListFragmentAuth;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * G1: a message another user sent comes in over the socket; the main page the router opens on its
 * chat tab (ChatListFragmentAuth) lists its conversation with the sender's name and the text, below the
 * server's menus (visitors, fans, friends, groups); the conversation deleted from its long-press menu leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatListTest {
    private ActivityController<MainActivity> main;

    @After
    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void showsTheConversationOfAReceivedMessage() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front
        StandInServer.sendChat(other.getId(), me.getId(), "晚上一起看电影吗");
        Waits.until(() -> ChatListDM.findByUserId(other.getId()) != null); // stored as the socket brought it

        ChatListFragmentAuth tab = openChatTab();
        Waits.until(() -> tab.presenter.getMenus().size() == 4);
        assertEquals("谁看过我", tab.presenter.getMenus().get(0).getTitle());
        Screen.text(tab.getView(), "谁看过我"); // the menus head the list
        Waits.until(() -> tab.recyclerView.getAdapter().getItemCount() == 4 + tab.presenter.getChatCount());
        int row = -1;
        for (int i = 0; i < tab.presenter.getChatCount(); i++) {
            row = tab.presenter.getChat(i).getUserId() == other.getId() ? i : row;
        }
        tab.recyclerView.scrollToPosition(4 + row); // the user scrolls down to it, below the menus
        TextView content = Screen.text(tab.getView(), "晚上一起看电影吗");

        // a long press offers to delete the conversation; confirmed, the server is told and it leaves the list
        View conversation = content;
        while (conversation.getParent() != tab.recyclerView) {
            conversation = (View) conversation.getParent();
        }
        assertNotNull(Screen.find(conversation, "测试" + other.getId())); // who wrote, by the name SignedIn gave
        conversation.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(ChatMenuDialog.class, menu.getClass());
        menu.findViewById(f.i.w.i.m.auth.chat.R.id.tv_confirm).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/delete"));
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list refreshes 100 ms after the event
            return tab.recyclerView.getAdapter().getItemCount() == 4 + tab.presenter.getChatCount()
                    && Screen.find(tab.getView(), "晚上一起看电影吗") == null;
        });
    }

    /** A visit the server pushes over the socket (an "interaction" of action visitor) sets the visitors menu's count. */
    @Test
    public void aPushedVisitCountsOnTheVisitorsMenu() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        ChatListFragmentAuth tab = openChatTab();
        Waits.until(() -> tab.presenter.getMenus().size() == 4);
        assertEquals(0, tab.presenter.getMenus().get(0).getTip_num());

        Map<String, Object> visit = new HashMap<>();
        visit.put("action", "visitor");
        visit.put("num", 2);
        visit.put("title", "谁看过我");
        StandInServer.push(me.getId(), "interaction", List.of(visit));
        Waits.until(() -> tab.presenter.getMenus().get(0).getTip_num() == 2);
    }

    /** The main page the router opens on its chat tab. */
    private ChatListFragmentAuth openChatTab() {
        ApiFacade.getAppHost().openMain(false, MainActivity.TAB_CHAT, null, null);
        main = Robolectric.buildActivity(MainActivity.class, ChatLogin.started(MainActivity.class)).setup();
        return (ChatListFragmentAuth) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
    }
}
