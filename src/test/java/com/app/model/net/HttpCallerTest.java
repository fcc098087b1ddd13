package com.app.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

import testsupport.SignedIn;

/** A request through HTTPCaller to the stand-in server comes back as its protocol class. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpCallerTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void replyIsParsedIntoItsProtocolAndAnErrorReachesTheCallback() throws Exception {
        StandInServer.stop(); // a server of its own: no session an earlier test's device activated
        SignedIn.server();

        AtomicReference<ClientConfigP> config = new AtomicReference<>();
        HTTPCaller.Instance().get(ClientConfigP.class, "/api/client/config", new RequestDataCallback<ClientConfigP>() {
            @Override
            public void dataCallback(ClientConfigP result) {
                config.set(result);
            }
        });
        Waits.until(() -> config.get() != null);
        assertEquals(0, config.get().getError());
        assertTrue(config.get().isIs_support_live());

        // Without an activated device the server refuses the push token with an error reply.
        AtomicReference<BaseProtocol> refused = new AtomicReference<>();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("push_token", "t1"));
        HTTPCaller.Instance().post(BaseProtocol.class, "/api/users/push_token", params, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                refused.set(result);
            }
        });
        Waits.until(() -> refused.get() != null);
        assertFalse(refused.get().isErrorNone());
        assertEquals("未激活", refused.get().getError_reason());
    }
}
