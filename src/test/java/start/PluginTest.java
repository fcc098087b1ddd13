package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.plugin.PluginManager;

import com.app.model.RuntimeData;
import com.app.plugin.PluginB;
import com.bravatro.assemble.activity.LauncherActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A6: the plugins the client config lists reach the plugin manager as the launcher applies the
 * config; the app configures none of its own, so none is downloaded at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    /** The launcher's log file and location client stay bound to this test's app; the plugin stays on its server. */
    @After
    public void release() {
        app.util.log.LogWriter.logDir = "";
        app.api.AppController.getInstance().locationManager = null;
        StandInServer.stop();
    }

    @Test
    public void theConfigsPluginsReachThePluginManager() throws Exception {
        SignedIn.user();
        String url = StandInServer.plugin(PluginB.TYPE_SO, "ijkplayer", "1.0.2", new byte[] {'P', 'K', 5, 6});
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        long end = System.currentTimeMillis() + 30_000;
        while (!launcher.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        PluginB player = PluginManager.getInstance().getIjkPlayer();
        assertEquals(url, player.url);
        assertEquals("1.0.2", player.version);
        assertFalse(player.isFinished());
        assertFalse(StandInServer.requests().contains("GET /files/plugin/ijkplayer_1.0.2.zip"));
    }
}
