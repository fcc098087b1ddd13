package k.i.w.i.m.fullscreenplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.ApiFacade;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.form.VideoForm;
import com.app.model.protocol.bean.Dynamic;

import k.i.w.i.m.ProfileApp;

import k.i.w.i.m.assemble.activity.KiwiFullScreenPlayActivity;
import k.i.w.i.m.assemble.activity.KiwiMineDynamicActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The router opens the full-screen player with a video form; a form without a URL closes it. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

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

    /** A published video shows in my dynamics as a video; its cover opens the player on that video. */
    @Test
    public void aVideoDynamicsCoverPlaysItInFullScreen() throws Exception {
        SignedIn.user();
        AtomicReference<String> key = new AtomicReference<>();
        ApiFacade.getGiftApi().uploadFile(ProfileApp.photo("v1"), "feed", (url, data) -> key.set(url));
        Waits.until(() -> key.get() != null);
        Dynamic video = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "", "", "", "", key.get(), 2, cb));
        String url = video.getFile_urls()[0];
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));

        ApiFacade.getAppHost().openMineDynamic();
        Intent mine = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiMineDynamicActivity page = Robolectric.buildActivity(KiwiMineDynamicActivity.class, mine).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = ProfileApp.row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.player_container).getVisibility());

        ProfileApp.click(row.findViewById(R.id.view_video_cover));
        Intent intent = ProfileApp.nextStarted();
        ActivityController<KiwiFullScreenPlayActivity> controller =
                Robolectric.buildActivity(KiwiFullScreenPlayActivity.class, intent).create();
        controller.get().setNeedStatistical(false);
        KiwiFullScreenPlayActivity player = controller.start().resume().visible().get();
        assertEquals(url, player.fullScreenPlayWidget.videoForm.url);
    }
}
