package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * G7: the topic button of a private chat opens the quick panel, whose topics tab lists the
 * server's topics; a tapped one closes the panel and is sent in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickTopicTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void aTappedTopicIsSentInTheChat() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        UserForm form = new UserForm();
        form.userid = other.getId();
        ApiFacade.getAppHost().openChat(form);
        KiwiChatActivity chat = shown(Robolectric.buildActivity(KiwiChatActivity.class, ChatLogin.started(KiwiChatActivity.class)));
        ChatWidgetBear widget = chat.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.chatPresenter.getTargetUser() != null); // the chat's user loaded

        View topicButton = chat.findViewById(k.i.w.i.m.chat.R.id.svga_topic);
        assertEquals(View.VISIBLE, topicButton.getVisibility());
        topicButton.performClick();
        ChatTopicGroupActivityDialog panel = shown(Robolectric.buildActivity(ChatTopicGroupActivityDialog.class,
                ChatLogin.started(ChatTopicGroupActivityDialog.class)));
        RecyclerView list = panel.chatTopicFragment.recyclerView;
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("你平时喜欢做什么？", first.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isFinishing());
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/create"));
        Waits.until(() -> {
            for (ChatMsgDM m : new ArrayList<>(widget.chatPresenter.getMessageList())) {
                if ("你平时喜欢做什么？".equals(m.getTextContent())) return true;
            }
            return false;
        });
    }

    private <T extends android.app.Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }
}
