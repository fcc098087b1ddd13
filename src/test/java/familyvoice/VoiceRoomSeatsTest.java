package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.User;
import com.module.lantaren.newviews.LantaRenView1;

import k.i.w.i.m.assemble.activity.KiwiLantaRenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** J1: the family's voice room, opened by the router's intent, shows its seats; the host takes one and moves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomSeatsTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    static String nickname(LantaRenView1 hall, int number) {
        return ((TextView) hall.micsLayout.getChildAt(number - 1).findViewById(com.module.lantaren.R.id.tv_mic_nickname)).getText().toString();
    }

    static void tap(LantaRenView1 hall, int number) {
        hall.micsLayout.getChildAt(number - 1).findViewById(com.module.lantaren.R.id.rl_mic_root).performClick();
    }

    @Test
    public void theHostTakesASeatAndMoves() throws Exception {
        Screens.start();
        User me = Screens.signIn("13800000061");
        RuntimeData.getInstance().getAppConfig().agoraId = "standin"; // the build's Agora app id is blank
        Family family = Screens.createFamily("星河家族");
        Screens.call(cb -> ApiFacade.getVoiceApi().createLantaRen(String.valueOf(family.getId()), "夜聊", "0", "1",
                "full", "normal", FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        WsMessageHandler.getInstance().connectIfLoggedIn();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        RtcVideoManager.getInstance().release(); // an engine another test started without an app id

        Screens.router.openActivityWithForm(KiwiLantaRenActivity.class, family); // AppRouter.openLantaRen
        KiwiLantaRenActivity activity = Screens.opened(KiwiLantaRenActivity.class);
        LantaRenView1 hall = Screens.view(activity, com.module.lantaren.R.id.voice_room_view);
        Screens.until(() -> "3号麦位".equals(nickname(hall, 3)));

        tap(hall, 3);
        Screens.until(() -> me.getNickname().equals(nickname(hall, 3)));
        tap(hall, 5);
        Screens.until(() -> me.getNickname().equals(nickname(hall, 5)));
        assertEquals("3号麦位", nickname(hall, 3));
    }
}
