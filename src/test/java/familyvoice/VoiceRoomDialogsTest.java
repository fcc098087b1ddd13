package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.garratia.InputNoticeDialog;
import app.garratia.NoticeDialog;
import app.lantaren.LantaRenDetailBean;
import app.rtc.RtcVideoManager;

import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.LantaRen;
import com.app.model.protocol.bean.LocalMusic;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.util.MusicManageUtil;
import com.module.lantaren.dialog.setting.LantaRenDetailSettingDialog;
import com.module.lantaren.dialog.setting.setbackground.LantaRenSetBackGroundActivityDialog;

import io.agora.rtc.Constants;

import k.i.w.i.m.selrilia.dialog.MusicManageDialog;

import lantaren.apply.ApplyUserDialog;
import lantaren.emoticon.EmoticonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.server.StandInServer;

/** J6-J11: the voice room's sheets and dialogs, opened as the room opens them, change the room through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomDialogsTest {
    Family family;
    FamilyLantaRenP room;
    Activity host;

    @Before
    public void patriarchOpensARoom() throws Exception {
        Screens.start();
        Screens.signIn("13800000051");
        family = Screens.createFamily("月光家族");
        room = Screens.call(cb -> ApiFacade.getVoiceApi().createLantaRen(String.valueOf(family.getId()), "夜聊", "0", "1", "full", "normal",
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    FamilyLantaRenP entered() throws InterruptedException {
        return Screens.call(cb -> ApiFacade.getVoiceApi().fetchLantaRenByType(family.getId(), "", String.valueOf(room.getId()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
    }

    @Test
    public void backgroundIsChosen() throws Exception {
        Screens.router.openActivityWithForm(LantaRenSetBackGroundActivityDialog.class, room);
        LantaRenSetBackGroundActivityDialog dialog = Screens.opened(LantaRenSetBackGroundActivityDialog.class);
        RecyclerView list = Screens.view(dialog, com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        Screens.layout(list);
        list.getChildAt(0).performClick();
        dialog.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(dialog::isFinishing);
        assertTrue(entered().getBg_url().startsWith("decorate"));
    }

    @Test
    public void settingsSheetOffersTheManagersEntries() throws Exception {
        User me = Screens.call(cb -> ApiFacade.getVoiceApi().fetchVoiceUserDetail(room.getId(),
                Integer.parseInt(RuntimeData.getInstance().getUserId()), cb));
        me.setFamily(family);
        List<LantaRenDetailBean> clicked = new ArrayList<>();
        LantaRenDetailSettingDialog sheet = new LantaRenDetailSettingDialog(host);
        sheet.setOnItemClick(bean -> {
            clicked.add(bean);
            return Unit.INSTANCE;
        });
        sheet.updateUser(me);
        sheet.show();
        RecyclerView grid = sheet.findViewById(com.module.lantaren.R.id.rv_container);
        Screens.layout(grid);
        int notice = -1;
        for (int i = 0; i < sheet.items.size(); i++) if (sheet.items.get(i).isAnnouncement()) notice = i;
        assertTrue(notice > 0);
        grid.getChildAt(notice).performClick();
        assertEquals("公告", clicked.get(0).getName());
    }

    @Test
    public void micApplicationIsApproved() throws Exception {
        Screens.<LantaRen>call(cb -> ApiFacade.getVoiceApi().fetchLantaRen(room.getId(), "mic_sequence", cb));
        int member = Screens.signIn("13800000052").getId();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().updateFamilyNotice(String.valueOf(family.getId()), "", cb));
        entered();
        BaseProtocol applied = Screens.call(cb -> ApiFacade.getVoiceApi().inviteVoiceSpeaker(room.getId(), 0, cb));
        assertEquals("已申请上麦，等待管理员同意", applied.getError_reason());
        Screens.signIn("13800000051");

        ApplyUserDialog dialog = new ApplyUserDialog(host, room);
        dialog.showWithRoom(room);
        RecyclerView list = dialog.findViewById(com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        list.getChildAt(0).findViewById(com.module.lantaren.R.id.tv_accept).performClick();
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/auth"));
        boolean seated = false;
        for (com.app.model.protocol.bean.SeatUser seat : entered().getMics()) seated |= seat.getUser_id() == member;
        assertTrue(seated);
    }

    @Test
    public void emoticonIsSentOnTheSeat() throws Exception {
        entered();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getVoiceApi().inviteVoiceSpeaker(room.getId(), 1, cb));
        EmoticonDialog dialog = new EmoticonDialog(host, room.getId());
        dialog.show();
        Screens.until(() -> !dialog.presenter.getEmoticons().isEmpty());
        dialog.emoticonClickListener.onEmoticonClick(dialog.presenter.getEmoticons().get(0));
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/send_mic_emoticon"));
        assertEquals(null, Screens.toast());
    }

    @Test
    public void noticeIsEditedAndRead() throws Exception {
        List<String> saved = new ArrayList<>();
        InputNoticeDialog input = new InputNoticeDialog(host, content -> ApiFacade.getVoiceApi().fetchLantaRenTheme(room.getId(), content,
                new com.app.model.net.RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol result) {
                        saved.add(result.getError_reason());
                    }
                }));
        input.show();
        ((EditText) input.findViewById(com.module.lantaren.R.id.et_content)).setText("今晚十点开唱");
        input.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(() -> !saved.isEmpty());
        Room read = Screens.call(cb -> ApiFacade.getVoiceApi().fetchLantaRenInfo(room.getId(), cb));
        NoticeDialog notice = new NoticeDialog(host, read.getRoom_notice());
        notice.show();
        assertEquals("今晚十点开唱", ((TextView) notice.findViewById(com.module.lantaren.R.id.tv_content)).getText().toString());
    }

    @Test
    public void backgroundMusicPlaysThroughTheEngine() throws Exception {
        RuntimeData.getInstance().getAppConfig().agoraId = "standin"; // the build's Agora app id is blank
        RtcVideoManager.getInstance().release(); // an engine worker an earlier test of this JVM left
        RtcVideoManager.getInstance().joinChannelInternal(RuntimeData.getInstance().getAppConfig().agoraId,
                Constants.CHANNEL_PROFILE_LIVE_BROADCASTING, Constants.CLIENT_ROLE_AUDIENCE, null);
        MusicManageUtil.Companion.getInstance().registerListener(); // as the room does once it is entered
        File track = File.createTempFile("track", ".mp3");
        Files.write(track.toPath(), new byte[] {1});
        List<LocalMusic> musics = new ArrayList<>();
        musics.add(new LocalMusic("晚风", 180000, track.getPath()));
        MusicManageUtil.Companion.getInstance().setLocalMusics(musics);
        MusicManageUtil.Companion.getInstance().putMusicToSP();
        MusicManageDialog dialog = new MusicManageDialog(host);
        dialog.show();
        RecyclerView list = dialog.findViewById(k.i.w.i.m.selrilia.R.id.rv_musics);
        Screens.layout(list);
        list.getChildAt(0).performClick();
        Screens.until(() -> MusicManageUtil.Companion.getInstance().isPlaying());
        assertNotNull(MusicManageUtil.Companion.getInstance().getPlayingMusic());
        assertEquals("晚风", MusicManageUtil.Companion.getInstance().getPlayingMusic().getName());
    }
}
