package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import app.analytics.ApiFacade;
import app.chat.dialog.ChatMenuDialog;
import app.chat.list.ChatListFragmentAuth;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;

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
import testsupport.Tap;

/**
 * The main page's chat tab (ChatListFragmentAuth), tapped, lists below the server's menus (visitors,
 * fans, friends, groups, the family square) the conversation of a message another user sends over the
 * socket while it shows, with the sender's name, then their next text; the conversation deleted from its
 * long-press menu leaves it.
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
    public void theShownListTakesNewRowsTextsAndDeletes() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        // the one page the app counts as shown (CoreFragment's static tag) may still be an earlier test's, whose
        // main page never closed: the chat tab would take the list's events as for a page not shown
        java.lang.reflect.Field shownPage = com.app.fragment.CoreFragment.class.getDeclaredField("currentTag");
        shownPage.setAccessible(true);
        shownPage.set(null, null);
        View root = openMain();
        Tap.on(root, "消息");
        ChatListFragmentAuth tab = (ChatListFragmentAuth) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
        Screen.text(root, "谁看过我"); // the server's menus head the list

        // while the list shows, a new sender's row comes in, by the name SignedIn gave, then a new text in it
        StandInServer.sendChat(other.getId(), me.getId(), "晚上一起看电影吗");
        View conversation = row(tab, "晚上一起看电影吗");
        assertNotNull(Screen.find(conversation, "测试" + other.getId()));
        StandInServer.sendChat(other.getId(), me.getId(), "七点电影院门口见");
        conversation = row(tab, "七点电影院门口见");

        // a long press offers to delete the conversation; confirmed, the server is told and it leaves the list
        conversation.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(ChatMenuDialog.class, menu.getClass());
        menu.findViewById(f.i.w.i.m.auth.chat.R.id.tv_confirm).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/delete"));
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list refreshes 100 ms after the event
            return Screen.find(tab.getView(), "七点电影院门口见") == null;
        });
        assertNull(Screen.find(tab.getView(), "测试" + other.getId()));
    }

    /** The menus 关注我的 and 好友 open the relations page on the fans and the friends: a user who follows back is on both. */
    @Test
    public void fansAndFriendsMenusOpenTheirLists() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        SignedIn.<BaseProtocol>await(cb -> ApiFacade.getWishApi().follow(other.getId(), cb));
        SignedIn.signIn(other.getMobile());
        SignedIn.<BaseProtocol>await(cb -> ApiFacade.getWishApi().follow(me.getId(), cb));
        SignedIn.signIn(me.getMobile());
        View root = openMain();
        Tap.on(root, "消息");
        for (String[] menu : new String[][] {{"关注我的", "2"}, {"好友", "0"}}) {
            Tap.on(root, menu[0]);
            KiwiRelationshipActivity page = Robolectric.buildActivity(KiwiRelationshipActivity.class,
                    ChatLogin.started(KiwiRelationshipActivity.class)).setup().get();
            assertEquals(Integer.parseInt(menu[1]), page.viewPager.getCurrentItem());
            Screen.text(page.getWindow().getDecorView(), "测试" + other.getId());
        }
    }

    /** The row of the list that shows the text on screen, once the list (scrolled to its end, below the menus) shows it. */
    private static View row(ChatListFragmentAuth tab, String text) throws InterruptedException {
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list refreshes 100 ms after the event
            tab.recyclerView.scrollToPosition(tab.recyclerView.getAdapter().getItemCount() - 1);
            return Screen.find(tab.getView(), text) != null;
        });
        View row = Screen.find(tab.getView(), text);
        while (row.getParent() != tab.recyclerView) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A visit the server pushes over the socket (an "interaction" of action visitor) sets the visitors menu's count. */
    @Test
    public void aPushedVisitCountsOnTheVisitorsMenu() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        ChatListFragmentAuth tab = openChatTab();
        Waits.until(() -> tab.presenter.getMenus().size() == 5);
        assertEquals(0, tab.presenter.getMenus().get(0).getTip_num());

        Map<String, Object> visit = new HashMap<>();
        visit.put("action", "visitor");
        visit.put("num", 2);
        visit.put("title", "谁看过我");
        StandInServer.push(me.getId(), "interaction", List.of(visit));
        Waits.until(() -> tab.presenter.getMenus().get(0).getTip_num() == 2);
    }

    /** The chat list dialog, opened over the main page before its chat tab and closed, leaves the tab its pushed visits. */
    @Test
    public void aClosedDialogListLeavesTheMainListItsPushes() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        View root = openMain();
        ApiFacade.getAppHost().showChatListDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(root, "消息");
        ChatListFragmentAuth tab = (ChatListFragmentAuth) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
        Waits.until(() -> tab.presenter.getMenus().size() == 5);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.push(me.getId(), "interaction", List.of(Map.of("action", "visitor", "num", 2, "title", "谁看过我")));
        Waits.until(() -> tab.presenter.getMenus().get(0).getTip_num() == 2);
    }

    /** The main page the router opens after start, on its first tab; its window's root view. */
    private View openMain() {
        ApiFacade.getAppHost().openMain(false, null, null, null);
        main = Robolectric.buildActivity(MainActivity.class, ChatLogin.started(MainActivity.class)).setup();
        return main.get().getWindow().getDecorView();
    }

    /** The main page the router opens on its chat tab. */
    private ChatListFragmentAuth openChatTab() {
        ApiFacade.getAppHost().openMain(false, MainActivity.TAB_CHAT, null, null);
        main = Robolectric.buildActivity(MainActivity.class, ChatLogin.started(MainActivity.class)).setup();
        return (ChatListFragmentAuth) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
    }
}
