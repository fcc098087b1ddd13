package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.app.base.R;
import com.app.core.Waits;
import com.app.dialog.AdDialog;

import k.i.w.i.m.assemble.activity.KiwiFeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** An ad the server placed on a page pops up when the page shows; a tap on it opens it and is reported. */
@RunWith(RobolectricTestRunner.class)
public class PageAdTest {

    /** The ad stays on the server it was placed on. */
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aPlacedAdPopsUpAndItsTapIsReported() throws Exception {
        SignedIn.server();
        StandInServer.ad("FeedBackActivity", "pop", "url://m/tasks", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        SignedIn.user();
        ApiFacade.getAppHost().toFeedback();
        ProfileApp.openNext(KiwiFeedBackActivity.class);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AdDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(StandInServer.requests().contains("GET /api/fishes/report"));

        ad.findViewById(R.id.fl_ad).performClick();
        assertFalse(ad.isShowing());
        Waits.until(() -> StandInServer.requests().contains("GET /api/fishes/report"));
    }
}
