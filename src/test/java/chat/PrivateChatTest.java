package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;

import f.i.w.i.m.chat.ChatWidgetBearAuth;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.auth.ChatActivityBearAuth;
import k.i.w.i.m.chat.ChatWidgetBear;
import k.i.w.i.m.chat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * G2: the private chat the router opens lists a text sent through its input, which the stand-in
 * server got, and a text the other user sent that came in over the socket.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateChatTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void sendsAndReceivesTexts() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front

        UserForm form = new UserForm();
        form.userid = other.getId();
        ApiFacade.getAppHost().openActivityWithForm(KiwiChatActivity.class, form); // AppRouter.openChat
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiChatActivity activity = Robolectric.buildActivity(KiwiChatActivity.class, intent).setup().get();
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        ((EditText) activity.findViewById(R.id.et_content)).setText("周末一起爬山吗");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> shown(widget, "周末一起爬山吗"));
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/create"));

        // the other user answers; the socket brings it to this chat
        StandInServer.sendChat(other.getId(), me.getId(), "好呀，几点出发");
        Waits.until(() -> shown(widget, "好呀，几点出发"));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        ChatMsgDM last = widget.chatPresenter.getMessage(widget.chatPresenter.getMessageList().size() - 1);
        assertEquals(other.getId(), last.getSender_id());
    }

    /** The restricted-district variant the router opens instead (ChatActivityBearAuth) sends through its own presenter. */
    @Test
    public void authVariantSendsAText() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        UserForm form = new UserForm();
        form.userid = other.getId();
        ApiFacade.getAppHost().openActivityWithForm(ChatActivityBearAuth.class, form);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ChatActivityBearAuth activity = Robolectric.buildActivity(ChatActivityBearAuth.class, intent).setup().get();
        ChatWidgetBearAuth widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);

        ((EditText) activity.findViewById(f.i.w.i.m.auth.chat.R.id.et_content)).setText("你好，交个朋友");
        activity.findViewById(f.i.w.i.m.auth.chat.R.id.tv_send).performClick();
        Waits.until(() -> shown(widget.presenter.getMessageList(), "你好，交个朋友"));
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/create"));
    }

    private static boolean shown(ChatWidgetBear widget, String text) {
        return shown(widget.chatPresenter.getMessageList(), text);
    }

    private static boolean shown(java.util.List<ChatMsgDM> messages, String text) {
        if (messages == null) return false;
        for (ChatMsgDM m : new java.util.ArrayList<>(messages)) {
            if (text.equals(m.getTextContent())) return true;
        }
        return false;
    }
}
