package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.api.BaseUrlRouterActivity;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.User;
import com.braletia.chatinput.EmoticonLayout;
import com.braletia.chatinput.voice.AudioRecorder;
import com.braletia.chatinput.voice.VoiceImageView;

import chatinput.GridPagerAdapter;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiSystemChatActivity;
import k.i.w.i.m.chat.R;
import k.i.w.i.m.chat.SystemChatWidgetBear;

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
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The chat input panel of the service chat: an empty input sends nothing, a typed text is
 * sent to the server, shown as the user's own message and the input is cleared; a text sent again
 * too soon stays in the input, and so does a barrage sent again within two seconds; a blank line in it
 * goes while the text after it stays; a voice held past the longest record time stops there. The emoticon
 * panel shows the emoticons of assets/emoji/emoji.xml, a tapped one goes into the input, and sent
 * it shows as its image in the message; the sent text shows at the right; the input's buttons
 * show and the emoticon one is tapped on screen. In a 1:1 chat from
 * the main page, the input's buttons show and the emoticon one opens its panel. Text measured as on
 * a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stopServer() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    /** In a chat from the main page, the input's emoticon button opens its panel; its call button shows beside it. */
    @Test
    public void theEmoticonButtonOpensItsPanel() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        View call = chat.findViewById(R.id.iv_call);
        assertTrue(Screen.shows(call) && PrivateChatTest.drawn(call));
        PrivateChatTest.tap(chat.findViewById(R.id.iv_emoticon));
        Waits.until(() -> Screen.shows(chat.findViewById(R.id.el_emoticon_panel)));
    }

    /** A text sent again too soon after the last send stays in the input, not lost. */
    @Test
    public void aTooQuickSecondSendKeepsItsText() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        input.setText("在干嘛");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("在干嘛", input.getText().toString());
    }

    /** With the barrage switch on, the same text sent again within two seconds is held back. */
    @Test
    public void aBarrageSentTwiceIsHeldBack() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        chat.findViewById(R.id.sb_barrage_switch).performClick();
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        Thread.sleep(com.braletia.chatinput.ChatInput2.clickIntervalMs);
        input.setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("你好", input.getText().toString());
    }

    /** A voice held on the hold-to-talk button past the longest record time is finished there. */
    @Test
    public void aVoiceHeldPastTheLimitStopsRecording() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        VoiceImageView hold = new VoiceImageView(context);
        hold.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        hold.recorder = new AudioRecorder(context.getCacheDir().getPath());
        hold.recorder.setListener(hold);
        hold.permissionHelper = new chat.ChatView() {
            public void showVoiceDialog(int state) { }
            public void updateVoiceIcon(int state) { }
            public void hideVoiceDialog() { }
        };
        hold.touchEnabled = true;
        hold.setMaxRecordTime(1500);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        hold.startRecording(); // as its long press does
        Waits.until(() -> hold.isRecording);
        Waits.until(() -> !hold.isRecording && hold.recorder.mediaRecorder == null);
    }

    /** A pasted text with a blank line keeps all its words; only the blank line goes. */
    @Test
    public void aBlankLineInTheInputKeepsTheTextAfterIt() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        KiwiChatActivity chat = PrivateChatTest.fromMain(other.getId(), "在吗", screens);
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("第一段\n\n第二段");
        assertEquals("第一段\n第二段", input.getText().toString());
    }

    @Test
    public void sendsTheTypedTextAndNotAnEmptyOne() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000032");
        Robolectric.buildActivity(calls.Host.class).setup(); // the screen the router opens it from
        com.app.model.form.UserForm service = new com.app.model.form.UserForm();
        service.userid = 2;
        router.openChat(service); // the service account's chat is the system chat
        Intent intent = ChatLogin.started(KiwiSystemChatActivity.class);
        KiwiSystemChatActivity activity = Robolectric.buildActivity(KiwiSystemChatActivity.class, intent).setup().get();
        SystemChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null);
        Waits.until(() -> widget.presenter.getTargetUser() != null); // the chat sends nothing before its user is loaded

        // the presenter adds the stored messages on its own thread: look for the sent ones, don't count
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(-1, sent(widget, ""));

        EditText input = activity.findViewById(R.id.et_content);
        input.setText("请问怎么提现");
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> sent(widget, "请问怎么提现") >= 0 && StandInServer.requests().contains("POST /api/chats/create"));
        assertEquals(R.layout.item_msg_text_right_kiwi, list.getAdapter().getItemViewType(sent(widget, "请问怎么提现")));
        assertEquals("", input.getText().toString());
        PrivateChatTest.ownText(activity.getWindow().getDecorView(), "请问怎么提现"); // The own text on screen

        // the system chat's input buttons show; the emoticon one opens its panel
        for (int button : new int[]{R.id.iv_voice, R.id.iv_show_bottom, R.id.iv_gift}) {
            assertTrue(Screen.shows(activity.findViewById(button)) && PrivateChatTest.drawn(activity.findViewById(button)));
        }
        PrivateChatTest.tap(activity.findViewById(R.id.iv_emoticon));
        EmoticonLayout panel = activity.findViewById(R.id.el_emoticon_panel);
        Waits.until(() -> panel.getVisibility() == View.VISIBLE);
        GridView page = ((GridPagerAdapter) ((ViewPager) panel.findViewById(R.id.vp_emoticon)).getAdapter()).getPage(0);
        assertEquals("[微笑]", ((Emoticon) page.getAdapter().getItem(0)).getTag());
        assertEquals("[晕]", ((Emoticon) page.getAdapter().getItem(5)).getTag());
        ImageView first = page.getAdapter().getView(0, null, page).findViewById(R.id.image);
        assertEquals(48, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        page.performItemClick(null, 0, 0);
        assertEquals("[微笑]", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        Thread.sleep(com.braletia.chatinput.ChatInput2.clickIntervalMs); // the input takes one send per interval
        activity.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> sent(widget, "[微笑]") >= 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(sent(widget, "[微笑]"));
        list.layout(0, 0, 1080, 1920);
        android.widget.TextView bubble = list.findViewHolderForAdapterPosition(sent(widget, "[微笑]")).itemView.findViewById(R.id.tv_content);
        android.text.Spanned shown = (android.text.Spanned) bubble.getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    /** Position of the user's own message with this text, -1 if none. */
    private static int sent(SystemChatWidgetBear widget, String text) {
        java.util.List<com.app.model.dao.bean.ChatMsgDM> messages = widget.presenter.getMessageList();
        synchronized (messages) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).isSelfSend() && text.equals(messages.get(i).getTextContent())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
