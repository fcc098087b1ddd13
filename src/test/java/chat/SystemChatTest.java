package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseUrlRouterActivity;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.User;

import java.util.Collections;

import k.i.w.i.m.assemble.activity.KiwiSystemChatActivity;
import k.i.w.i.m.chat.R;
import k.i.w.i.m.chat.SystemChatWidgetBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G3: a message of the service account (user 2) arrives as a socket "chat" packet is stored, and
 * its chat, opened as AppRouter.showFormPreview opens it, lists it with the input panel shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemChatTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheServiceMessage() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        User me = ChatLogin.signIn("13800000031");
        User service = new User();
        service.setId(2);
        service.setNickname("客服小助手");
        Chat chat = new Chat();
        chat.setId("sys-1");
        chat.setCreated_at(System.currentTimeMillis() / 1000);
        chat.setContent_type("text/normal");
        chat.setContent("{\"content\":\"欢迎来到这里\"}");
        chat.setSender(service);
        chat.setReceiver(me);
        WsMessageHandler.getInstance().handleMessages("chat", Collections.singletonList(new ChatMsgDM(chat)));

        Robolectric.buildActivity(calls.Host.class).setup(); // the screen the router opens it from
        router.openActivityWithUrl(KiwiSystemChatActivity.class, "2");
        Intent intent = ChatLogin.started(KiwiSystemChatActivity.class);
        KiwiSystemChatActivity activity = Robolectric.buildActivity(KiwiSystemChatActivity.class, intent).setup().get();
        SystemChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // (the local store outlives a test: the last message is the one of this test)
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && "sys-1".equals(widget.presenter.getMessage(list.getAdapter().getItemCount() - 1).getId()));
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("欢迎来到这里", widget.presenter.getMessage(last).getTextContent());
        assertEquals(R.layout.item_msg_text_left_kiwi, list.getAdapter().getItemViewType(last));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_input).getVisibility());
    }
}
