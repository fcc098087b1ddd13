package chat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.GroupChat;
import com.draviria.groupchat.R;
import com.draviria.groupchat.members.GroupMembersCategoryFragment;

import groupmembers.MembersParentView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** H3: a group's member page lists the users who entered the group, in order of entering. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupMembersTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static GroupChat firstGroup() throws Exception {
        AtomicReference<GroupChatListP> groups = new AtomicReference<>();
        ApiFacade.getRelationApi().refreshGroupList(null, "", new RequestDataCallback<GroupChatListP>() {
            @Override
            public void dataCallback(GroupChatListP result) {
                groups.set(result);
            }
        });
        Waits.until(() -> groups.get() != null);
        return groups.get().getGroups().get(0);
    }

    /** Enters the group as the room screen does on opening it. */
    private static void enter(GroupChat group) throws Exception {
        AtomicReference<GroupChat> entered = new AtomicReference<>();
        ApiFacade.getRelationApi().createGroup(String.valueOf(group.getId()), "", new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat result) {
                entered.set(result);
            }
        });
        Waits.until(() -> entered.get() != null);
        assertEquals(0, entered.get().getError());
    }

    @Test
    public void listsTheMembersInOrderOfEntering() throws Exception {
        ChatLogin.startApp();
        ChatLogin.named("13800000007", "小东");
        GroupChat group = firstGroup();
        enter(group);
        ChatLogin.named("13800000008", "小西");
        enter(group);

        // GroupMembersWidget puts one page per category (here: everyone) in its pager this way.
        List<String> notices = new ArrayList<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupMembersCategoryFragment page = GroupMembersCategoryFragment.newInstance(group.getId(), "")
                .setListener(new Listener(notices));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小东", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("小西", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** The members screen (the pages' parent) as far as the page talks to it. */
    private static final class Listener implements MembersParentView {
        private final List<String> notices;

        Listener(List<String> notices) {
            this.notices = notices;
        }

        @Override
        public void onSelectionChanged() {
            notices.add("selection");
        }

        @Override
        public void resetSelectAll() {
            notices.add("reset");
        }

        @Override
        public void showToast(String text) {
            notices.add(text);
        }

        @Override
        public void showToast(int textRes) {
        }

        @Override
        public void startRequestData() {
        }

        @Override
        public void netUnable() {
        }

        @Override
        public void netUnablePrompt() {
        }

        @Override
        public void requestDataFail(String message) {
            notices.add(message);
        }

        @Override
        public void requestDataFinish() {
        }

        @Override
        public void showProgress(int messageRes, boolean cancelable, boolean cancelOnTouchOutside) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    }
}
