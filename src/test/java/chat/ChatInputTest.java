package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseUrlRouterActivity;

import com.app.core.Waits;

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
 * G11: the chat input panel of the service chat: an empty input sends nothing, a typed text is
 * sent to the server, shown as the user's own message and the input is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void sendsTheTypedTextAndNotAnEmptyOne() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000032");
        Robolectric.buildActivity(calls.Host.class).setup(); // the screen the router opens it from
        router.openActivityWithUrl(KiwiSystemChatActivity.class, "2");
        Intent intent = ChatLogin.started(KiwiSystemChatActivity.class);
        KiwiSystemChatActivity activity = Robolectric.buildActivity(KiwiSystemChatActivity.class, intent).setup().get();
        SystemChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null);

        int before = list.getAdapter().getItemCount();
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(before, list.getAdapter().getItemCount());

        EditText input = activity.findViewById(R.id.et_content);
        input.setText("请问怎么提现");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> list.getAdapter().getItemCount() == before + 1 && StandInServer.requests().contains("POST /api/chats/create"));
        assertEquals("请问怎么提现", widget.presenter.getMessage(before).getTextContent());
        assertTrue(widget.presenter.getMessage(before).isSelfSend());
        assertEquals(R.layout.item_msg_text_right_kiwi, list.getAdapter().getItemViewType(before));
        assertEquals("", input.getText().toString());
    }
}
