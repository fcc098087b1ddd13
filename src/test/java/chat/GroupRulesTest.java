package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.model.Record;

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
 * H2's rules: a member mentioned in a group message finds the mention marked on opening the room,
 * and a member the owner muted through the room's member actions has a send refused with the
 * server's reason, the message left marked failed.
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
        open();
        User member = SignedIn.user();

        GroupChatWidget room = open();
        Waits.until(() -> room.presenter.getAbilityByType("mention") != null);
        room.showUserDialog(owner); // the member's "@TA" on the owner
        room.chatInput.getEtContent().getText().append("晚上好");
        room.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/group_chats/create"));

        SignedIn.signIn(owner.getMobile());
        GroupChatWidget ownRoom = open();
        Waits.until(() -> ownRoom.ownAtView.getVisibility() == View.VISIBLE);
        assertEquals(1, ownRoom.presenter.getMentionPositionMap().size());
        ownRoom.categoryListener.onCategorySelected(0, new Record(ownRoom.getContext().getString(R.string.forbidden)), member);
        Waits.until(() -> StandInServer.requests().contains("POST /api/groups/forbidden"));

        SignedIn.signIn(member.getMobile());
        GroupChatWidget mutedRoom = open();
        assertTrue(mutedRoom.ownAtView.getVisibility() != View.VISIBLE);
        mutedRoom.chatInput.getEtContent().setText("我还能说话吗");
        mutedRoom.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> "你已被禁言".equals(SignedIn.toast()));
        Waits.until(() -> find(mutedRoom, "我还能说话吗") != null);
        assertEquals(-1, find(mutedRoom, "我还能说话吗").getStatus());
    }

    /** Enters the first group as the group list does and opens its room by the router's intent. */
    private GroupChatWidget open() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(new GroupChatListP(), "", cb));
        GroupChat entered = SignedIn.await(cb -> ApiFacade.getRelationApi().createGroup(
                String.valueOf(groups.getGroups().get(0).getId()), "", cb));
        assertEquals(0, entered.getError());
        ServiceFactory.userApi().putStorage("groupChat", entered);
        ApiFacade.getAppHost().openActivityWithoutForm(KiwiGroupChatActivity.class);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiGroupChatActivity activity = Robolectric.buildActivity(KiwiGroupChatActivity.class, intent).setup().get();
        return activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
    }

    private static Chat find(GroupChatWidget widget, String text) {
        for (Chat c : new java.util.ArrayList<>(widget.presenter.getChatList())) {
            if (c.getContent() != null && c.getContent().contains(text)) return c;
        }
        return null;
    }
}
