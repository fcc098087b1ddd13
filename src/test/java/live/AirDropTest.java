package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;

import k.i.w.i.m.airdrop.AirDropDialog;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** K13: in a live room the air-drop button opens the levels; a level not yet reached says so. */
@RunWith(RobolectricTestRunner.class)
public class AirDropTest {

    @Test
    public void airDropLevelsShowWhatIsNotReached() throws Exception {
        SignedIn.user();
        RuntimeData.getInstance().getAppConfig().agoraId = "appid"; // the project carries no vendor id (BaseConst)
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        ApiFacade.getAppHost().showRoomCard(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiStartLiveActivity page = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get();
        LiveWidgetKiwi widget = page.liveWidget;
        Waits.until(() -> widget.airDropView.getActivities() != null);

        page.findViewById(R.id.air_drop_view).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AirDropDialog);
        Dialog levels = ShadowDialog.getLatestDialog();
        levels.findViewById(R.id.iv_level_02).performClick();
        Waits.until(() -> StandInServer.requests().contains("GET /api/activities/airdrop_reward_options"));
        assertEquals("Lv2(未引爆)", ((TextView) levels.findViewById(R.id.iv_level_02)).getText().toString());
        RtcVideoManager.getInstance().release();
    }
}
