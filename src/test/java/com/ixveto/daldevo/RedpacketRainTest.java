package com.ixveto.daldevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import java.time.Duration;

import k.i.w.i.m.assemble.activity.KiwiRedpacketRainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A red-packet rain announced over the message channel opens its screen; when the rain is
 * over, its packet is opened and the result shows the diamonds it brought.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedpacketRainTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void rainEndsWithItsPacketOpened() throws Exception {
        Popups.start();
        User me = SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        StandInServer.redPacketRain(me.getId(), 66, 1);
        Waits.until(() -> shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext())
                .peekNextStartedActivity() != null);
        Popups.opened(KiwiRedpacketRainActivity.class);
        // the countdown and the rain run on the page's clock
        long end = System.currentTimeMillis() + 30_000;
        while (!(ShadowDialog.getLatestDialog() instanceof RedPacketResultDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        RedPacketResultDialog result = (RedPacketResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("66 钻石", result.amountText.getText().toString());
    }
}
