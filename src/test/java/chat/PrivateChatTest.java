package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.audio2.AudioRecorderManager;
import app.chat.push.WsMessageHandler;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.User;

import f.i.w.i.m.chat.ChatWidgetBearAuth;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.auth.ChatActivityBearAuth;
import k.i.w.i.m.chat.ChatWidgetBear;
import k.i.w.i.m.chat.R;
import k.i.w.i.m.sendvoice.RecordState;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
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

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

import voicerecord.RecordController;

/**
 * The private chat opened from the main page's chat tab lists a text sent through its input,
 * which the stand-in server got, at the right in a bubble it reads on, and a text the other user
 * sent that came in over the socket; the sent text is marked read once the other user read it, who
 * got it over the socket; a text the other user took back leaves the recall tip, without a sender's
 * avatar, among the rows on screen, as does one this user takes back through its menu. A voice held
 * after a tap on the voice button is sent, one let go in the record dialog's cancel area is not.
 * Text measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateChatTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        // the chat screens close before the application goes, so their input's keyboard layout
        // listener and the presenters' subscriptions don't outlive it
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void sendsAndReceivesTexts() throws Exception {
        User other = SignedIn.user();
        OtherPhone otherPhone = new OtherPhone(RuntimeData.getInstance().getSid());
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front

        KiwiChatActivity activity = fromMain(other.getId(), "在吗", screens);
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View screen = activity.getWindow().getDecorView();

        ((EditText) activity.findViewById(R.id.et_content)).setText("周末一起爬山吗");
        activity.findViewById(R.id.tv_send).performClick();
        // marked sent with the server's reply: stored there, it can be read (the stand-in logs a request before handling it)
        Waits.until(() -> new ArrayList<>(widget.chatPresenter.getMessageList()).stream()
                .anyMatch(m -> "周末一起爬山吗".equals(m.getTextContent()) && m.getStatus() == 1));
        // listed once: the server's copy of it isn't listed again
        assertEquals(1, new ArrayList<>(widget.chatPresenter.getMessageList()).stream()
                .filter(m -> "周末一起爬山吗".equals(m.getTextContent())).count());
        ownText(screen, "周末一起爬山吗");

        // the other user answers; the socket brings it to this chat
        StandInServer.sendChat(other.getId(), me.getId(), "好呀，几点出发");
        Waits.until(() -> shown(widget, "好呀，几点出发"));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        ChatMsgDM last = widget.chatPresenter.getMessage(widget.chatPresenter.getMessageList().size() - 1);
        assertEquals(other.getId(), last.getSender_id());

        // the other user reads the chat: the sent text is marked read
        StandInServer.readChat(other.getId(), me.getId());
        Waits.until(() -> widget.chatPresenter.getLastReadIndex() >= 0);
        ChatMsgDM read = widget.chatPresenter.getMessage(widget.chatPresenter.getLastReadIndex());
        assertEquals("周末一起爬山吗", read.getTextContent());
        Waits.until(() -> ChatMsgDM.findFirstById(read.getId()).getRead_status() == 3); // stored read

        // the other user takes a text back: the recall tip stands in its place, the chat's rows stay on screen
        String taken = otherPhone.post("/api/chats/create", "user_id", String.valueOf(me.getId()), "content", "发错了").getString("id");
        Waits.until(() -> shown(widget, "发错了"));
        otherPhone.post("/api/chats/recall", "id", taken);
        View tip = Screen.text(screen, "对方撤回了一条消息");
        while (tip.getParent() != list) {
            tip = (View) tip.getParent();
        }
        assertFalse(Screen.shows(tip.findViewById(R.id.iv_avatar))); // a tip, not a message with its sender
        Screen.text(screen, "好呀，几点出发");

        // this user takes a text back through its menu: the tip reads so (the other user's copy reads 对方撤回了一条消息)
        ((EditText) activity.findViewById(R.id.et_content)).setText("打错字了");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> new ArrayList<>(widget.chatPresenter.getMessageList()).stream()
                .anyMatch(m -> "打错字了".equals(m.getTextContent()) && m.getStatus() == 1));
        Screen.text(screen, "打错字了").performLongClick();
        Tap.on(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView(), "撤回");
        Screen.text(screen, "您撤回了一条消息");
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/recall"));
        assertNull(Screen.find(screen, "打错字了"));

        // the other user, signed in on a device of their own, gets the text over the socket: a
        // conversation with this user in their chat list
        WsMessageHandler.getInstance().stopConnection();
        SignedIn.signIn(other.getMobile());
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> ChatListDM.findByUserId(me.getId()) != null);
    }

    /** In a restricted district (the server's client config) the router opens ChatActivityBearAuth instead; it sends through its own presenter. */
    @Test
    public void authVariantSendsAText() throws Exception {
        User other = SignedIn.user();
        StandInServer.authBlockDistrict(true);
        try {
            SignedIn.user();
            UserForm form = new UserForm();
            form.userid = other.getId();
            ApiFacade.getAppHost().openChat(form);
            ChatActivityBearAuth activity = shown(Robolectric.buildActivity(ChatActivityBearAuth.class,
                    ChatLogin.started(ChatActivityBearAuth.class)).setup());
            ChatWidgetBearAuth widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
            Waits.until(() -> widget.presenter.getChatUser() != null); // the chat's user loaded

            ((EditText) activity.findViewById(f.i.w.i.m.auth.chat.R.id.et_content)).setText("你好，交个朋友");
            activity.findViewById(f.i.w.i.m.auth.chat.R.id.tv_send).performClick();
            // marked sent with the server's reply, so no send is left in flight for the next test
            Waits.until(() -> widget.presenter.getMessageList() != null && new ArrayList<>(widget.presenter.getMessageList()).stream()
                    .anyMatch(m -> "你好，交个朋友".equals(m.getTextContent()) && m.getStatus() == 1));
            testsupport.Screen.text(activity.getWindow().getDecorView(), "你好，交个朋友"); // the message list has room
        } finally {
            // the next tests' client config is the unrestricted one again
            StandInServer.authBlockDistrict(false);
            SignedIn.user();
        }
    }

    /**
     * The rules under the chat: a received message counts unread until its chat opens, which
     * reports it read; a send the partner refuses shows the server's reason, stays failed and keeps
     * its place after the partner's message when the chat opens again.
     */
    @Test
    public void unreadReceiptAndARefusedSend() throws Exception {
        User me = SignedIn.user();
        User other = SignedIn.user();
        SignedIn.<GeneralResultP>await(cb -> ApiFacade.getWishApi().blackUser(me.getId(), cb)); // the other user blocks me
        SignedIn.signIn(me.getMobile());
        ChatListDM.setCurrentChatUserId(0); // no chat open
        WsMessageHandler.getInstance().connectIfLoggedIn();
        int total = ChatListDM.getChatUnreadCount();
        StandInServer.sendChat(other.getId(), me.getId(), "在吗");
        Waits.until(() -> ChatListDM.findByUserId(other.getId()) != null);
        assertEquals(1, ChatListDM.findByUserId(other.getId()).getUnReadCount());
        assertEquals(total + 1, ChatListDM.getChatUnreadCount());

        KiwiChatActivity activity = open(other);
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/read_receipt"));
        assertEquals(0, ChatListDM.findByUserId(other.getId()).getUnReadCount());
        assertEquals(total, ChatListDM.getChatUnreadCount());

        Waits.until(() -> widget.chatPresenter.getTargetUser() != null);
        // the partner's profile is refused too (its reason shown), before the send: its reply comes first
        Waits.until(() -> "对方已将你拉黑".equals(SignedIn.toast()));
        ((EditText) activity.findViewById(R.id.et_content)).setText("我们聊聊");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> "对方已将你拉黑，消息无法送达".equals(SignedIn.toast()));
        List<ChatMsgDM> shown = widget.chatPresenter.getMessageList();
        assertEquals("我们聊聊", shown.get(shown.size() - 1).getTextContent());
        assertEquals(-1, shown.get(shown.size() - 1).getStatus());

        ChatWidgetBear again = open(other).findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> again.chatPresenter.getMessageList().size() >= 2);
        List<ChatMsgDM> reopened = again.chatPresenter.getMessageList();
        assertEquals("我们聊聊", reopened.get(reopened.size() - 1).getTextContent());
    }

    /**
     * In a chat from the main page, the voice button shows the record button; a voice held on it
     * for over a second is sent and listed as the user's voice message. The microphone is not run:
     * the test writes the recorder's file as it would.
     */
    @Test
    public void aHeldVoiceIsSent() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        KiwiChatActivity activity = fromMain(other.getId(), "在吗", screens);
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);

        tap(activity.findViewById(R.id.iv_voice));
        View hold = activity.findViewById(R.id.btn_voice);
        Waits.until(() -> Screen.shows(hold));
        recordOverASecond(hold);
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        hold.getLocationOnScreen(at); // let go on the button, below the record dialog's cancel area
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        Waits.until(() -> StandInServer.requests().contains("POST /api/chats/create"));
        // shown as sent (a message that arrives meanwhile may come after it)
        Waits.until(() -> widget.chatPresenter.getMessageList().stream().anyMatch(m -> m.isAudio() && m.getStatus() == 1));
    }

    /** A long press on the record button, held until the recorder counted 1.5 s; the test writes the recorder's file as it would. */
    static void recordOverASecond(View hold) throws Exception {
        hold.performLongClick();
        Field recording = AudioRecorderManager.class.getDeclaredField("filePath");
        recording.setAccessible(true);
        Files.write(Paths.get((String) recording.get(AudioRecorderManager.getInstance())), new byte[]{1, 2, 3});
        Field held = AudioRecorderManager.class.getDeclaredField("elapsedTime"); // the recorder's own count, 100 ms a tick
        held.setAccessible(true);
        Waits.until(() -> {
            try {
                return held.getLong(AudioRecorderManager.getInstance()) >= 1500;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A voice held for over a second, then dragged up into the record dialog's cancel area and let go there, is not sent. */
    @Test
    public void aVoiceLetGoInTheCancelAreaIsNotSent() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        KiwiChatActivity activity = fromMain(other.getId(), "在吗", screens);
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);

        tap(activity.findViewById(R.id.iv_voice));
        View hold = activity.findViewById(R.id.btn_voice);
        Waits.until(() -> Screen.shows(hold));
        int[] at = new int[2];
        hold.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        recordOverASecond(hold);
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + 10, 100, 0));
        assertEquals(RecordState.PRE_CANCEL, RecordController.Companion.getInstance().getStatus()); // the cancel hint shows
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widget.chatPresenter.getMessageList().stream().anyMatch(ChatMsgDM::isAudio));
    }

    /** With the emoticon panel open, a tap on the messages closes it (the system takes each touch back once dispatched). */
    @Test
    public void aTapOnTheMessagesClosesTheEmoticonPanel() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity activity = fromMain(other.getId(), "在吗", screens);
        tap(activity.findViewById(R.id.iv_emoticon));
        View panel = activity.findViewById(R.id.el_emoticon_panel);
        Waits.until(() -> Screen.shows(panel));
        int[] at = new int[2];
        activity.findViewById(R.id.recyclerview).getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + 10, at[1] + 10, 0);
            activity.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the panel's closing animation
        assertFalse(Screen.shows(panel));
    }

    /** The chat shows its newest 20 stored messages, oldest first; pulling down puts the older ones before them. */
    @Test
    public void historyComesInPagesOfTwenty() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        long start = System.currentTimeMillis() - 100_000;
        for (int i = 1; i <= 25; i++) {
            new ChatMsgDM(null, "h" + i, "", "{\"content\":\"第" + i + "条\"}", ChatMsgDM.ChatStatus.UNREAD,
                    ChatMsgDM.ChatType.TYPE_TEXT, start + i * 1000L, -other.getId(), other.getId(), 0, null).create();
        }
        ChatWidgetBear widget = open(other).findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.chatPresenter.getMessageList().size() == 20);
        assertEquals("第6条", widget.chatPresenter.getMessage(0).getTextContent());
        assertEquals("第25条", widget.chatPresenter.getMessage(19).getTextContent());

        widget.onRefresh(null);
        Waits.until(() -> widget.chatPresenter.getMessageList().size() == 25);
        for (int i = 0; i < 25; i++) {
            assertEquals("第" + (i + 1) + "条", widget.chatPresenter.getMessage(i).getTextContent());
        }
    }

    /**
     * From the main page, as a user gets there: the other user's text comes in over the socket, the
     * chat tab (消息) lists its conversation, and a tap on it opens the chat once its user is loaded.
     */
    static KiwiChatActivity fromMain(int otherId, String text, List<ActivityController<?>> screens) throws Exception {
        WsMessageHandler.getInstance().connectIfLoggedIn(); // as the app does when it comes to the front
        StandInServer.sendChat(otherId, com.app.model.BaseRuntimeData.getInstance().getUser().getId(), text);
        Waits.until(() -> ChatListDM.findByUserId(otherId) != null);
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "消息");
        Tap.on(main, text);
        ActivityController<KiwiChatActivity> chat = Robolectric.buildActivity(KiwiChatActivity.class,
                ChatLogin.started(KiwiChatActivity.class)).setup();
        screens.add(chat);
        ChatWidgetBear widget = chat.get().findViewById(k.i.w.i.m.assemble.R.id.widget);
        // the server's profile (the conversation's cached user comes first; the server's carries the quick panel's menu)
        Waits.until(() -> widget.chatPresenter.getTargetUser() != null && widget.chatPresenter.getTargetUser().getChat_assistant_menu() != null);
        assertEquals(otherId, widget.chatPresenter.getTargetUser().getId()); // the newest conversation, at the top
        return chat.get();
    }

    /** The user's own text on screen: its bubble at the right of the window, the text readable on it. */
    public static void ownText(View screen, String text) throws InterruptedException {
        TextView bubble = Screen.text(screen, text);
        Rect shown = new Rect();
        bubble.getGlobalVisibleRect(shown);
        assertTrue("own text at the right: " + shown, shown.centerX() > screen.getWidth() / 2);
        Bitmap art = ((BitmapDrawable) bubble.getBackground()).getBitmap();
        double ink = luminance(bubble.getCurrentTextColor());
        double back = luminance(art.getPixel(art.getWidth() / 2, art.getHeight() / 2));
        assertTrue("own text readable on its bubble", (Math.max(ink, back) + 0.05) / (Math.min(ink, back) + 0.05) >= 3);
    }

    /** A finger's tap on a control: it shows on screen and draws something there, not a blank area. */
    public static void tap(View control) throws InterruptedException {
        assertTrue(Screen.shows(control));
        assertTrue("the control draws nothing", drawn(control));
        Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20); // the app drops double taps
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the view, drawn as on screen, has a pixel that is not transparent. */
    public static boolean drawn(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (Color.alpha(shot.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A colour's relative luminance (WCAG). */
    private static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Opens the chat with the user by the router. */
    private KiwiChatActivity open(User other) {
        UserForm form = new UserForm();
        form.userid = other.getId();
        ApiFacade.getAppHost().openChat(form);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return shown(Robolectric.buildActivity(KiwiChatActivity.class, intent).setup());
    }

    private <T extends android.app.Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.get();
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
