package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import com.app.core.Waits;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.draviria.groupchat.R;
import com.draviria.groupchat.chat.GroupChatWidget;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * The group room's rules: a member mentioned in a group message finds the mention marked on opening the room,
 * and a member the owner muted through the room's member actions has a send refused with the
 * server's reason, the message left marked failed. The room's history comes in pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupRulesTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void mentionsAndMutes() throws Exception {
        User owner = SignedIn.user();
        GroupChatWidget firstRoom = open();
        firstRoom.chatInput.getEtContent().setText("大家好");
        firstRoom.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> find(firstRoom, "大家好") != null && find(firstRoom, "大家好").getStatus() == 1);
        User member = SignedIn.user();

        GroupChatWidget room = open();
        Waits.until(() -> room.presenter.getAbilityByType("mention") != null);
        avatar(room, "大家好").performLongClick(); // the member's "@TA" on the owner
        room.chatInput.getEtContent().getText().append("晚上好");
        Thread.sleep(util.ClickUtil.MIN_CLICK_INTERVAL); // one send per interval: the owner's 大家好 may be that recent
        room.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/group_chats/create"));
        // the server logs a request as it comes in; the reply marks the message sent once it is stored
        Waits.until(() -> find(room, "晚上好") != null && find(room, "晚上好").getStatus() == 1);

        SignedIn.signIn(owner.getMobile());
        GroupChatWidget ownRoom = open();
        Waits.until(() -> ownRoom.ownAtView.getVisibility() == View.VISIBLE);
        assertEquals(1, ownRoom.presenter.getMentionPositionMap().size());
        // the owner's card of the member (a tap on their avatar), its manage menu: "禁言"
        avatar(ownRoom, "晚上好").performClick();
        Waits.until(() -> ownRoom.userCategoryDialog != null && ownRoom.userCategoryDialog.isShowing());
        ownRoom.userCategoryDialog.findViewById(R.id.tv_manage).performClick();
        RecyclerView manage = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerview);
        manage.measure(0, 0);
        manage.layout(0, 0, 240, 400);
        assertEquals(ownRoom.getContext().getString(R.string.forbidden),
                ((TextView) manage.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        manage.getChildAt(0).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/groups/forbidden"));
        String groupId = String.valueOf(ownRoom.presenter.getGroup().getId());
        while (!SignedIn.<User>await(cb -> ApiFacade.getRelationApi().getGroupUser(groupId,
                String.valueOf(member.getId()), cb)).isForbidden()) {
            Thread.sleep(10); // the mute not handled yet
        }

        SignedIn.signIn(member.getMobile());
        GroupChatWidget mutedRoom = open();
        assertTrue(mutedRoom.ownAtView.getVisibility() != View.VISIBLE);
        mutedRoom.chatInput.getEtContent().setText("我还能说话吗");
        Thread.sleep(util.ClickUtil.MIN_CLICK_INTERVAL); // the room takes one send per interval (ClickUtil, wall clock)
        mutedRoom.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> "你已被禁言".equals(SignedIn.toast()));
        Waits.until(() -> find(mutedRoom, "我还能说话吗") != null);
        assertEquals(-1, find(mutedRoom, "我还能说话吗").getStatus());
    }

    /** The room shows the newest 20 messages, oldest first; pulling down puts the older ones in front until none is left. */
    @Test
    public void historyComesInPagesOfTwenty() throws Exception {
        SignedIn.user();
        int groupId = open().presenter.getGroup().getId();
        for (int i = 1; i <= 25; i++) {
            Chat text = new Chat();
            text.setGroup_id(groupId);
            text.setContent_type("text/normal");
            text.setContent("{\"content\":\"第" + i + "条\"}");
            SignedIn.<Chat>await(cb -> ApiFacade.getRelationApi().sendGroupChat(text, cb));
        }
        GroupChatWidget room = open();
        Waits.until(() -> room.presenter.getChatList().size() == 20);
        assertTrue(room.presenter.getChatList().get(0).getContent().contains("第6条"));

        room.onRefresh(null);
        Waits.until(() -> room.presenter.getChatList().size() == 25);
        for (int i = 0; i < 25; i++) {
            assertTrue(room.presenter.getChatList().get(i).getContent().contains("第" + (i + 1) + "条"));
        }
        long asked = pages();
        room.onRefresh(null); // the page before the oldest: none
        Waits.until(() -> room.presenter.messagePage.getGroup_chats().isEmpty());
        room.onRefresh(null); // after an empty page nothing more is asked
        Thread.sleep(300);
        assertEquals(asked + 1, pages());
        assertEquals(25, room.presenter.getChatList().size());
    }

    private static long pages() {
        return StandInServer.requests().stream().filter("GET /api/group_chats"::equals).count();
    }

    /** Enters the first group as the group list does and opens its room by the router's intent. */
    private GroupChatWidget open() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(new GroupChatListP(), "", cb));
        GroupChat entered = SignedIn.await(cb -> ApiFacade.getRelationApi().enterGroup(
                String.valueOf(groups.getGroups().get(0).getId()), "", cb));
        assertEquals(0, entered.getError());
        ApiFacade.getAppHost().openGroupChat(entered);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiGroupChatActivity activity = Robolectric.buildActivity(KiwiGroupChatActivity.class, intent).setup().get();
        GroupChatWidget room = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        // the room's history, once it comes, replaces what the room lists: a text sent before it is dropped
        Waits.until(() -> room.presenter.messagePage.getGroup_chats() != null);
        return room;
    }

    /** The avatar on the row of the room's message with the text. */
    private static View avatar(GroupChatWidget room, String text) throws Exception {
        Waits.until(() -> find(room, text) != null);
        int at = room.presenter.getChatList().indexOf(find(room, text));
        RecyclerView list = room.findViewById(R.id.recyclerview);
        Waits.until(() -> {
            list.scrollToPosition(at);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(at) != null;
        });
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_avatar);
    }

    private static Chat find(GroupChatWidget widget, String text) {
        for (Chat c : new java.util.ArrayList<>(widget.presenter.getChatList())) {
            if (c.getContent() != null && c.getContent().contains(text)) return c;
        }
        return null;
    }
}
