package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseUrlRouterActivity;

import com.app.core.Waits;
import com.bravatro.kiwi.dialog.RecordAudioReplyDialog;

import k.i.w.i.m.assemble.activity.KiwiQuickReplyActivity;
import k.i.w.i.m.quickreply.QuickReplyWidgetBear;
import k.i.w.i.m.quickreply.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G5: the quick voice page the chat's panel opens ("open_dialog") opens its record dialog; a voice
 * reply recorded there is saved on the server and listed, and renamed through its row is listed
 * under the new name. The recorder is not run: the test calls the dialog's recorder callback with
 * a finished recording, as AudioRecorderManager does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickVoiceReplyTest {
    private ActivityController<KiwiQuickReplyActivity> screen;

    @After
    public void stop() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void aRecordedReplyIsListedAndRenamed() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000013");
        Robolectric.buildActivity(calls.Host.class).setup(); // the chat the router opens it from
        router.openQuickReplySetting("open_dialog");
        screen = Robolectric.buildActivity(KiwiQuickReplyActivity.class, ChatLogin.started(KiwiQuickReplyActivity.class)).setup();
        QuickReplyWidgetBear widget = screen.get().findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.recordDialog != null && widget.recordDialog.isShowing());

        RecordAudioReplyDialog dialog = widget.recordDialog;
        File recording = File.createTempFile("quick_reply", ".aac");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        dialog.onRecordStop(recording.getPath(), 3200);
        Waits.until(() -> !dialog.isShowing() && widget.adapter.getItemCount() == 1);
        assertTrue(widget.presenter.getReplies().get(0).isAudio());
        assertEquals(3, widget.presenter.getReplies().get(0).getDuration());

        RecyclerView list = widget.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remark).performClick();
        assertTrue(widget.replyEditDialog.isShowing());
        ((EditText) widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.edit)).setText("早安问候");
        widget.replyEditDialog.findViewById(com.bravatro.kiwi.R.id.tv_confirm).performClick();
        Waits.until(() -> !widget.replyEditDialog.isShowing() && "早安问候".equals(widget.presenter.getReplies().get(0).getRemark()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView remark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remark);
        assertEquals("早安问候", remark.getText().toString());
    }
}
