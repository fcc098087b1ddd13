package familyvoice;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiCreateLantaRenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** J2: the patriarch opens the family's voice room with a theme, confirming the terms the server gave. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateLantaRenTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void voiceRoomIsCreated() throws Exception {
        Screens.start();
        Screens.signIn("13800000031");
        Family family = Screens.createFamily("山海家族");
        Screens.router.createLantaRen(String.valueOf(family.getId()));
        KiwiCreateLantaRenActivity activity = Screens.opened(KiwiCreateLantaRenActivity.class);

        ((EditText) activity.findViewById(R.id.et_voice_room_theme)).setText("夜聊");
        activity.findViewById(R.id.tv_commit).performClick();
        // the confirm tells the terms of opening the room, as the server's prepare reply gave them
        testsupport.Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开启「山海家族」的语音房：主题2-15个字");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.until(activity::isFinishing);
        Family withRoom = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(family.getId()), cb));
        assertEquals(1, withRoom.getVoice_room_status());
    }
}
