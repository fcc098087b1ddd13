package app.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.rtc.RtcVideoManager;

import com.app.core.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The RTC engine thread joins a call's channel, mutes the microphone and leaves; the call
 * counts as using the camera while joined.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RtcEngineTest {
    @Test
    public void joinMuteLeave() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        AgoraStatusListener listener = new AgoraStatusListener() {
            @Override
            public void agoraStatus(int what, int uid, String data) {
                events.add(what + ":" + data);
            }

            @Override
            public void agoraStatus(int what, int uid, String data, Result result) {
            }
        };
        RtcVideoManager rtc = RtcVideoManager.getInstance();
        rtc.release(); // an engine an earlier test started without an app id is not reused
        rtc.startWithProfile("appid", 1, listener);
        rtc.setRole(1);
        ChannelConfig channel = new ChannelConfig();
        channel.channelName = "ch42";
        channel.uid = 7;
        rtc.joinChannel(channel);
        Waits.until(rtc::isJoined);
        rtc.setState(1);
        assertTrue(rtc.isInCall());
        assertTrue(rtc.isCameraUsed());
        Waits.until(() -> events.stream().anyMatch(e -> e.startsWith("2:")));

        rtc.muteLocalAudio(true);
        Waits.until(() -> events.contains("28:1"));

        rtc.leaveChannel();
        Waits.until(() -> !rtc.isJoined());
        assertFalse(rtc.isCameraUsed());
        assertEquals(0, rtc.getScene());
        rtc.release();
    }
}
