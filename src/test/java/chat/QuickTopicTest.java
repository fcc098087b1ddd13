package chat;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.User;
import com.app.views.guideview.GuideView;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiQuickReplyActivity;
import k.i.w.i.m.assemble.auth.ChatActivityBearAuth;
import k.i.w.i.m.chat.ChatWidgetBear;

import java.time.Duration;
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

import familyvoice.FamilyVoiceOnScreenTest;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * The topic button of a private chat opened from the main page, on screen, opens the quick
 * panel, whose topics tab lists the server's topics; a tapped one closes the panel and is sent in
 * the chat, where it shows. The button's first-use guide, shown once to a woman (in a restricted
 * district's chat to anyone), covers the chat until a tap closes it, as the restricted chat's guide
 * to the quick-reply strip's add item does. Text measured as on a device (native graphics).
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
        User me = SignedIn.user();
        me.setSex(0); // a woman: the chat shows her the topic button's guide
        SignedIn.<User>await(cb -> ApiFacade.getWishApi().completeProfile(me, null, cb));
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        ChatWidgetBear widget = chat.findViewById(k.i.w.i.m.assemble.R.id.widget);

        pastTheGuide(chat, chat.findViewById(k.i.w.i.m.chat.R.id.svga_topic), "选个话题聊聊吧");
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

    /** In a restricted district (the server's client config) the chat list opens ChatActivityBearAuth: its topic and quick voice guides. */
    @Test
    public void theRestrictedChatsGuidesCloseByATap() throws Exception {
        User other = SignedIn.user();
        StandInServer.authBlockDistrict(true);
        try {
            SignedIn.user();
            WsMessageHandler.getInstance().connectIfLoggedIn();
            StandInServer.sendChat(other.getId(), BaseRuntimeData.getInstance().getUser().getId(), "在吗");
            Waits.until(() -> ChatListDM.findByUserId(other.getId()) != null);
            View main = MainPage.open().getWindow().getDecorView();
            Tap.on(main, "消息");
            Tap.on(main, "在吗");
            ChatActivityBearAuth chat = shown(Robolectric.buildActivity(ChatActivityBearAuth.class,
                    ChatLogin.started(ChatActivityBearAuth.class)));
            pastTheGuide(chat, chat.findViewById(k.i.w.i.m.chat.R.id.svga_topic), "选个话题聊聊吧");
            ChatLogin.started(ChatTopicGroupActivityDialog.class);

            // the quick-reply strip (shown to answer the partner) ends with its add item, whose guide
            // shows a moment later, at the chat's next layout (here the partner's next text)
            View add = Screen.text(chat.findViewById(com.braletia.chatinput.R.id.quick_replies_recyclerview), "语音");
            while (!(add.getParent() instanceof RecyclerView)) {
                add = (View) add.getParent();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            StandInServer.sendChat(other.getId(), BaseRuntimeData.getInstance().getUser().getId(), "还在吗");
            pastTheGuide(chat, add, "试试快捷语音");
            ChatLogin.started(KiwiQuickReplyActivity.class);
        } finally {
            // the next tests' client config is the unrestricted one again
            StandInServer.authBlockDistrict(false);
            SignedIn.user();
        }
    }

    /**
     * A first-use guide covers the chat around a control, its words readable in the window (the topic guide's
     * pointer on the control): a finger's tap closes it, the next one taps the control.
     */
    private static void pastTheGuide(Activity chat, View control, String words) throws InterruptedException {
        Waits.until(() -> guide(chat) != null && guide(chat).isShown());
        FamilyVoiceOnScreenTest.shownWhole(Screen.text(guide(chat), words));
        if (control.getId() == k.i.w.i.m.chat.R.id.svga_topic) {
            FamilyVoiceOnScreenTest.pointsAt(guide(chat), control);
        }
        FamilyVoiceOnScreenTest.touch(control);
        assertNull("the guide closes by a tap", guide(chat));
        assertTrue("the control shows", Screen.shows(control) && PrivateChatTest.drawn(control));
        FamilyVoiceOnScreenTest.touch(control);
    }

    private static View guide(Activity screen) {
        ViewGroup window = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof GuideView) return window.getChildAt(i);
        }
        return null;
    }

    private <T extends android.app.Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }
}
