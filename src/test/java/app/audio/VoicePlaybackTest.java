package app.audio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import calls.Toasts;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * A voice clip plays with its sound-wave animation; with the music volume at zero the player
 * first asks the user to turn it up.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackTest {
    @Test
    public void clipPlaysAndAsksForVolume() {
        Context context = ApplicationProvider.getApplicationContext();
        String clip = "http://127.0.0.1:1/files/chat/1.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

        ImageView wave = new ImageView(context);
        wave.setImageResource(com.app.base.R.mipmap.icon_sound_left_3);
        AudioPlayer player = new AudioPlayer();
        player.playWithOptions(context, clip, wave, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertTrue(Toasts.shown("请调大音量后播放"));
        assertTrue(player.isPlaying());
        player.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!player.isPlaying());
    }
}
