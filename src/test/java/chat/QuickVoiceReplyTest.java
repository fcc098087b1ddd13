package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseUrlRouterActivity;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.bravatro.kiwi.dialog.RecordAudioReplyDialog;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiQuickReplyActivity;
import k.i.w.i.m.chat.ChatWidgetBear;
import k.i.w.i.m.quickreply.QuickReplyWidgetBear;
import k.i.w.i.m.quickreply.R;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The add item of the quick-reply strip of a chat from the main page opens the quick voice page
 * with its record dialog ("open_dialog"); a voice reply recorded there is saved on the server and
 * listed, and renamed through its row's label (its hint while it has no remark) is listed under the
 * new name; another one recorded from the page's button is deleted through its row's delete button;
 * a chat's strip then holds the first. A chat's quick panel has its voice tab, which sends the
 * reply. The recorder is not run: the test calls the dialog's recorder callback with a finished
 * recording, as AudioRecorderManager does. Text measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickVoiceReplyTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        app.chat.push.WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    private <T extends android.app.Activity> T shown(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, ChatLogin.started(type)).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void aRecordedReplyIsListedAndRenamed() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        int partnerId = ChatLogin.named("13800000014", "小西");
        ChatLogin.signIn("13800000013");
        KiwiChatActivity chat = PrivateChatTest.fromMain(partnerId, "在吗", screens);

        // the chat input's quick-reply strip (shown to answer 小西) ends with its add item: it opens
        // the quick voice page with its record dialog
        View add = Screen.text(chat.findViewById(com.braletia.chatinput.R.id.quick_replies_recyclerview), "语音");
        while (!(add.getParent() instanceof RecyclerView)) {
            add = (View) add.getParent();
        }
        add.performClick();
        QuickReplyWidgetBear widget = shown(KiwiQuickReplyActivity.class).findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.recordDialog != null && widget.recordDialog.isShowing());

        RecordAudioReplyDialog dialog = widget.recordDialog;
        File recording = File.createTempFile("quick_reply", ".aac");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        dialog.onRecordStop(recording.getPath(), 3200);
        Waits.until(() -> !dialog.isShowing() && widget.adapter.getItemCount() == 1);
        assertTrue(widget.presenter.getReplies().get(0).isAudio());
        assertEquals(3, widget.presenter.getReplies().get(0).getDuration());

        RecyclerView list = widget.recyclerView;
        Waits.until(() -> list.getChildCount() == 1 && Screen.shows(list.getChildAt(0)));
        PrivateChatTest.tap(list.getChildAt(0).findViewById(R.id.tv_remark)); // no remark yet: the label's hint
        assertTrue(widget.replyEditDialog.isShowing());
        ((EditText) widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.edit)).setText("早安问候");
        widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.tv_confirm).performClick();
        Waits.until(() -> !widget.replyEditDialog.isShowing() && "早安问候".equals(widget.presenter.getReplies().get(0).getRemark()));
        assertEquals(R.id.tv_remark, Screen.text(list, "早安问候").getId());

        // a second reply, recorded from the page's button, is deleted from its row once confirmed
        Tap.on(widget.getActivity().getWindow().getDecorView(), "录制快捷语音");
        Waits.until(dialog::isShowing);
        dialog.onRecordStop(recording.getPath(), 2100);
        Waits.until(() -> !dialog.isShowing() && list.getChildCount() == 2 && Screen.shows(list.getChildAt(1)));
        View second = list.getChildAt(0);
        if (((TextView) second.findViewById(R.id.tv_remark)).getText().length() > 0) {
            second = list.getChildAt(1);
        }
        PrivateChatTest.tap(second.findViewById(R.id.iv_delete));
        View confirm = ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.tv_confirm); // 确定, under 确定删除这条语音吗？
        assertEquals("确定", Screen.find(confirm, "确定").getText().toString());
        confirm.performClick();
        Waits.until(() -> widget.presenter.getReplies().size() == 1 && list.getChildCount() == 1);
        Screen.text(list, "早安问候");

        // in a chat, the quick panel the topic button opens has the voice tab: its send sends the reply
        UserForm form = new UserForm();
        form.userid = partnerId;
        router.openChat(form);
        KiwiChatActivity again = shown(KiwiChatActivity.class);
        ChatWidgetBear chatWidget = again.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> chatWidget.chatPresenter.getTargetUser() != null); // the chat's user loaded
        // the chat input's quick-reply strip now holds the reply, which it sends as mine
        Screen.text(again.findViewById(com.braletia.chatinput.R.id.quick_replies_recyclerview), "早安问候");
        again.findViewById(k.i.w.i.m.chat.R.id.svga_topic).performClick();
        ChatTopicGroupActivityDialog panel = shown(ChatTopicGroupActivityDialog.class);
        assertEquals(1, panel.viewPager.getCurrentItem()); // the voice tab, after the topics
        RecyclerView voices = panel.voiceReplyFragment.recyclerView;
        Waits.until(() -> voices.getChildCount() == 1 && Screen.shows(voices.getChildAt(0)));
        voices.getChildAt(0).findViewById(com.bravatro.kiwi.R.id.iv_send).performClick();
        assertTrue(panel.isFinishing());
        Waits.until(() -> {
            List<ChatMsgDM> sent = new ArrayList<>(chatWidget.chatPresenter.getMessageList());
            return !sent.isEmpty() && sent.get(sent.size() - 1).isAudio();
        });
        assertTrue(StandInServer.requests().contains("POST /api/chats/quick_reply"));
    }
}
