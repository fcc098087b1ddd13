package app.chat.push;


import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * The operator turns a device's debug log on over the message channel, then asks for its
 * report log, which the app uploads; turning it off again stops the logging.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OperatorLogTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
        MLog.debug = false;
    }

    @Test
    public void reportLogIsUploadedOnRequest() throws Exception {
        User me = SignedIn.user();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        StandInServer.push(me.getId(), "operation", List.of(Map.of("action", "start_log")));
        Waits.until(() -> MLog.debug);
        MLog.r("calls", "a line for the report");
        StandInServer.push(me.getId(), "operation", List.of(Map.of("action", "report_log")));
        Waits.until(() -> StandInServer.requests().contains("POST /api/users/report"));
        StandInServer.push(me.getId(), "operation", List.of(Map.of("action", "stop_log")));
        Waits.until(() -> !MLog.debug);
    }
}
