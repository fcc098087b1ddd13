package live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;

import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.dialog.LivePrepareDialogKiwi;
import k.i.w.i.m.live.tab.LiveTabsFragmentKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;
import k.i.w.i.m.ProfileApp;

/**
 * A host taps 开播 on the main page's live tab; after the pre-live page's countdown and the face
 * check the host's room opens. Text is measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepareLiveTest {

    @Test
    public void hostGoesLiveAfterTheCountdown() throws Exception {
        User me = SignedIn.user();
        KiwiStartLiveActivity room = goLive();
        assertTrue(StandInServer.requests().contains("POST /live/rooms/create"));
        Screen.text(room.getWindow().getDecorView(), me.getNickname());
        RtcVideoManager.getInstance().release();
    }

    /**
     * The signed-in user goes live as on the phone: the main page's 直播 tab, its 开播, the pre-live
     * page's 开始直播 and its countdown; returns the host's room the router opened.
     */
    public static KiwiStartLiveActivity goLive() throws Exception {
        RtcVideoManager.getInstance().release();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = MainPage.open();
        View screen = main.getWindow().getDecorView();
        Tap.on(screen, "直播");
        // the whole of 开播 shows (a finger can't tap a sliver of it by the status bar's padding)
        View start = main.findViewById(R.id.start_live);
        Rect seen = new Rect();
        Waits.until(() -> Screen.shows(start) && start.getGlobalVisibleRect(seen) && seen.height() == start.getHeight());
        Tap.on(screen, "开播");
        LiveTabsFragmentKiwi tab = (LiveTabsFragmentKiwi) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE);
        LivePrepareDialogKiwi prepare = tab.prepareDialog;
        Waits.until(() -> prepare.isShowing() && prepare.presenter.room != null); // the prepare reply is in

        Tap.on(prepare.getWindow().getDecorView(), "开始直播");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Waits.until(() -> prepare.liveStarted);
        return ProfileApp.openNext(KiwiStartLiveActivity.class);
    }
}
