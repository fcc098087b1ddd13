package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.upgrade_remind.LiveUpgradeRemindDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * Gifts that raise the host's live level bring up the level-up notice, its words and the level
 * on screen, in the host's room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLevelUpTest {

    @Test
    public void giftsRaiseTheLevelAndTheHostIsTold() throws Exception {
        User viewer = SignedIn.user();
        String viewerSid = RuntimeData.getInstance().getSid();
        StandInServer.setDiamonds(viewer.getId(), 10000);
        User host = SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup();

        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        OtherPhone phone = new OtherPhone(viewerSid);
        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(host.getId()), "gift_id", "3", "num", "20");
        // the app's router also tells the host of the charm level the gifts raised: any dialog may be the latest
        Waits.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LiveUpgradeRemindDialog));
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LiveUpgradeRemindDialog).findFirst().get();
        Screen.text(notice.getWindow().getDecorView(), "恭喜你的直播等级提升了");
        // the level reached: 20 x 52 diamonds, level 1
        TextView level = ((LiveUpgradeRemindDialog) notice).levelText;
        Waits.until(() -> Screen.shows(level));
        assertEquals("1", level.getText().toString());
        RtcVideoManager.getInstance().release();
        WsMessageHandler.getInstance().stopConnection();
    }
}
