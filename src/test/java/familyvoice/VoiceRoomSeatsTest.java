package familyvoice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;
import app.view.contract.BaseView;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.LantaRen;
import com.module.lantaren.newviews.LantaRenView1;

import lantaren.LantaRenPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import standin.server.StandInServer;

/** J1's seat rules: the room's seat messages, through the presenter, move a user on the hall's seats. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomSeatsTest {

    @After
    public void stop() {
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    static LantaRen seat(String action, int userId, int number) {
        LantaRen message = new LantaRen();
        message.setAction(action);
        message.setUser_id(userId);
        message.setNumber(number);
        message.setNickname("小雨");
        return message;
    }

    static String nickname(LantaRenView1 hall, int number) {
        return ((TextView) hall.micsLayout.getChildAt(number - 1).findViewById(com.module.lantaren.R.id.tv_mic_nickname)).getText().toString();
    }

    @Test
    public void aUserMovingSeatsLeavesTheOldSeatEmpty() throws Exception {
        Screens.start();
        Screens.signIn("13800000061");
        RuntimeData.getInstance().getAppConfig().agoraId = "standin"; // the build's Agora app id is blank
        Family family = Screens.createFamily("星河家族");
        FamilyLantaRenP created = Screens.call(cb -> ApiFacade.getVoiceApi().createLantaRen(String.valueOf(family.getId()), "夜聊", "0", "1",
                "full", "normal", FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        FamilyLantaRenP room = Screens.call(cb -> ApiFacade.getVoiceApi().fetchLantaRenByType(family.getId(), "", String.valueOf(created.getId()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LantaRenView1 hall = new LantaRenView1(host);
        host.setContentView(hall);
        // the family room's presenter stands on this one; here it is only its seat part
        LantaRenPresenter presenter = new LantaRenPresenter() {
            @Override
            public BaseView getIView() {
                return hall;
            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        presenter.setHallView(hall);
        RtcVideoManager.getInstance().release(); // an engine another test started without an app id
        hall.enterRoom(presenter, room);
        Screens.until(() -> "3号麦位".equals(nickname(hall, 3)));

        presenter.onMessage("full_voice_room_v1", Collections.singletonList(seat("upper_mic", 77, 3)));
        Screens.until(() -> "小雨".equals(nickname(hall, 3)));
        assertEquals(77, room.getMics().get(2).getUser_id());

        presenter.onMessage("full_voice_room_v1", Collections.singletonList(seat("upper_mic", 77, 5)));
        Screens.until(() -> "小雨".equals(nickname(hall, 5)));
        assertEquals("3号麦位", nickname(hall, 3));
    }
}
