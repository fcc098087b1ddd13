package k.i.w.i.m.subinfo.audiotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.View;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiAudioTagActivity;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.editinfo.EditInfoTest;
import k.i.w.i.m.editinfo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/**
 * D8: the profile editor's voice row opens the voice tag page, which shows one of the server's
 * prompts; a finished recording is uploaded and saved as the user's voice, and the page closes.
 * The recorder is not run: the test hands the page's record listener a finished recording, as the
 * record view does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class AudioTagTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aRecordedVoiceIsSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000121", "录音者");
        ProfileApp.host();
        // the profile editor's voice row (交友宣言) opens the page
        router.openEditInfo();
        KiwiEditInfoActivity editor = ProfileApp.openNext(KiwiEditInfoActivity.class);
        View voice = EditInfoTest.row(editor, "交友宣言");
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the editor itself, opened for its result, is not what the row opens
        }
        ProfileApp.click(voice);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the voice row opened nothing", asked);
        KiwiAudioTagActivity page = ProfileApp.open(KiwiAudioTagActivity.class, asked.intent);
        ProfileApp.until(() -> !TextUtils.isEmpty(ProfileApp.text(page, R.id.tv_content)));
        assertTrue(Arrays.asList("温柔", "御姐", "少年", "大叔", "萝莉").contains(ProfileApp.text(page, R.id.tv_content)));

        File recording = File.createTempFile("voice_tag", ".aac");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        page.widget.voiceListener.playWithDuration(recording.getPath(), 6500);
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals(6, saved.getAudio_duration());
        assertFalse(TextUtils.isEmpty(saved.getAudio_url()));
    }
}
