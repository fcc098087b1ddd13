package k.i.w.i.m.subinfo.audiotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.View;

import app.analytics.ApiFacade;
import app.audio2.AudioFacade;

import com.app.model.protocol.bean.User;

import java.nio.file.Files;
import java.nio.file.Paths;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The profile editor's voice row (opened from the main page) opens the voice tag page,
 * which shows one of the server's prompts; a take recorded past the page's minimum is sent with
 * 发送, uploaded and saved as the user's voice, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class AudioTagTest {

    @After
    public void stopServer() {
        AudioFacade.getInstance().stopRecording();
        StandInServer.stop();
    }

    @Test
    public void aRecordedVoiceIsSaved() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000121", "录音者");
        ProfileApp.allowCamera();
        // the profile editor's voice row (交友宣言) opens the page
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "编辑资料");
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

        View record = page.findViewById(R.id.iv_record);
        assertTrue(Screen.shows(record));
        ProfileApp.click(record);
        ProfileApp.until(() -> page.widget.voiceRecordView.recordedTime > 5000); // the server's minimum: 5 s
        ProfileApp.click(record);
        // Robolectric's recorder writes no file: the take a phone's recorder would have left
        Files.write(Paths.get(page.widget.voiceRecordView.getRecordingFilePath()), new byte[]{1, 2, 3});
        Tap.on(page.getWindow().getDecorView(), "发送");
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals(5, saved.getAudio_duration());
        assertFalse(TextUtils.isEmpty(saved.getAudio_url()));
    }
}
