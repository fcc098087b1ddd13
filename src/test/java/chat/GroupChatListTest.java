package chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.app.core.Waits;
import com.draviria.groupchat.R;
import com.draviria.groupchat.chat.GroupChatWidget;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupChatListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Tap;

/** H1: the group chat list, opened from the chat tab's group menu, shows the server's groups; a tap opens the group's room. */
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
}
