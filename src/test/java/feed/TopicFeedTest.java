package feed;

import static org.junit.Assert.assertNull;

import android.view.View;

import app.api.UserApiClient;

import com.app.model.protocol.bean.Dynamic;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiDynamicDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiPritaDexDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A topic's page, opened from the feed tab by a post's topic, lists another user's dynamics
 * posted under it (without a delete button on them), not the others; a row opens its dynamic.
 * Text measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicFeedTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheTopicsDynamics() throws Exception {
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(3, "红烧肉", "", "", "", "", 0, cb));
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(4, "到海边了", "", "", "", "", 0, cb));
        SignedIn.user();

        // the feed tab's post under 美食分享: its topic opens the topic's page
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "动态");
        Screen.text(main, "红烧肉");
        Tap.on(main, "美食分享");
        KiwiPritaDexDetailsActivity activity = ProfileApp.openNext(KiwiPritaDexDetailsActivity.class);
        View screen = activity.getWindow().getDecorView();
        Screen.text(screen, "红烧肉");
        assertNull(Screen.find(screen, "到海边了"));
        assertNull("another user's post offers to delete it", Screen.find(screen, "删除"));

        Tap.on(screen, "红烧肉");
        KiwiDynamicDetailActivity detail = ProfileApp.openNext(KiwiDynamicDetailActivity.class);
        Screen.text(detail.getWindow().getDecorView(), "红烧肉");
    }
}
