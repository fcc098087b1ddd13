package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.antifraud.AntiFraudHelper;
import app.detect.ReportListener;

import com.app.core.Waits;

import oaid.OaidHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/**
 * The device ids the app reports (no OAID on this host, the anti-fraud SDK's own id) and the
 * pairing discovery, which offers itself on this machine only and finds a second device there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    private final List<String> found = new CopyOnWriteArrayList<>();

    private final ReportListener reports = new ReportListener() {
        @Override
        public String getData(String report) {
            return report;
        }

        @Override
        public void report(String source) {
        }

        @Override
        public String fileDirectory() {
            return "";
        }

        @Override
        public void reportScan(String deviceName, String deviceId) {
            found.add(deviceName + "/" + deviceId);
        }
    };

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void idsAndALoopbackPeer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // no line of the app calls these two SDK set-ups, nor ServiceProbe.logEvent (the only maker
        // of a DiscoveryService): the test calls them itself
        OaidHelper.init(context);
        assertFalse(OaidHelper.isInitialized());
        AntiFraudHelper.getInstance().init("org", "app", "key");
        // a login hands the anti-fraud SDK's id to the server (UserApiClient.uploadShumeiToken)
        testsupport.SignedIn.signIn(testsupport.SignedIn.newMobile());
        Waits.until(() -> StandInServer.requests().contains("POST /api/devices/report"));

        DiscoveryService phone = new DiscoveryService(reports);
        phone.startDiscovery("phone", "d1");
        // the phone is on the air (its port bound, its offer timed) before the tablet starts
        Waits.until(() -> phone.broadcaster != null);
        DiscoveryService tablet = new DiscoveryService(reports);
        tablet.startDiscovery("tablet", "d2");
        try {
            // the first device on the air reports the one that came later
            Waits.until(() -> found.contains("tablet/d2"));
        } finally {
            for (DiscoveryService s : new DiscoveryService[] {phone, tablet}) {
                s.stopBroadcasting();
                s.responder.receiveSocket.close();
                s.responder.receiveSocket = null;
            }
        }
    }

    @Test
    public void startedAgainItListensOnItsPortOnce() throws Exception {
        DiscoveryService phone = new DiscoveryService(reports);
        phone.startDiscovery("phone", "d1");
        Waits.until(() -> phone.broadcaster != null);
        DiscoveryResponder first = phone.responder;
        phone.startDiscovery("phone", "d1");
        try {
            first.join(5000);
            assertFalse(first.isAlive());
            Waits.until(() -> phone.responder.bound);
            assertEquals(first.port, phone.responder.port);
        } finally {
            phone.stopBroadcasting();
            for (DiscoveryResponder r : new DiscoveryResponder[] {first, phone.responder}) {
                r.receiveSocket.close();
                r.receiveSocket = null;
            }
        }
    }
}
