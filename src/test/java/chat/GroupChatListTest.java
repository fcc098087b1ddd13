package chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.api.BaseUrlRouterActivity;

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

/** H1: the group chat list opened as the router opens it shows the server's groups; a tap opens the group's room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatListTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void showsTheGroupsOfTheServer() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000001");

        router.showQrCode(); // the router's opener of the group list
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiGroupChatListActivity activity = Robolectric.buildActivity(KiwiGroupChatListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("交友大厅", name.getText().toString());

        // a tap enters the group and opens its room
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        KiwiGroupChatActivity room = Robolectric.buildActivity(KiwiGroupChatActivity.class,
                ChatLogin.started(KiwiGroupChatActivity.class)).setup().get();
        GroupChatWidget widget = room.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.presenter.getGroup() != null);
        assertEquals("交友大厅", widget.presenter.getGroup().getName());
    }
}
