package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.chat.quickreply.QuickReplyPresenter;
import app.chat.quickreply.QuickReplyView;

import com.app.core.Waits;
import com.bravatro.kiwi.dialog.RecordAudioReplyDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G5: a voice reply recorded in the record dialog is saved on the server and then listed among the
 * quick voice replies. The recorder is not run: the test calls the dialog's recorder callback with
 * a finished recording, as AudioRecorderManager does. KiwiQuickReplyActivity's widget is not in
 * the build yet (its adapter waits for CallDialogManager), so the list is its presenter.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickVoiceReplyTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aRecordedReplyIsSavedAndListed() throws Exception {
        ChatLogin.startApp();
        ChatLogin.signIn("13800000013");

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        RecordAudioReplyDialog dialog = new RecordAudioReplyDialog(settings);
        AtomicBoolean saved = new AtomicBoolean();
        dialog.setDismissCallback(() -> saved.set(true));
        dialog.show();
        File recording = File.createTempFile("quick_reply", ".aac");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        dialog.onRecordStop(recording.getPath(), 3200);
        Waits.until(saved::get);
        assertFalse(dialog.isShowing());

        List<String> notices = new CopyOnWriteArrayList<>();
        QuickReplyView page = (QuickReplyView) Proxy.newProxyInstance(QuickReplyView.class.getClassLoader(),
                new Class<?>[]{QuickReplyView.class}, (proxy, method, args) -> {
                    notices.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return null;
                });
        QuickReplyPresenter list = new QuickReplyPresenter(page);
        list.refresh();
        Waits.until(() -> notices.contains("setEmptyState[false]"));
        assertEquals(1, list.getReplies().size());
        assertTrue(list.getReplies().get(0).isAudio());
        assertEquals(3, list.getReplies().get(0).getDuration());
    }
}
