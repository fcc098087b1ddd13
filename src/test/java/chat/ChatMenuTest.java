package chat;

import static org.junit.Assert.assertEquals;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.form.UserForm;

import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiChatMenuActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** G4: the chat settings a chat opens list its rows, and blacklisting the partner goes to the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMenuTest {

    private ActivityController<KiwiChatActivity> chat;

    @After
    public void stop() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void blacklistsThePartner() throws Exception {
        ChatLogin.startApp();
        int partnerId = ChatLogin.named("13800000021", "小南");
        ChatLogin.signIn("13800000022");

        // the chat's settings button (top right) opens the page
        UserForm form = new UserForm();
        form.userid = partnerId;
        ApiFacade.getAppHost().openChat(form);
        chat = Robolectric.buildActivity(KiwiChatActivity.class, ChatLogin.started(KiwiChatActivity.class)).setup();
        ChatWidgetBear widget = chat.get().findViewById(R.id.widget);
        Waits.until(() -> widget.chatPresenter.getTargetUser() != null); // the chat's user loaded
        chat.get().findViewById(R.id.view_top_right).performClick();
        KiwiChatMenuActivity activity = Robolectric.buildActivity(KiwiChatMenuActivity.class,
                ChatLogin.started(KiwiChatMenuActivity.class)).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小南", title(list, 0, R.id.tv_nick_name));
        assertEquals("拉黑", title(list, 2, R.id.tv_title_name));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Waits.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return "移除黑名单".equals(title(list, 2, R.id.tv_title_name));
        });
        AtomicReference<UserListP> blocked = new AtomicReference<>();
        ApiFacade.getWishApi().refreshUserList(null, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP result) {
                blocked.set(result);
            }
        });
        Waits.until(() -> blocked.get() != null);
        assertEquals(partnerId, blocked.get().getUsers().get(0).getId());
    }

    private static String title(RecyclerView list, int position, int id) {
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return text.getText().toString();
    }
}
