package chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.TabMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ranking.RankingPresenter;
import ranking.RankingUserAdapter;
import ranking.RankingView;

import standin.server.StandInServer;

/**
 * H4: after a member sent a gift in the group, the group's fortune ranking has the sender first with
 * the diamonds sent. GroupRankingDialog is not in the build yet (AutoSvgaImageView, ChatViewUtils), so
 * the test plays its part: the ranking presenter and the row adapter it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupRankingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static <T> T await(java.util.function.Consumer<RequestDataCallback<T>> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T obj) {
                result.set(obj);
            }
        });
        Waits.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void listsTheSenderOfTheGroupsGifts() throws Exception {
        ChatLogin.startApp();
        int receiver = ChatLogin.named("13800000010", "小西");
        GroupChatListP groups = await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        GroupChat group = groups.getGroups().get(0);
        GroupRankingTest.<GroupChat>await(cb -> ApiFacade.getRelationApi().createGroup(String.valueOf(group.getId()), "", cb));
        int sender = ChatLogin.named("13800000009", "小东");
        GroupRankingTest.<GroupChat>await(cb -> ApiFacade.getRelationApi().createGroup(String.valueOf(group.getId()), "", cb));
        StandInServer.setDiamonds(sender, 100);
        // The gift panel of the group room sends this way (two lollipops at 10 diamonds each).
        Gift sent = await(cb -> ApiFacade.getNotificationApi().sendGift("groupchat", "", String.valueOf(receiver), "2", 2,
                String.valueOf(group.getId()), cb));
        assertEquals(0, sent.getError());

        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean loaded = new AtomicBoolean();
        RankingPresenter presenter = new RankingPresenter(new Dialog(loaded));
        presenter.setTargetUserId(group.getId());
        presenter.setRankingType(RankingPresenter.typeFortune);
        RecyclerView list = new RecyclerView(room);
        list.setLayoutManager(new LinearLayoutManager(room));
        list.setAdapter(new RankingUserAdapter(presenter));
        room.setContentView(list);
        presenter.refresh();
        Waits.until(loaded::get);

        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // The first three are the dialog's gold/silver/bronze header, read from the same list; their
        // rows in the list collapse.
        assertEquals("小东", presenter.getUsers10().get(0).getNickname());
        assertEquals("20", presenter.getUsers10().get(0).getRank_value_text());
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(0).itemView.getVisibility());
    }

    /** The ranking dialog as far as the presenter talks to it. */
    private static final class Dialog implements RankingView {
        private final AtomicBoolean loaded;
        final List<String> toasts = new ArrayList<>();

        Dialog(AtomicBoolean loaded) {
            this.loaded = loaded;
        }

        @Override
        public void showTabs(List<TabMenu> menuList) {
        }

        @Override
        public void setUserListEmpty(boolean isEmpty) {
            loaded.set(true);
        }

        @Override
        public void setLoveListEmpty(boolean isEmpty) {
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
            toasts.add(message);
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

        @Override
        public void showToast(String tip) {
            toasts.add(tip);
        }

        @Override
        public void showToast(int tipRes) {
        }
    }
}
