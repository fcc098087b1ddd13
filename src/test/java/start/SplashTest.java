package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.plugin.PluginManager;

import com.app.model.RuntimeData;
import com.app.plugin.PluginB;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * With a session the launcher loads the client config and goes straight on to the main page.
 * The plugins the config lists reach the plugin manager as the launcher applies it; the app
 * configures none of its own, so none is downloaded at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The launcher's log file and location client stay bound to this test's app; the plugin stays on its server. */
    @After
    public void release() {
        app.util.log.LogWriter.logDir = "";
        app.api.AppController.getInstance().locationManager = null;
        StandInServer.stop();
    }

    @Test
    public void aSignedInUserGoesToTheMainPage() throws Exception {
        SignedIn.user();
        String url = StandInServer.plugin(PluginB.TYPE_SO, "ijkplayer", "1.0.2", new byte[] {'P', 'K', 5, 6});
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        long end = System.currentTimeMillis() + 30_000;
        while (!launcher.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the splash stays at least 1.2 s
            Thread.sleep(10);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        PluginB player = PluginManager.getInstance().getIjkPlayer();
        assertEquals(url, player.url);
        assertEquals("1.0.2", player.version);
        assertFalse(player.isFinished());
        assertFalse(StandInServer.requests().contains("GET /files/plugin/ijkplayer_1.0.2.zip"));
    }
}
