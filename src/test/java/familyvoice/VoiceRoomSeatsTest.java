package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.dialog.UserCategoryDialog;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.User;
import com.module.lantaren.gifthead.GiftHitHeadView;
import com.module.lantaren.newviews.LantaRenView1;
import com.module.voiceroom.LantaRenWidget;

import familyroom.FamilyLantaRenPresenter;

import k.i.w.i.lantaren.giftview.LantarenGiftView;
import k.i.w.i.m.assemble.activity.KiwiLantaRenActivity;

import live.GiftPanelTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The family's voice room, opened by the router's intent, shows its seats; the host takes one and moves.
 * Leaving asks first: a seated user is told the seat is left, one who applied that the application ends.
 * From the main page, the host gives a gift to a seated visitor in the room, whose bars read on its picture; it plays in one slot.
 */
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

    /** The patriarch's family with a voice room (its seats taken freely), open to visitors or not ("1", "0"). */
    static Family familyWithRoom(String mobile, String visitors) throws Exception {
        Screens.start();
        Screens.signIn(mobile);
        Family family = Screens.createFamily("星河家族");
        FamilyLantaRenP room = Screens.call(cb -> ApiFacade.getVoiceApi().createLantaRen(String.valueOf(family.getId()), "夜聊", "0", visitors,
                "full", "normal", FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        family.setVoice_room_id(room.getId());
        return family;
    }

    /** The room the router opens for the family (AppRouter.openLantaRen). */
    static void open(Family family) throws Exception {
        WsMessageHandler.getInstance().connectIfLoggedIn();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        RtcVideoManager.getInstance().release(); // no engine another test left is reused
        Screens.router.openLantaRen(family);
        activity = Screens.opened(KiwiLantaRenActivity.class);
    }

    /** The room's seats once it has been entered. */
    static LantaRenView1 seats() throws Exception {
        LantaRenView1 hall = Screens.view(activity, com.module.lantaren.R.id.voice_room_view);
        Screens.until(() -> hall.micsLayout.getChildCount() > 2 && "3号麦位".equals(nickname(hall, 3)));
        return hall;
    }

    static KiwiLantaRenActivity activity;

    /** Back, then "exit" in the room's exit sheet: the prompt the room asks before leaving. */
    static String exitPrompt() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(com.module.lantaren.R.id.tv_exit).performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.tv_center)).getText().toString();
    }

    @Test
    public void theHostTakesASeatAndMoves() throws Exception {
        Family family = familyWithRoom("13800000061", "1");
        User me = com.app.model.BaseRuntimeData.getInstance().getUser();
        open(family);
        LantaRenView1 hall = seats();
        // entering, the room reports its user off the mic (startReportThread); answered after the tap, it frees the seat
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/report"));
        k.i.w.i.m.ProfileApp.settled();

        tap(hall, 3);
        Screen.text(hall.micsLayout.getChildAt(2), me.getNickname()); // the seat the socket's upper_mic binds
        // the room's next report, its count moved on to report_time: the seated host keeps the seat
        FamilyLantaRenPresenter presenter = ((LantaRenWidget) activity.findViewById(k.i.w.i.m.assemble.R.id.widget)).presenter;
        presenter.reportCount = presenter.getRoom().getReport_time() - 1;
        Screens.until(() -> StandInServer.requests().stream().filter("POST /api/voice_rooms/report"::equals).count() == 2);
        long end = System.currentTimeMillis() + 1000; // a freed seat's lower_mic comes over the socket within it
        Screens.until(() -> System.currentTimeMillis() > end);
        assertEquals(me.getNickname(), nickname(hall, 3));
        tap(hall, 5);
        Screen.text(hall.micsLayout.getChildAt(4), me.getNickname());
        assertEquals("3号麦位", nickname(hall, 3));
        assertEquals("退出后将离开麦位，确认要退出吗？", exitPrompt());
    }

    @Test
    public void aVisitorWhoAppliedIsToldTheApplicationEnds() throws Exception {
        Family family = familyWithRoom("13800000062", "1");
        Screens.<com.app.model.protocol.bean.LantaRen>call(cb -> ApiFacade.getVoiceApi().changeUpperMicPattern(family.getVoice_room_id(), "mic_sequence", cb));
        Screens.signIn("13800000063");
        open(family);
        LantaRenView1 hall = seats();

        tap(hall, 3);
        ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.tv_confirm).performClick();
        Screens.until(() -> "已申请上麦，等待管理员同意".equals(Screens.toast()));
        assertEquals("3号麦位", nickname(hall, 3));
        assertEquals("退出后将取消麦位申请，确认要退出吗？", exitPrompt());
    }

    /** A manager refuses the application over the socket: the visitor's application ends, and leaving asks nothing. */
    @Test
    public void aRefusedApplicationEnds() throws Exception {
        Family family = familyWithRoom("13800000068", "1");
        Screens.<com.app.model.protocol.bean.LantaRen>call(cb -> ApiFacade.getVoiceApi().changeUpperMicPattern(family.getVoice_room_id(), "mic_sequence", cb));
        User visitor = Screens.signIn("13800000069");
        open(family);
        tap(seats(), 3);
        ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.tv_confirm).performClick();
        Screens.until(() -> "已申请上麦，等待管理员同意".equals(Screens.toast()));
        LantaRenWidget room = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);

        Screens.signIn("13800000068"); // the patriarch refuses it (ApplyUserDialog's "refuse")
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> ApiFacade.getVoiceApi().authLantaRenUser(family.getVoice_room_id(), visitor.getId(), 0, cb));
        Screens.until(() -> !room.presenter.isAuthorized());
        room.exitRoom();
        Screens.until(activity::isFinishing);
    }

    @Test
    public void aVisitorTheRoomIsClosedToIsToldWhyAndLeaves() throws Exception {
        Family family = familyWithRoom("13800000064", "0");
        Screens.signIn("13800000065");
        open(family);
        Screens.until(() -> "该房间不对游客开放".equals(Screens.toast()));
        Screens.until(activity::isFinishing);
    }

    @Test
    public void theHostClosesASeatedVisitorsMic() throws Exception {
        Family family = familyWithRoom("13800000066", "1");
        Screens.signIn("13800000067"); // a visitor comes in and sits on seat 2
        Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(family.getVoice_room_id()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> ApiFacade.getVoiceApi().upperMic(family.getVoice_room_id(), 2, cb));
        Screens.signIn("13800000066");
        open(family);
        LantaRenView1 hall = seats();
        ImageView mic = hall.micsLayout.getChildAt(1).findViewById(com.module.lantaren.R.id.iv_mic_status);
        Screens.until(() -> !"2号麦位".equals(nickname(hall, 2)));

        tap(hall, 2); // the visitor's card, with the host's actions
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UserCategoryDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(com.bravatro.kiwi.R.id.recyclerview);
        Screens.layout(actions);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View row = actions.getChildAt(i);
            if ("闭麦".contentEquals(((TextView) row.findViewById(com.bravatro.kiwi.R.id.tv_name)).getText())) row.performClick();
        }
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/forbidden_mic"));
        Screens.until(() -> shadowOf(mic.getDrawable()).getCreatedFromResId() == com.module.lantaren.R.mipmap.icon_mic_voice_close_new);
    }

    /** A gift the server announces for a seated visitor plays over the room: its picture scales in, flies to the seat, and is put away. */
    @Test
    public void aGiftToASeatedVisitorPlaysOverTheRoomAndEnds() throws Exception {
        Family family = familyWithRoom("13800000088", "1");
        User visitor = Screens.signIn("13800000089"); // a visitor comes in and sits on seat 2
        Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(family.getVoice_room_id()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> ApiFacade.getVoiceApi().upperMic(family.getVoice_room_id(), 2, cb));
        User host = Screens.signIn("13800000088");
        open(family);
        LantaRenView1 hall = seats();
        Screens.until(() -> visitor.getNickname().equals(nickname(hall, 2)));
        GiftHitHeadView head = activity.findViewById(com.module.lantaren.R.id.gift_head_view);

        com.app.model.protocol.bean.Gift gift = Screens.<com.app.model.protocol.GiftListP>call(cb -> ApiFacade.getNotificationApi().getGiftList(
                "full_voice_room", String.valueOf(family.getVoice_room_id()), "", "", cb)).getGifts().get(0);
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        StandInServer.push(host.getId(), "gift", java.util.List.of(java.util.Map.of("id", gift.getId(), "name", gift.getName(), "num", 1,
                "image_url", gift.getImage_url(), "voice_room_id", family.getVoice_room_id(), "user_ids", java.util.List.of(String.valueOf(visitor.getId())))));
        Screens.until(() -> head.currentGift != null && gift.getId().equals(head.currentGift.getId())); // taken up (its picture loads next)
        Screens.until(() -> !head.running && head.getVisibility() == View.GONE);
    }

    /** A gift whose picture fails to load is passed over: the gift after it still plays over the room and ends. */
    @Test
    public void aGiftWhosePictureFailsLeavesTheNextToPlay() throws Exception {
        Family family = familyWithRoom("13800000088", "1");
        User host = com.app.model.BaseRuntimeData.getInstance().getUser();
        open(family);
        seats();
        GiftHitHeadView head = activity.findViewById(com.module.lantaren.R.id.gift_head_view);
        java.util.List<com.app.model.protocol.bean.Gift> gifts = Screens.<com.app.model.protocol.GiftListP>call(cb -> ApiFacade.getNotificationApi().getGiftList(
                "full_voice_room", String.valueOf(family.getVoice_room_id()), "", "", cb)).getGifts();
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        StandInServer.push(host.getId(), "gift", java.util.List.of(java.util.Map.of("id", gifts.get(0).getId(), "name", gifts.get(0).getName(), "num", 1,
                "image_url", gifts.get(0).getImage_url() + ".gone", "voice_room_id", family.getVoice_room_id(), "user_ids", java.util.List.of(String.valueOf(host.getId())))));
        Screens.until(() -> head.currentGift != null && gifts.get(0).getId().equals(head.currentGift.getId())); // taken up; its picture fails at once
        StandInServer.push(host.getId(), "gift", java.util.List.of(java.util.Map.of("id", gifts.get(1).getId(), "name", gifts.get(1).getName(), "num", 1,
                "image_url", gifts.get(1).getImage_url(), "voice_room_id", family.getVoice_room_id(), "user_ids", java.util.List.of(String.valueOf(host.getId())))));
        Screens.until(() -> gifts.get(1).getId().equals(head.currentGift.getId()));
        Screens.until(() -> !head.running && head.getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHostGivesASeatedVisitorAGift() throws Exception {
        LantaRenView1 hall = FamilyVoiceOnScreenTest.room("13800000086");
        Family family = FamilyVoiceOnScreenTest.family;
        // The title and bottom bars read on the room's picture
        Screens.until(() -> FamilyVoiceOnScreenTest.background() != 0);
        for (String text : new String[]{"夜聊", "更多", "关闭语音房", "公告", "说点什么…", "上麦", "上麦申请", "送礼物", "设置"}) {
            FamilyVoiceOnScreenTest.readable(Screen.text(FamilyVoiceOnScreenTest.roomView(), text));
        }
        User visitor = Screens.signIn("13800000087"); // comes in and sits on seat 2
        Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(family.getVoice_room_id()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> ApiFacade.getVoiceApi().upperMic(family.getVoice_room_id(), 2, cb));
        StandInServer.setDiamonds(Screens.signIn("13800000086").getId(), 100);
        Screens.<com.app.model.protocol.bean.SignIn>call(cb -> ApiFacade.getWishApi().signIn(cb)); // the first day's rose, into the bag
        Screen.text(hall.micsLayout, visitor.getNickname());

        // 送礼物's panel lists the gifts; a rose given to the seated visitor costs the host a diamond
        FamilyVoiceOnScreenTest.pastTheGuides();
        Tap.on(FamilyVoiceOnScreenTest.roomView(), "送礼物");
        LantarenGiftView panel = activity.findViewById(k.i.w.i.m.assemble.R.id.giftview);
        Tap.on(panel.userViewMap.get(2), "2"); // the visitor's seat among the receivers (the host's own is chosen first)
        View rose = (View) Screen.text(panel, "玫瑰").getParent(); // the first gift: its name and price read on the panel
        for (int id : new int[]{com.module.lantaren.R.id.tv_name, com.module.lantaren.R.id.tv_price}) FamilyVoiceOnScreenTest.readable(rose.findViewById(id));
        Tap.on(panel, "玫瑰");
        Tap.on(panel, "赠送");
        TextView diamonds = panel.findViewById(com.module.lantaren.R.id.tv_my_diamond_number);
        Screens.until(() -> "99".contentEquals(diamonds.getText()));
        // it plays in one gift slot over the room, not in two
        Waits.until(() -> GiftPanelTest.slots(activity) > 0);
        long end = System.currentTimeMillis() + 1500; // three ticks of the slots' timer, each moves one queued gift to a slot
        Waits.until(() -> System.currentTimeMillis() > end);
        assertEquals(1, GiftPanelTest.slots(activity));
        // The 背包 tab's rose shows its count inside its cell, readable on the panel
        Tap.on(FamilyVoiceOnScreenTest.roomView(), "送礼物"); // the panel closed on giving
        // the 背包 tab's page, at once: the pager's smooth scroll moves on each drawn frame, and Robolectric draws none
        panel.giftPager.setCurrentItem(1, false);
        TextView count = Screen.text(panel, "x1");
        View cell = count;
        while (!(cell.getParent() instanceof android.widget.GridView)) cell = (View) cell.getParent();
        android.graphics.Rect shown = new android.graphics.Rect();
        cell.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        count.getLocationInWindow(at);
        org.junit.Assert.assertTrue(shown.contains(new android.graphics.Rect(at[0], at[1], at[0] + count.getWidth(), at[1] + count.getHeight())));
        FamilyVoiceOnScreenTest.readable(count);
    }
}
