package push.core;


import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.rom.RomUtil;

import calls.SignedIn;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.LauncherActivity;
import com.dorderix.pusher.xiaomi.XiaomiMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import standin.server.StandInServer;

/**
 * On a Xiaomi phone the app starts the Xiaomi push channel with the keys of the client config;
 * the token MiPush registers comes back through the app's receiver and goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VendorPushTest {
    private Boolean agreed;

    @After
    public void stop() {
        RomUtil.cachedRomTag = null;
        PusherProvider.instance = null;
        if (agreed != null) {
            RuntimeData.getInstance().setShownPrivacyPolicyDialog(agreed);
        }
        StandInServer.stop();
    }

    @Test
    public void xiaomiTokenReachesTheServer() throws Exception {
        RomUtil.cachedRomTag = null;
        ShadowBuild.setManufacturer("Xiaomi");
        User me = SignedIn.start("13800000061", ApiFacade.getAppHost());
        // the launcher loads the client config and, on its way to the main page, starts the push
        agreed = RuntimeData.getInstance().hasShownPrivacyPolicyDialog();
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Waits.until(() -> PusherProvider.instance != null);
        push.miui.MiuiPushProvider xiaomi = (push.miui.MiuiPushProvider) PusherProvider.getPusher();
        Waits.until(() -> "2882303761500000001".equals(xiaomi.appId));

        // MiPush answers the registration through the app's receiver (again, until the channel,
        // starting on its own thread, listens)
        Waits.until(() -> {
            new XiaomiMessageReceiver().onReceiveRegisterResult(ApplicationProvider.getApplicationContext(),
                    new MiPushCommandMessage("register", Collections.singletonList("mi-token-1"), 0L, ""));
            return StandInServer.pushTokens(me.getId()).contains("xiaomi_mi-token-1");
        });
    }
}
