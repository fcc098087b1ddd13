package familyvoice;

import android.widget.TextView;

import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** A visitor reads a family's page and joins it from there; the page shows the new member count. A member enters the open voice room from its row. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyDetailTest {

    @After
    public void stop() {
        app.chat.push.WsMessageHandler.getInstance().stopConnection();
        app.rtc.RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    @Test
    public void visitorJoinsFromTheFamilyPage() throws Exception {
        Screens.start();
        Screens.signIn("13800000081");
        String id = String.valueOf(Screens.createFamily("海棠家族").getId());
        Screens.signIn("13800000082");

        Screens.router.openFamilyDetail(id);
        KiwiFamilyDetailActivity activity = Screens.opened(KiwiFamilyDetailActivity.class);
        TextView members = activity.findViewById(R.id.tv_family_members);
        Screens.until(() -> "家族成员(1)".contentEquals(members.getText()));
        org.junit.Assert.assertEquals("海棠家族", ((TextView) activity.findViewById(R.id.tv_family_name)).getText().toString());
        activity.findViewById(R.id.tv_apply).performClick();
        Screens.until(() -> "加入成功".equals(Screens.toast()));
        Screens.until(() -> "家族成员(2)".contentEquals(members.getText()));
    }

    /** The page's voice room row follows the room's link into the room, whose seats show. */
    @Test
    public void memberEntersTheOpenRoomFromItsRow() throws Exception {
        com.app.model.protocol.bean.Family family = VoiceRoomSeatsTest.familyWithRoom("13800000083", "0");
        Screens.signIn("13800000084");
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> app.analytics.ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        app.rtc.RtcVideoManager.getInstance().release();

        Screens.router.openFamilyDetail(String.valueOf(family.getId()));
        KiwiFamilyDetailActivity activity = Screens.opened(KiwiFamilyDetailActivity.class);
        testsupport.Screen.text(activity.getWindow().getDecorView(), "夜聊");
        android.view.View row = activity.findViewById(R.id.rl_voice_room);
        org.junit.Assert.assertTrue(testsupport.Screen.shows(row));
        row.performClick();
        VoiceRoomSeatsTest.activity = VoiceRoomPagesTest.opened(k.i.w.i.m.assemble.activity.KiwiLantaRenActivity.class);
        VoiceRoomSeatsTest.seats();
    }
}
