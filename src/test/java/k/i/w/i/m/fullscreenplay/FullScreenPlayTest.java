package k.i.w.i.m.fullscreenplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.ApiFacade;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;


import com.app.model.form.VideoForm;

import k.i.w.i.m.assemble.activity.KiwiFullScreenPlayActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** F9: the router opens the full-screen player with a video form; a form without a URL closes it. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayTest {

    private KiwiFullScreenPlayActivity open(VideoForm form) {
        ApiFacade.getAppHost().openVideo(form);
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<KiwiFullScreenPlayActivity> controller =
                Robolectric.buildActivity(KiwiFullScreenPlayActivity.class, intent).create();
        // Umeng's statistics (common 9.4.4) fail the JVM's bytecode verifier
        controller.get().setNeedStatistical(false);
        return controller.start().resume().visible().get();
    }

    @Test
    public void playsTheFormsVideoInItsContainer() {
        // the host's media player knows this one video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/v/1.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        KiwiFullScreenPlayActivity activity = open(new VideoForm("http://127.0.0.1:1/v/1.mp4", ""));
        KiwiFullScreenPlayWidget widget = activity.fullScreenPlayWidget;

        assertFalse(activity.isFinishing());
        ViewGroup container = widget.findViewById(R.id.player_container);
        assertSame(widget.player, container.getChildAt(0));
        assertTrue(widget.player.canCache);
    }

    @Test
    public void aFormWithoutUrlClosesTheScreen() {
        assertTrue(open(new VideoForm("", "")).isFinishing());
    }
}
