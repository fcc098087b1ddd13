package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * G5: the quick voice page the chat's panel opens ("open_dialog") opens its record dialog; a voice
 * reply recorded there is saved on the server and listed, and renamed through its row is listed
 * under the new name. A chat then shows it in its quick-reply strip; G7: the chat's quick panel has
 * its voice tab, which sends the reply. The recorder is not run: the test calls the dialog's
 * recorder callback with a finished recording, as AudioRecorderManager does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickVoiceReplyTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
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
        Robolectric.buildActivity(calls.Host.class).setup(); // the chat the router opens it from
        router.openQuickReplySetting("open_dialog");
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
        shownRow(list, 0).findViewById(R.id.tv_remark).performClick();
        assertTrue(widget.replyEditDialog.isShowing());
        ((EditText) widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.edit)).setText("早安问候");
        widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.tv_confirm).performClick();
        Waits.until(() -> !widget.replyEditDialog.isShowing() && "早安问候".equals(widget.presenter.getReplies().get(0).getRemark()));
        TextView remark = shownRow(list, 0).findViewById(R.id.tv_remark);
        assertEquals("早安问候", remark.getText().toString());

        // in a chat, the quick panel the topic button opens has the voice tab: its send sends the reply
        UserForm form = new UserForm();
        form.userid = partnerId;
        router.openChat(form);
        KiwiChatActivity chat = shown(KiwiChatActivity.class);
        ChatWidgetBear chatWidget = chat.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> chatWidget.chatPresenter.getTargetUser() != null); // the chat's user loaded
        // G5: the chat's quick-reply strip holds the reply
        Screen.text(chat.getWindow().getDecorView(), "早安问候");
        chat.findViewById(k.i.w.i.m.chat.R.id.svga_topic).performClick();
        ChatTopicGroupActivityDialog panel = shown(ChatTopicGroupActivityDialog.class);
        assertEquals(1, panel.viewPager.getCurrentItem()); // the voice tab, after the topics
        RecyclerView voices = panel.voiceReplyFragment.recyclerView;
        Waits.until(() -> voices.getAdapter() != null && voices.getAdapter().getItemCount() == 1);
        shownRow(voices, 0).findViewById(com.bravatro.kiwi.R.id.iv_send).performClick();
        assertTrue(panel.isFinishing());
        Waits.until(() -> {
            List<ChatMsgDM> sent = new ArrayList<>(chatWidget.chatPresenter.getMessageList());
            return !sent.isEmpty() && sent.get(sent.size() - 1).isAudio();
        });
        assertTrue(StandInServer.requests().contains("POST /api/chats/quick_reply"));
    }

    /** A list's row at a position, once its window lays it out on screen. */
    private static android.view.View shownRow(RecyclerView list, int position) throws InterruptedException {
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null
                && Screen.shows(list.findViewHolderForAdapterPosition(position).itemView));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
