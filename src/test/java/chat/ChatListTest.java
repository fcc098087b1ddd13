package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.adapter.ChatListAdapter;
import app.chat.adapter.MenuPresenter;
import app.chat.list.ChatListPresenter;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Chat;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G1: a message another user sent is stored in the local database as the socket handler stores it,
 * and the chat list shows its conversation with the text; the server's menus (visitors, fans,
 * friends) load beside it. ChatListFragmentAuth is not in the build yet (BannerSliderView, novice
 * task adapter), so the test is the fragment's part: the presenter and its conversation adapter.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatListTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void showsTheConversationOfAReceivedMessage() throws Exception {
        ChatLogin.startApp();
        int me = ChatLogin.named("13800000011", "小北");
        int sender = ChatLogin.named("13800000012", "小南");

        // The sender writes (as the chat screen sends a text).
        ChatMsgDM text = new ChatMsgDM(null, "local-1", "", "{\"content\":\"晚上一起看电影吗\"}", 0,
                ChatMsgDM.ChatType.TYPE_TEXT, System.currentTimeMillis() / 1000, me, sender, 0, null);
        AtomicReference<Chat> sent = new AtomicReference<>();
        ApiFacade.getAccountApi().saveMessage(text, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat result) {
                sent.set(result);
            }
        });
        Waits.until(() -> sent.get() != null);
        assertEquals(0, sent.get().getError());

        // The receiver comes online and the message is stored as the socket handler stores a "chat"
        // packet. (The socket's packet parser, core's MessageP, still reads a packet's messages as
        // Chat, and the handler casts them to ChatMsgDM, so the test hands it the typed message.)
        ChatLogin.signIn("13800000011");
        WsMessageHandler.getInstance().handleMessages("chat", java.util.Collections.singletonList(new ChatMsgDM(sent.get())));
        Waits.until(() -> ChatListDM.findByUserId(sender) != null);

        List<String> calls = new CopyOnWriteArrayList<>();
        ChatListPresenter presenter = new ChatListPresenter(page(calls));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ChatListAdapter(host, presenter));
        host.setContentView(list);

        presenter.loadFirstPage();
        presenter.loadMenus();
        Waits.until(() -> calls.contains("setLoading") && calls.contains("onMenuListLoaded"));
        assertEquals(3, presenter.getMenus().size());
        assertEquals("谁看过我", presenter.getMenus().get(0).getTitle());

        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter().getItemCount() >= 1);
        int row = -1;
        for (int i = 0; i < presenter.getChatCount(); i++) {
            if (presenter.getChat(i).getUserId() == sender) {
                row = i;
            }
        }
        TextView content = list.findViewHolderForAdapterPosition(row).itemView.findViewById(f.i.w.i.m.auth.chat.R.id.tv_content);
        assertEquals("晚上一起看电影吗", content.getText().toString());
    }

    /** A visit the server pushes over the socket (an "interaction" of action visitor) sets the visitors menu's count. */
    @Test
    public void aPushedVisitCountsOnTheVisitorsMenu() throws Exception {
        ChatLogin.startApp();
        int me = ChatLogin.named("13800000013", "小西");
        WsMessageHandler.getInstance().connectIfLoggedIn();
        List<String> calls = new CopyOnWriteArrayList<>();
        ChatListPresenter presenter = new ChatListPresenter(page(calls));
        presenter.loadMenus();
        Waits.until(() -> calls.contains("onMenuListLoaded"));
        assertEquals(0, presenter.getMenus().get(0).getTip_num());

        Map<String, Object> visit = new HashMap<>();
        visit.put("action", "visitor");
        visit.put("num", 2);
        visit.put("title", "谁看过我");
        StandInServer.push(me, "interaction", List.of(visit));
        try {
            Waits.until(() -> presenter.getMenus().get(0).getTip_num() == 2);
        } finally {
            presenter.onDestroy();
        }
    }

    /** The chat list page as far as the presenter talks to it: records the calls. */
    private static MenuPresenter page(List<String> calls) {
        return (MenuPresenter) Proxy.newProxyInstance(MenuPresenter.class.getClassLoader(),
                new Class<?>[]{MenuPresenter.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }
}
