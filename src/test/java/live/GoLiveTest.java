package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The host's room opens as the router opens it after the pre-live check, and the host ends it. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void hostOpensAndEndsTheRoom() throws Exception {
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiStartLiveActivity page = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get();
        LiveWidgetKiwi widget = page.liveWidget;
        assertEquals(room.getId(), widget.room.getId());
        Waits.until(() -> StandInServer.requests().contains("GET /api/activities/airdrop"));

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Waits.until(() -> widget.closeRoomDialog != null && widget.closeRoomDialog.isShowing());
        widget.closeRoomDialog.findViewById(R.id.tv_confirm).performClick();
        Waits.until(page::isFinishing);
        assertTrue(StandInServer.requests().contains("POST /live/rooms/close"));
        RtcVideoManager.getInstance().release();
    }
}
