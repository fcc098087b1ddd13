package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.User;
import com.module.lantaren.dialog.rank.LantaRenRankActivityDialog;
import com.module.lantaren.dialog.setting.LantaRenDetailSettingDialog;
import com.module.lantaren.dialog.setting.setbackground.LantaRenSetBackGroundActivityDialog;
import com.module.lantaren.newviews.LantaRenView1;

import k.i.w.i.m.assemble.activity.KiwiCreateLantaRenActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyListPageActivity;
import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;
import k.i.w.i.m.assemble.activity.KiwiLantaRenActivity;

import lantaren.apply.ApplyUserDialog;
import lantaren.emoticon.EmoticonDialog;
import lantaren.mode.ChangeMicModeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * From the main page, with text measured as on a device: the family square's 进入家族 (a member) opens the family
 * chat, whose create-room page's 开启语音房 opens the room (in 家族模式, inside the chat); the family page keeps back and ⋯ on screen. In the
 * room its chat's 进入语音房 enters: its background picture under its seats, its rankings, its background
 * page and mic mode sheet, the host's 上麦申请 in the numbered mode, an emoticon sent from a seat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyVoiceOnScreenTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    /** The family square, from the main page by the router's page for it (a profile's family row opens it so). */
    static View square() throws Exception {
        MainPage.open();
        Screens.router.openFamilyList("");
        return VoiceRoomPagesTest.opened(KiwiFamilyListPageActivity.class).getWindow().getDecorView();
    }

    /** The view as its window draws it: its text stands out from what is behind it (not one colour drawn on another of the same). */
    public static void readable(TextView view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float[] light = lightest(view, shown);
        assertTrue("unreadable: " + view.getText(), light[1] - light[0] > 0.3f);
    }

    /** The view shows whole inside its window, its text at 3:1 or more against what is drawn behind its letters. */
    public static void shownWhole(TextView view) {
        Rect shown = new Rect();
        assertTrue("cut off: " + view.getText(), view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        assertTrue("unreadable: " + view.getText(), contrast(view, shown) >= 3);
    }

    /** A first-use guide's pointer is drawn, its middle on the control that the guide lights. */
    public static void pointsAt(View guide, View control) {
        android.widget.ImageView pointer = guide.findViewById(com.draviria.family.R.id.iv_point);
        int[] at = new int[2];
        int[] lit = new int[2];
        pointer.getLocationInWindow(at);
        control.getLocationInWindow(lit);
        int x = at[0] + pointer.getWidth() / 2 - lit[0];
        int y = at[1] + pointer.getHeight() / 2 - lit[1];
        assertTrue("the pointer shows", Screen.shows(pointer) && pointer.getDrawable() != null);
        assertTrue("the pointer stands on the control", x >= 0 && x < control.getWidth() && y >= 0 && y < control.getHeight());
    }

    /** The contrast ratio of the lightest and darkest pixels in the given part of the view's window, drawn over a white page. */
    public static float contrast(View view, Rect shown) {
        float[] light = lightest(view, shown);
        return (light[1] + 0.05f) / (light[0] + 0.05f);
    }

    private static float[] lightest(View view, Rect shown) {
        View root = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE); // a window of the app's light theme
        root.draw(new Canvas(drawn));
        float min = 1, max = 0;
        for (int x = shown.left; x < shown.right; x++) {
            for (int y = shown.top; y < shown.bottom; y++) {
                float light = Color.luminance(drawn.getPixel(x, y));
                min = Math.min(min, light);
                max = Math.max(max, light);
            }
        }
        return new float[] {min, max};
    }

    @Test
    public void memberEntersTheFamilyAndOpensItsVoiceRoom() throws Exception {
        Screens.start();
        User member = Screens.signIn("13800000043");
        calls.OtherPhone phone = new calls.OtherPhone(member.getSid()); // another member's phone
        Screens.signIn("13800000041");
        Family family = Screens.createFamily("晚风家族");
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        WsMessageHandler.getInstance().connectIfLoggedIn();

        // The square's button reads 进入家族 for a member and enters the family chat
        View square = square();
        readable(Screen.text(square, "进入家族"));
        Tap.on(square, "进入家族");
        KiwiGalnoRioActivity chat = VoiceRoomPagesTest.opened(KiwiGalnoRioActivity.class);
        Screen.text(chat.getWindow().getDecorView(), "晚风家族");

        // A first visit's guide covers the chat: taps close it, then a touch on the create-room button opens the
        // create page, whose 开启语音房 is confirmed
        View create = chat.findViewById(com.draviria.family.R.id.iv_create_voice_room);
        Screens.until(() -> Screen.shows(create) && chat.widget.guideHelper != null && chat.widget.guideHelper.guideView.isShown());
        for (int taps = 0; taps < 3 && chat.widget.guideHelper.guideView.isShown(); taps++) touch(create);
        assertFalse("the guide stays after 3 taps", chat.widget.guideHelper.guideView.isShown());
        touch(create);
        KiwiCreateLantaRenActivity page = VoiceRoomPagesTest.opened(KiwiCreateLantaRenActivity.class);
        ((EditText) page.findViewById(com.draviria.family.R.id.et_voice_room_theme)).setText("夜聊");
        readable(Screen.text(page.getWindow().getDecorView(), "开启语音房"));
        Tap.on(page.getWindow().getDecorView(), "家族模式"); // A room inside the chat
        Tap.on(page.getWindow().getDecorView(), "开启语音房");
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Screens.until(page::isFinishing);
        // The room opens inside the chat; past its guides (a tap each), its seats read on its strip
        Screens.until(() -> chat.widget.guideHelper.guideView.isShown());
        for (int taps = 0; taps < 3 && chat.widget.guideHelper.guideView.isShown(); taps++) touch(chat.widget.guideHelper.guideView);
        readable(Screen.text(chat.getWindow().getDecorView(), "等待上麦"));
        Family withRoom = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(family.getId()), cb));
        assertEquals(1, withRoom.getVoice_room_status());
        // The member takes seat 3 from his phone; the chat's room shows him there without reopening
        phone.post("/api/families/join", "id", String.valueOf(family.getId()));
        phone.post("/api/voice_rooms/enter", "family_id", String.valueOf(family.getId()));
        phone.post("/api/voice_rooms/upper_mic", "id", String.valueOf(withRoom.getVoice_room_id()), "number", "3");
        readable(Screen.text(chat.getWindow().getDecorView(), member.getNickname()));
    }

    @Test
    public void familyPageKeepsBackAndMoreOnScreen() throws Exception {
        Screens.start();
        Screens.signIn("13800000042");
        Screens.createFamily("海棠家族");

        // The patriarch's family in the square opens its page, whose ⋯ and back show at its top, scrolled or not, each its own look
        Tap.on(square(), "海棠家族");
        KiwiFamilyDetailActivity detail = VoiceRoomPagesTest.opened(KiwiFamilyDetailActivity.class);
        TextView members = detail.findViewById(com.draviria.family.R.id.tv_family_members);
        Screens.until(() -> "家族成员(1)".contentEquals(members.getText()));
        // the page moved a little and back to its top, as a finger scrolls it
        androidx.core.widget.NestedScrollView page = detail.findViewById(com.draviria.family.R.id.scrollview);
        page.scrollTo(0, 1);
        page.scrollTo(0, 0);
        idle();
        View back = detail.findViewById(com.draviria.family.R.id.iv_back);
        View more = detail.findViewById(com.draviria.family.R.id.iv_more);
        assertTrue(Screen.shows(more));
        assertTrue(Screen.shows(back));
        assertNotEquals("back and ⋯ look alike", centre(back), centre(more));
        back.performClick();
        assertTrue(detail.isFinishing());
    }

    /** A finger's tap: down and up at the view's centre, dispatched to its window. */
    public static void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20);
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The colour at the middle of what the view draws. */
    static int centre(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The patriarch of a family with an open voice room, in it: from the main page, the square's 进入家族, the chat's 进入语音房. */
    static LantaRenView1 room(String mobile) throws Exception {
        family = VoiceRoomSeatsTest.familyWithRoom(mobile, "1");
        WsMessageHandler.getInstance().connectIfLoggedIn();
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        RtcVideoManager.getInstance().release();
        Tap.on(square(), "进入家族");
        KiwiGalnoRioActivity chat = VoiceRoomPagesTest.opened(KiwiGalnoRioActivity.class);
        Tap.on(chat.getWindow().getDecorView(), "进入语音房");
        VoiceRoomSeatsTest.activity = VoiceRoomPagesTest.opened(KiwiLantaRenActivity.class);
        LantaRenView1 hall = VoiceRoomSeatsTest.seats();
        // a first visit's guides cover the room, dimmed: a tap each moves on until they are gone
        Screens.until(() -> guides() != null && guides().isShown());
        pastTheGuides();
        return hall;
    }

    static Family family;

    static View guides() {
        com.app.views.guideview.GuideBuilder builder = VoiceRoomSeatsTest.activity.widget.guideView;
        return builder == null ? null : builder.guideView;
    }

    /** Taps the room's guides, while they show, until they are gone. */
    static void pastTheGuides() throws InterruptedException {
        idle();
        while (guides() != null && guides().isShown()) {
            Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20);
            guides().performClick();
            idle();
        }
    }

    public static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The room's window. */
    static View roomView() {
        return VoiceRoomSeatsTest.activity.getWindow().getDecorView();
    }

    /** The colour the room's background shows (the middle of the picture under the seats). */
    static int background() {
        android.widget.ImageView bg = VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_bg);
        if (!Screen.shows(bg) || bg.getDrawable() == null) return 0;
        Bitmap drawn = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
        bg.draw(new Canvas(drawn));
        return drawn.getPixel(bg.getWidth() / 2, bg.getHeight() / 2) & 0xffffff;
    }

    /** The room's settings sheet (its bottom bar's 设置), and a tap on one of its entries. */
    static void sheet(String entry) throws InterruptedException {
        pastTheGuides(); // the sheet's entries show the guides again
        Tap.on(roomView(), "设置");
        Tap.on(VoiceRoomDialogsTest.shown(LantaRenDetailSettingDialog.class).getWindow().getDecorView(), entry);
    }

    @Test
    public void roomShowsItsBackgroundRankingsAndModes() throws Exception {
        LantaRenView1 hall = room("13800000044");
        // The room's own background picture (the stand-in's first, indigo) under its white seat names
        Screens.until(() -> background() == 0x3f51b5);
        readable(Screen.text(hall.micsLayout, "3号麦位"));

        // 更多 opens the rankings, their periods readable
        Tap.on(roomView(), "更多");
        LantaRenRankActivityDialog ranking = VoiceRoomPagesTest.opened(LantaRenRankActivityDialog.class);
        readable(Screen.text(ranking.getWindow().getDecorView(), "日榜"));
        ranking.finish();

        // The background page lists the room's backgrounds readably; the one chosen is the room's picture
        sheet("房间背景");
        LantaRenSetBackGroundActivityDialog backgrounds = VoiceRoomPagesTest.opened(LantaRenSetBackGroundActivityDialog.class);
        TextView starry = Screen.text(backgrounds.getWindow().getDecorView(), "星空背景");
        readable(starry);
        Tap.on(backgrounds.getWindow().getDecorView(), "星空背景");
        Tap.on(backgrounds.getWindow().getDecorView(), "确定");
        Screens.until(backgrounds::isFinishing);
        Screens.until(() -> background() == 0x4f71e5);

        // The mic mode sheet's rows; 按序号上麦 confirmed is the room's mode
        sheet("上麦模式");
        View modes = VoiceRoomDialogsTest.shown(ChangeMicModeDialog.class).getWindow().getDecorView();
        Tap.on(modes, "按序号上麦");
        assertTrue(Screen.shows(modes.findViewById(com.module.lantaren.R.id.iv_number_mode)));
        Tap.on(modes, "确定");
        Screens.until(() -> "mic_sequence".equals(VoiceRoomSeatsTest.activity.widget.presenter.getRoom().getUpper_mic_pattern()));

        // A member applies for a seat; the host's 上麦申请 lists them, and their seat is given
        User member = Screens.signIn("13800000045");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(family.getVoice_room_id()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Screens.<BaseProtocol>call(cb -> ApiFacade.getVoiceApi().upperMic(family.getVoice_room_id(), 0, cb));
        Screens.signIn("13800000044");
        pastTheGuides();
        Tap.on(roomView(), "上麦申请");
        ApplyUserDialog applications = VoiceRoomDialogsTest.shown(ApplyUserDialog.class);
        View accept = VoiceRoomDialogsTest.row(Screen.text(applications.getWindow().getDecorView(), member.getNickname()))
                .findViewById(com.module.lantaren.R.id.tv_accept);
        assertTrue(Screen.shows(accept));
        accept.performClick();
        Screen.text(hall.micsLayout, member.getNickname());
    }

    @Test
    public void emoticonIsSentFromASeat() throws Exception {
        LantaRenView1 hall = room("13800000046");
        // the host takes seat 3, then the bottom bar's emoticons: a tap on one sends it and closes the panel
        Tap.on(hall.micsLayout, "3号麦位");
        Screen.text(hall.micsLayout, com.app.model.BaseRuntimeData.getInstance().getUser().getNickname());
        View emoticons = VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_inputbox_fake);
        Screens.until(() -> Screen.shows(emoticons));
        emoticons.performClick();
        EmoticonDialog dialog = VoiceRoomDialogsTest.shown(EmoticonDialog.class);
        Screens.until(() -> dialog.pagerAdapter != null && dialog.pagerAdapter.getPage(0).getChildCount() > 0);
        View first = dialog.pagerAdapter.getPage(0).getChildAt(0).findViewById(com.module.lantaren.R.id.rootview);
        Screens.until(() -> Screen.shows(first));
        first.performClick();
        Screens.until(() -> StandInServer.requests().contains("POST /api/voice_rooms/send_mic_emoticon"));
        Screens.until(() -> !dialog.isShowing());
    }
}
