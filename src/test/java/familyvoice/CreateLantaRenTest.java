package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiCreateLantaRenActivity;
import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;

/** The patriarch opens the family's voice room with a theme, from the family chat's create-room button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateLantaRenTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void voiceRoomIsCreated() throws Exception {
        KiwiGalnoRioActivity chat = FamilyChatTest.chat("13800000031");
        Family family = chat.widget.presenter.getFamilyInfo();
        KiwiCreateLantaRenActivity activity = createPage(chat);

        ((EditText) activity.findViewById(R.id.et_voice_room_theme)).setText("夜聊");
        activity.findViewById(R.id.tv_commit).performClick();
        // the confirm tells the terms of opening the room, as the server's prepare reply gave them
        Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开启「" + family.getName() + "」的语音房：主题2-15个字");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.until(activity::isFinishing);
        Family withRoom = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(family.getId()), cb));
        assertEquals(1, withRoom.getVoice_room_status());
    }

    /** The birthday tab picked, then the family mode (which hides that tab): the room opens in the normal mode. */
    @Test
    public void familyModeOpensANormalRoom() throws Exception {
        KiwiGalnoRioActivity chat = FamilyChatTest.chat("13800000036");
        Family family = chat.widget.presenter.getFamilyInfo();
        KiwiCreateLantaRenActivity activity = createPage(chat);

        activity.findViewById(R.id.tv_birthday).performClick();
        activity.findViewById(R.id.tv_model_family).performClick();
        ((EditText) activity.findViewById(R.id.et_voice_room_theme)).setText("夜聊");
        activity.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.until(activity::isFinishing);
        Family withRoom = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(family.getId()), cb));
        assertEquals("normal", Screens.<com.app.model.protocol.bean.LantaRenModeP>call(cb -> ApiFacade.getVoiceApi().fetchLantaRenModeList(withRoom.getVoice_room_id(), cb))
                .getRoom_modes().stream().filter(m -> m.isIs_selected()).findFirst().get().getMode());
    }

    /** The family chat's create-room button (shown to the patriarch) opens the create page. */
    private static KiwiCreateLantaRenActivity createPage(KiwiGalnoRioActivity chat) throws Exception {
        View create = chat.findViewById(R.id.iv_create_voice_room);
        Screens.until(() -> Screen.shows(create));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        create.performClick();
        return Screens.opened(KiwiCreateLantaRenActivity.class);
    }
}
