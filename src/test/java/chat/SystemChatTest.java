package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseUrlRouterActivity;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;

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
import testsupport.Screen;

/**
 * A message of the service account (user 2) that comes over the socket is stored, and its chat,
 * which the router opens as the system chat, lists it on screen with the input panel shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemChatTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void listsTheServiceMessage() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        User me = ChatLogin.signIn("13800000031");
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front
        StandInServer.sendChat(2, me.getId(), "欢迎来到这里");
        Waits.until(() -> ChatListDM.findByUserId(2) != null && ChatListDM.findByUserId(2).getContent().contains("欢迎来到这里"));

        Robolectric.buildActivity(calls.Host.class).setup(); // the screen the router opens it from
        UserForm form = new UserForm();
        form.userid = 2;
        router.openChat(form);
        Intent intent = ChatLogin.started(KiwiSystemChatActivity.class);
        KiwiSystemChatActivity activity = Robolectric.buildActivity(KiwiSystemChatActivity.class, intent).setup().get();
        SystemChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // (the local store outlives a test: the last message is the one of this test)
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && "欢迎来到这里".equals(widget.presenter.getMessage(list.getAdapter().getItemCount() - 1).getTextContent()));
        Screen.text(activity.getWindow().getDecorView(), "欢迎来到这里");
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals(R.layout.item_msg_text_left_kiwi, list.getAdapter().getItemViewType(last));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_input).getVisibility());
    }
}
