package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.GroupChatListP;
import com.draviria.groupchat.R;
import com.draviria.groupchat.chat.GroupChatWidget;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupChatListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/** The group chat list, opened from the chat tab's group menu, shows the server's groups; a tap opens the group's room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatListTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void showsTheGroupsOfTheServer() throws Exception {
        ChatLogin.startApp();
        ChatLogin.signIn("13800000001");

        // from the main page: the chat tab's 群聊 menu
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "消息");
        Tap.on(main, "群聊");
        KiwiGroupChatListActivity activity = Robolectric.buildActivity(KiwiGroupChatListActivity.class,
                ChatLogin.started(KiwiGroupChatListActivity.class)).setup().get();

        // a tap on a group enters it and opens its room
        Tap.on(activity.getWindow().getDecorView(), "交友大厅");
        Waits.until(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        KiwiGroupChatActivity room = Robolectric.buildActivity(KiwiGroupChatActivity.class,
                ChatLogin.started(KiwiGroupChatActivity.class)).setup().get();
        GroupChatWidget widget = room.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.presenter.getGroup() != null);
        assertEquals("交友大厅", widget.presenter.getGroup().getName());
    }

    /** From the main page, the room's ranking entry: 财富榜 lists who gave gifts in the group, 魅力榜 who got them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rankingsListTheGiversAndTheReceivers() throws Exception {
        ChatLogin.startApp();
        int receiver = ChatLogin.named("13800000002", "收礼的人");
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(new GroupChatListP(), "", cb));
        String group = String.valueOf(groups.getGroups().get(0).getId());
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/groups/enter", "id", group);
        int giver = ChatLogin.named("13800000003", "送礼的人");
        StandInServer.setDiamonds(giver, 100);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        phone.post("/api/groups/enter", "id", group);
        phone.post("/api/groups/send_gift", "group_id", group, "user_id", String.valueOf(receiver), "gift_id", "1");
        int second = ChatLogin.named("13800000005", "又送礼的人");
        StandInServer.setDiamonds(second, 100);
        phone = new OtherPhone(RuntimeData.getInstance().getSid());
        phone.post("/api/groups/enter", "id", group);
        phone.post("/api/groups/send_gift", "group_id", group, "user_id", String.valueOf(receiver), "gift_id", "2");
        ChatLogin.signIn("13800000004");

        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "消息");
        Tap.on(main, "群聊");
        KiwiGroupChatListActivity list = Robolectric.buildActivity(KiwiGroupChatListActivity.class,
                ChatLogin.started(KiwiGroupChatListActivity.class)).setup().get();
        Tap.on(list.getWindow().getDecorView(), groups.getGroups().get(0).getName());
        Waits.until(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        KiwiGroupChatActivity room = Robolectric.buildActivity(KiwiGroupChatActivity.class,
                ChatLogin.started(KiwiGroupChatActivity.class)).setup().get();
        View ranking = room.findViewById(R.id.iv_top_right_contribute_avatar);
        Waits.until(() -> Screen.shows(ranking));
        ranking.performClick();
        View rankings = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.text(rankings, "又送礼的人");
        Tap.on(rankings, "魅力榜");
        Screen.text(rankings, "收礼的人");
        // 魅力榜 has one ranked user: the podium's silver and bronze slots show none of 财富榜's
        assertFalse(Screen.shows(rankings.findViewById(R.id.tv_silver_medal_nickname)));
        assertFalse(Screen.shows(rankings.findViewById(R.id.iv_bronze_medal)));
        assertNull(Screen.find(rankings, "送礼的人"));
    }
}
