package chat;

import static org.junit.Assert.assertTrue;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.User;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * G7: the topic button of a private chat opened from the main page, on screen, opens the quick
 * panel, whose topics tab lists the server's topics; a tapped one closes the panel and is sent in
 * the chat, where it shows. Text measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickTopicTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        app.chat.push.WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void aTappedTopicIsSentInTheChat() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        ChatWidgetBear widget = chat.findViewById(k.i.w.i.m.assemble.R.id.widget);

        PrivateChatTest.tap(chat.findViewById(k.i.w.i.m.chat.R.id.svga_topic));
        ChatTopicGroupActivityDialog panel = shown(Robolectric.buildActivity(ChatTopicGroupActivityDialog.class,
                ChatLogin.started(ChatTopicGroupActivityDialog.class)));
        Tap.on(panel.getWindow().getDecorView(), "精选话题"); // it opens on the voice tab
        Tap.on(panel.getWindow().getDecorView(), "你平时喜欢做什么？");
        assertTrue(panel.isFinishing());
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/create"));
        Waits.until(() -> {
            for (ChatMsgDM m : new ArrayList<>(widget.chatPresenter.getMessageList())) {
                if ("你平时喜欢做什么？".equals(m.getTextContent())) return true;
            }
            return false;
        });
        PrivateChatTest.ownText(chat.getWindow().getDecorView(), "你平时喜欢做什么？");
    }

    private <T extends android.app.Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }
}
