package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.draviria.groupchat.chat.GroupChatWidget;
import com.draviria.groupchat.R;
import com.draviria.groupchat.members.GroupMembersWidget;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupChatListActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupMembersActivity;

import live.GiftPanelTest;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A group entered from the main page's group list opens its room, and a text sent through the
 * room's input reaches the stand-in server and is listed with its sender, at the right in a bubble
 * it reads on; the input's gift button opens the gift panel, its 充值 and 赠送 whole on screen;
 * another member's text comes in over the socket; a TV news frame shows in the room.
 * The room's settings button, on screen, opens its members. Text measured as on a device
 * (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatRoomTest {

    /** The screens a test opened: closed before the application goes, as PrivateChatTest's are. */
    private static final List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void sendsATextInTheRoom() throws Exception {
        User me = SignedIn.user();
        KiwiGroupChatActivity activity = roomFromMain();
        GroupChatWidget widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);

        ((EditText) activity.findViewById(R.id.et_content)).setText("大家晚上好");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/group_chats/create"));
        Waits.until(() -> find(widget, "大家晚上好") != null);
        assertEquals(me.getId(), find(widget, "大家晚上好").getSender().getId());
        PrivateChatTest.ownText(activity.getWindow().getDecorView(), "大家晚上好");
        assertTrue(widget.recyclerView.getAdapter().getItemCount() > 0);

        // the input's camera and picture buttons show; its gift button opens the gift panel
        for (int button : new int[]{R.id.iv_camera, R.id.iv_image}) {
            assertTrue(Screen.shows(activity.findViewById(button)) && PrivateChatTest.drawn(activity.findViewById(button)));
        }
        PrivateChatTest.tap(activity.findViewById(R.id.iv_gift));
        Waits.until(() -> Screen.shows(widget.giftView));
        Screen.text(activity.getWindow().getDecorView(), "充值");
        TextView give = Screen.text(activity.getWindow().getDecorView(), "赠送");
        Rect inWindow = new Rect();
        assertTrue(give.getGlobalVisibleRect(inWindow) && inWindow.height() == give.getHeight()); // whole, not cut by the window's foot
    }

    /** A text another member sends comes over the socket into the room of a member who has it open. */
    @Test
    public void aMembersTextComesIn() throws Exception {
        SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        GroupChatWidget widget = openRoom().findViewById(k.i.w.i.m.assemble.R.id.widget);
        String groupId = String.valueOf(widget.presenter.getGroup().getId());
        User other = SignedIn.user(); // another member, on a device of their own
        SignedIn.<GroupChat>await(cb -> ApiFacade.getRelationApi().enterGroup(groupId, "", cb));
        Chat text = new Chat();
        text.setGroup_id(Integer.parseInt(groupId));
        text.setContent_type("text/normal");
        text.setContent("{\"content\":\"有人在吗\"}");
        SignedIn.<Chat>await(cb -> ApiFacade.getRelationApi().sendGroupChat(text, cb));
        Waits.until(() -> find(widget, "有人在吗") != null);
        assertEquals(other.getId(), find(widget, "有人在吗").getSender().getId());
    }

    /** A "television" frame over the socket becomes the room's TV news (MessageP gives it its bean). */
    @Test
    public void showsTvNewsFromTheSocket() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        GroupChatWidget widget = openRoom().findViewById(k.i.w.i.m.assemble.R.id.widget);
        Map<String, Object> news = new HashMap<>();
        news.put("id", "1");
        news.put("content", "小鹿送出了一架飞机");
        news.put("seconds", 5);
        StandInServer.push(me.getId(), "television", List.of(news));
        Waits.until(() -> widget.newsView.currentTelevision != null);
        assertEquals("小鹿送出了一架飞机", widget.newsView.currentTelevision.getContent());
    }

    /** A user entering the group is announced in the room of a member who has it open (the entry banner). */
    @Test
    public void anEnteringMemberIsAnnounced() throws Exception {
        SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        GroupChatWidget widget = openRoom().findViewById(k.i.w.i.m.assemble.R.id.widget);
        User other = SignedIn.user();
        openRoom(); // the other user enters the same group

        Waits.until(() -> widget.memberComingView.nicknameView != null
                && other.getNickname().contentEquals(widget.memberComingView.nicknameView.getText()));
    }

    /** A member the group's owner kicks out is told so in the room, which then closes. */
    @Test
    public void aKickedMemberLeavesTheRoom() throws Exception {
        User owner = SignedIn.user();
        KiwiGroupChatActivity ownRoom = openRoom(); // the first to enter owns the group
        int groupId = ownRoom.<GroupChatWidget>findViewById(k.i.w.i.m.assemble.R.id.widget).presenter.getGroup().getId();
        ownRoom.finish();
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        KiwiGroupChatActivity activity = openRoom();

        SignedIn.signIn(owner.getMobile());
        BaseProtocol kicked = SignedIn.await(cb -> ApiFacade.getRelationApi().kickOutGroupUser(
                String.valueOf(groupId), String.valueOf(me.getId()), cb));
        assertEquals(0, kicked.getError());
        Waits.until(() -> SignedIn.toast() != null && SignedIn.toast().startsWith("你已被移出"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the room closes after its toast
        assertTrue(activity.isFinishing());
    }

    /** The room's settings button opens its members, the tab of the user's sex listing them in order of entering. */
    @Test
    public void settingsListTheMembers() throws Exception {
        User first = SignedIn.user();
        openRoom().finish();
        User me = SignedIn.user();
        KiwiGroupChatActivity room = roomFromMain();
        ImageView back = room.findViewById(R.id.iv_top_left);
        assertTrue(Screen.shows(back) && back.getDrawable() != null); // the back button draws its placeholder
        View settings = room.findViewById(R.id.iv_top_right);
        assertTrue(Screen.shows(settings));
        settings.performClick();
        KiwiGroupMembersActivity members = shown(Robolectric.buildActivity(KiwiGroupMembersActivity.class,
                ChatLogin.started(KiwiGroupMembersActivity.class)).setup());
        GroupMembersWidget widget = members.groupMembersWidget;
        assertEquals(1, widget.viewPager.getCurrentItem()); // the users are men: the "男神" tab
        RecyclerView list = widget.fragments.get(1).recyclerView;
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null && Screen.shows(list.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(first.getNickname(), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(me.getNickname(), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** A rose given in the room, opened from the main page, plays in one gift slot over it, not in two. */
    @Test
    public void aGiftInTheRoomPlaysInOneSlot() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        KiwiGroupChatActivity room = roomFromMain();
        String groupId = String.valueOf(room.<GroupChatWidget>findViewById(k.i.w.i.m.assemble.R.id.widget).presenter.getGroup().getId());
        StandInServer.setDiamonds(SignedIn.user().getId(), 100); // another member, on a device of their own, gives a rose
        SignedIn.<GroupChat>await(cb -> ApiFacade.getRelationApi().enterGroup(groupId, "", cb));
        SignedIn.<Gift>await(cb -> ApiFacade.getNotificationApi().sendGift("groupchat", "", String.valueOf(me.getId()), "1", 1, groupId, cb));
        Waits.until(() -> GiftPanelTest.slots(room) > 0);
        long end = System.currentTimeMillis() + 1500; // three ticks of the slots' timer, each moves one queued gift to a slot
        Waits.until(() -> System.currentTimeMillis() > end);
        assertEquals(1, GiftPanelTest.slots(room));
    }

    /** The room a user opens from the main page: the chat tab's 群聊 menu, then the group. */
    private static KiwiGroupChatActivity roomFromMain() throws Exception {
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "消息");
        Tap.on(main, "群聊");
        KiwiGroupChatListActivity list = shown(Robolectric.buildActivity(KiwiGroupChatListActivity.class,
                ChatLogin.started(KiwiGroupChatListActivity.class)).setup());
        Tap.on(list.getWindow().getDecorView(), "交友大厅");
        Waits.until(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        KiwiGroupChatActivity room = shown(Robolectric.buildActivity(KiwiGroupChatActivity.class,
                ChatLogin.started(KiwiGroupChatActivity.class)).setup());
        GroupChatWidget widget = room.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.presenter.messagePage.getGroup_chats() != null);
        return room;
    }

    private static KiwiGroupChatActivity openRoom() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(new GroupChatListP(), "", cb));
        // GroupChatListPresenter.onGroupClick enters the group, then AppRouter.openGroupChat opens it
        GroupChat group = SignedIn.await(cb -> ApiFacade.getRelationApi().enterGroup(
                String.valueOf(groups.getGroups().get(0).getId()), "", cb));
        assertEquals(0, group.getError());
        ApiFacade.getAppHost().openGroupChat(group);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiGroupChatActivity room = shown(Robolectric.buildActivity(KiwiGroupChatActivity.class, intent).setup());
        // the room's history, once it comes, replaces what the room lists: a text sent or received before it is dropped
        GroupChatWidget widget = room.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.presenter.messagePage.getGroup_chats() != null);
        return room;
    }

    private static <T extends android.app.Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.get();
    }

    private static Chat find(GroupChatWidget widget, String text) {
        for (Chat c : new java.util.ArrayList<>(widget.presenter.getChatList())) {
            if (c.getContent() != null && c.getContent().contains(text)) return c;
        }
        return null;
    }
}
