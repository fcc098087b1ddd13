package familyvoice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.view.VideoTopTipView;
import com.module.voiceroom.LantaRenWidget;

import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;
import k.i.w.i.m.assemble.activity.KiwiLantaRenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A call to a user sitting in a voice room (entered from the main page: the chat tab's family row,
 * the family chat's 进入语音房) rings as a banner over the room; refused on the banner, the call ends for
 * the caller and the banner goes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallInviteBannerTest {
    @After
    public void stop() {
        // what the room does when it closes: later calls ring on the call screen again
        app.videocall.CallDialogManager.getInstance().setCallInterceptor(null);
        app.videocall.CallDialogManager.getInstance().setCallListener(null);
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    @Test
    public void aCallInTheRoomIsRefusedOnItsBanner() throws Exception {
        Screens.start();
        User caller = Screens.signIn(SignedIn.newMobile());
        Family family = VoiceRoomSeatsTest.familyWithRoom(SignedIn.newMobile(), "1");
        Screens.signIn(SignedIn.newMobile());
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb)); // joins
        User me = BaseRuntimeData.getInstance().getUser();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        RtcVideoManager.getInstance().release();
        // from the main page: the chat tab's family row, then the family chat's 进入语音房
        KiwiGalnoRioActivity chat = FamilyChatTest.fromChatTab(family);
        Tap.on(chat.getWindow().getDecorView(), "进入语音房");
        VoiceRoomSeatsTest.activity = Screens.opened(KiwiLantaRenActivity.class);
        VoiceRoomSeatsTest.seats();
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());

        OtherPhone phone = new OtherPhone(caller.getSid());
        String call = phone.post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio").getString("id");
        LantaRenWidget room = VoiceRoomSeatsTest.activity.widget;
        Screens.until(() -> room.topTipView != null && room.topTipView.isShowing());
        VideoTopTipView banner = room.topTipView;

        banner.findViewById(com.bravatro.kiwi.R.id.tv_cancel).performClick();
        Screens.until(() -> "reject".equals(action(phone, call)));
        // the banner slides out
        Screens.until(() -> !banner.isShowing());
    }

    private static String action(OtherPhone phone, String call) {
        try {
            return phone.post("/api/dialogs/detail", "id", call).getString("action");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
