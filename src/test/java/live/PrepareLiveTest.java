package live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.bravatro.assemble.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.dialog.LivePrepareDialogKiwi;
import k.i.w.i.m.live.tab.LiveTabsFragmentKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;
import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/** K4: a host opens the pre-live page from the main page's live tab; after the countdown and the face check the room opens. */
@RunWith(RobolectricTestRunner.class)
public class PrepareLiveTest {

    @Test
    public void hostGoesLiveAfterTheCountdown() throws Exception {
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ApiFacade.getAppHost().openMain(false, MainActivity.TAB_LIVE, null, null);
        MainActivity main = ProfileApp.openNext(MainActivity.class);
        LiveTabsFragmentKiwi tab = (LiveTabsFragmentKiwi) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE);
        tab.getView().findViewById(R.id.start_live).performClick();
        LivePrepareDialogKiwi prepare = tab.prepareDialog;
        Waits.until(() -> prepare.isShowing() && prepare.presenter.room != null); // the prepare reply is in

        prepare.findViewById(R.id.ll_prepare_live).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Waits.until(() -> prepare.liveStarted);
        assertTrue(StandInServer.requests().contains("POST /live/rooms/create"));
        RtcVideoManager.getInstance().release();
    }
}
