package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.analytics.ApiFacade;
import app.navigation.AppRouter;
import appinfo.AppBuildInfo;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.lorlato.tcxl.app.KiwiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process starts as KiwiApplication: the runtime holds its config, router and server. */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @Test
    public void theApplicationStartsTheRuntime() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KiwiApplication);
        AppConfig config = RuntimeData.getInstance().getAppConfig();
        assertSame(RuntimeEnvironment.getApplication(), RuntimeData.getInstance().getContext());
        assertTrue(config.appFunctionRouter instanceof AppRouter);
        assertSame(config.appFunctionRouter, ApiFacade.getAppHost());
        assertEquals(LauncherActivity.class, config.startActivity);
        assertEquals(MainActivity.class, config.mainActivity);
        assertEquals(new String(Base64.decode(AppBuildInfo.serverUrls[0], Base64.NO_WRAP)) + "/api/users/login",
                RuntimeData.getInstance().getURL("/api/users/login"));
    }
}
