package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.audio2.AudioFacade;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiAudioTagActivity;
import k.i.w.i.m.editinfo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The voice tag page's record button runs the app's recorder on the microphone; stopped
 * before the page's minimum, the take is thrown away with the page's own message.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class VoiceRecordTest {
    @After
    public void stop() {
        AudioFacade.getInstance().stopRecording();
        StandInServer.stop();
    }

    @Test
    public void aTakeUnderTheMinimumIsThrownAway() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn(testsupport.SignedIn.newMobile(), "录音");
        ProfileApp.allowCamera();
        ProfileApp.host();
        router.openAudioTag();
        KiwiAudioTagActivity page = ProfileApp.openNext(KiwiAudioTagActivity.class);

        ProfileApp.click(page, R.id.iv_record);
        ProfileApp.until(() -> AudioFacade.getInstance().isRecording());
        ProfileApp.click(page, R.id.iv_record);
        assertFalse(AudioFacade.getInstance().isRecording());
        assertEquals("录音时间太短，至少5秒", ProfileApp.latestToast());
    }
}
