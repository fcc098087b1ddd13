package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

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
import com.module.lantaren.dialog.setting.setbackground.LantaRenSetBgFragment;
import com.module.lantaren.newviews.LantaRenView1;

import k.i.w.i.m.selrilia.dialog.MusicManageDialog;

import lantaren.apply.ApplyUserDialog;
import lantaren.buy.BuyDialog;
import lantaren.emoticon.EmoticonDialog;
import lantaren.mode.ChangeMicModeDialog;
import lantaren.mode.ChangeRoomModeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import prompt.InputTextDialog;
import prompt.ToastDialog;
import standin.server.StandInServer;
import testsupport.Screen;

/** The voice room's sheets and dialogs, opened as the room opens them (its bottom bar, its settings sheet), change the room through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomDialogsTest {
    Family family;

    @Before
    public void patriarchOpensARoom() throws Exception {
        family = VoiceRoomSeatsTest.familyWithRoom("13800000051", "1");
    }

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    FamilyLantaRenP entered() throws InterruptedException {
        return Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(family.getVoice_room_id()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
    }

    /** The patriarch in the room, its seats shown. */
    static LantaRenView1 inTheRoom(Family family) throws Exception {
        VoiceRoomSeatsTest.open(family);
        return VoiceRoomSeatsTest.seats();
    }

    static <D extends android.app.Dialog> D shown(Class<D> type) throws InterruptedException {
        Screens.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The room's settings sheet (the bottom bar's gear), and a tap on one of its entries. */
    static void sheet(String entry) throws InterruptedException {
        VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_setting).performClick();
        LantaRenDetailSettingDialog sheet = shown(LantaRenDetailSettingDialog.class);
        row(Screen.text(sheet.findViewById(com.module.lantaren.R.id.rv_container), entry)).performClick();
    }

    /** The row of a list a text shown in it belongs to. */
    static android.view.View row(android.view.View text) {
        android.view.View v = text;
        while (!(v.getParent() instanceof RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    String notice() {
        try {
            return Screens.<Room>call(cb -> ApiFacade.getVoiceApi().fetchLantaRenNotice(family.getVoice_room_id(), cb)).getRoom_notice();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void backgroundIsChosenFromTheSettingsSheet() throws Exception {
        inTheRoom(family);
        sheet("房间背景");
        LantaRenSetBackGroundActivityDialog dialog = Screens.opened(LantaRenSetBackGroundActivityDialog.class);
        RecyclerView list = Screens.view(dialog, com.module.lantaren.R.id.recyclerview);
        row(Screen.text(list, "星空背景")).performClick();
        dialog.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(dialog::isFinishing);
        assertTrue(entered().getBg_url().endsWith("/files/decorates/1.png")); // 星空背景's picture on the file host
    }

    /** The background sheet's shop tab sells a background: its buy sheet shows it at its price, and once bought the room's own tab has it. */
    @Test
    public void backgroundIsBoughtInTheShop() throws Exception {
        StandInServer.setDiamonds(com.app.model.BaseRuntimeData.getInstance().getUser().getId(), 500);
        inTheRoom(family);
        sheet("房间背景");
        LantaRenSetBackGroundActivityDialog dialog = Screens.opened(LantaRenSetBackGroundActivityDialog.class);
        Screen.text(dialog.tabLayout, "商城");
        dialog.viewPager.setCurrentItem(1, false); // a swipe to the shop that lands at once: Robolectric draws no frames for a smooth scroll
        ((android.view.View) Screen.text(page(dialog, 1), "购买（价格：100").getParent()).performClick();
        BuyDialog buy = shown(BuyDialog.class);
        Screen.text(buy.getWindow().getDecorView(), "海边背景");
        Screen.text(buy.getWindow().getDecorView(), "价格:100");
        buy.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(() -> !buy.isShowing());
        dialog.viewPager.setCurrentItem(0, false);
        Screen.text(page(dialog, 0), "海边背景");
    }

    /** The list of a tab of the background sheet, once its page is there. */
    static RecyclerView page(LantaRenSetBackGroundActivityDialog dialog, int tab) throws InterruptedException {
        Screens.until(() -> ((LantaRenSetBgFragment) dialog.tabMenus.get(tab).getFragment()).recyclerView != null);
        return ((LantaRenSetBgFragment) dialog.tabMenus.get(tab).getFragment()).recyclerView;
    }

    @Test
    public void roomModeIsChangedFromTheSettingsSheet() throws Exception {
        inTheRoom(family);
        sheet("房间模式");
        ChangeRoomModeDialog dialog = shown(ChangeRoomModeDialog.class);
        RecyclerView modes = dialog.findViewById(com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 2);
        Screens.layout(modes);
        modes.getChildAt(1).performClick(); // 生日模式
        dialog.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(() -> !dialog.isShowing());
        assertEquals("birthday", Screens.<com.app.model.protocol.bean.LantaRenModeP>call(cb -> ApiFacade.getVoiceApi().fetchLantaRenModeList(family.getVoice_room_id(), cb))
                .getRoom_modes().stream().filter(m -> m.isIs_selected()).findFirst().get().getMode());
    }

    @Test
    public void micModeIsChangedFromTheSettingsSheet() throws Exception {
        inTheRoom(family);
        sheet("上麦模式");
        ChangeMicModeDialog dialog = shown(ChangeMicModeDialog.class);
        dialog.findViewById(com.module.lantaren.R.id.rl_number_mode).performClick();
        Thread.sleep(600); // the dialog lets one tap through per half second
        dialog.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        // the room takes the mode with the server's reply (the stand-in logs a request before handling it)
        Screens.until(() -> "mic_sequence".equals(VoiceRoomSeatsTest.activity.widget.presenter.getRoom().getUpper_mic_pattern()));
        assertEquals("mic_sequence", entered().getUpper_mic_pattern());
    }

    /** The sheet's mic switch (its entry "麦克风", on while the mic is open) closes the manager's mic. */
    @Test
    public void micIsClosedFromTheSettingsSheet() throws Exception {
        inTheRoom(family);
        sheet("麦克风");
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/close_mic"));
    }

    /** The sheet's "分享" loads the room's invite links and hands the first to WeChat; this device has none, so the room says so. */
    @Test
    public void shareLoadsTheInviteLinks() throws Exception {
        inTheRoom(family);
        sheet("分享");
        Screens.until(() -> StandInServer.requests().contains("GET /api/invites/share"));
        Screens.until(() -> "请先安装微信".equals(Screens.toast()));
    }

    @Test
    public void noticeIsWrittenFromTheSettingsSheetAndRead() throws Exception {
        inTheRoom(family);
        sheet("公告");
        InputTextDialog input = shown(InputTextDialog.class);
        input.inputView.setText("今晚十点开唱");
        input.findViewById(com.module.lantaren.R.id.tv_confirm).performClick();
        Screens.until(() -> "今晚十点开唱".equals(notice()));
        VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.tv_notice).performClick();
        ToastDialog read = shown(ToastDialog.class);
        assertEquals("今晚十点开唱", ((TextView) read.findViewById(com.module.lantaren.R.id.txt_toast_message)).getText().toString());
    }

    /** The bottom bar's applicants button opens the applications; the patriarch seats the applicant. */
    @Test
    public void micApplicationIsApproved() throws Exception {
        WsMessageHandler.getInstance().connectIfLoggedIn(); // the patriarch's socket takes the mode change before the room is entered
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        Screens.<LantaRen>call(cb -> ApiFacade.getVoiceApi().changeUpperMicPattern(family.getVoice_room_id(), "mic_sequence", cb));
        User member = Screens.signIn("13800000052");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        entered();
        BaseProtocol applied = Screens.call(cb -> ApiFacade.getVoiceApi().upperMic(family.getVoice_room_id(), 0, cb));
        assertEquals("已申请上麦，等待管理员同意", applied.getError_reason());
        Screens.signIn("13800000051");

        LantaRenView1 hall = inTheRoom(family);
        VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.rl_apply).performClick();
        ApplyUserDialog dialog = shown(ApplyUserDialog.class);
        RecyclerView list = dialog.findViewById(com.module.lantaren.R.id.recyclerview);
        row(Screen.text(list, member.getNickname())).findViewById(com.module.lantaren.R.id.tv_accept).performClick();
        Screen.text(hall.micsLayout, member.getNickname()); // seated: the seat shows who took it
    }

    @Test
    public void emoticonIsSentOnTheSeat() throws Exception {
        LantaRenView1 hall = inTheRoom(family);
        VoiceRoomSeatsTest.tap(hall, 3);
        android.view.View emoticons = VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_inputbox_fake);
        Screens.until(emoticons::isShown);
        emoticons.performClick();
        EmoticonDialog dialog = shown(EmoticonDialog.class);
        Screens.until(() -> dialog.pagerAdapter != null);
        android.widget.GridView page = dialog.pagerAdapter.getPage(0);
        Screens.layout(page);
        page.getChildAt(0).findViewById(com.module.lantaren.R.id.rootview).performClick();
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/send_mic_emoticon"));
        assertEquals(null, Screens.toast());
    }

    @Test
    public void backgroundMusicPlaysThroughTheEngine() throws Exception {
        File track = File.createTempFile("track", ".mp3");
        Files.write(track.toPath(), new byte[] {1});
        List<LocalMusic> musics = new ArrayList<>();
        musics.add(new LocalMusic("晚风", 180000, track.getPath()));
        MusicManageUtil.Companion.getInstance().setLocalMusics(musics); // the tracks picked before, as the music list keeps them
        MusicManageUtil.Companion.getInstance().putMusicToSP();
        inTheRoom(family);
        sheet("音乐");
        MusicManageDialog dialog = shown(MusicManageDialog.class);
        RecyclerView list = dialog.findViewById(k.i.w.i.m.selrilia.R.id.rv_musics);
        Screens.layout(list);
        list.getChildAt(0).performClick();
        Screens.until(() -> MusicManageUtil.Companion.getInstance().isPlaying());
        assertEquals("晚风", MusicManageUtil.Companion.getInstance().getPlayingMusic().getName());
    }
}
