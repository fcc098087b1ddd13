package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.live.dialog.ExitLiveDialog;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.views.guideview.GuideView;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.dialog.pk_rank.LivePKRankingDialog;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import k.i.w.i.m.ProfileApp;

import familyvoice.FamilyVoiceOnScreenTest;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A host accepts another's PK from the invite dialog; gifts in either room move the two
 * scores, and a giver on the own side opens the PK ranking, which ranks the fan; the back key during the PK asks through the PK exit dialog, whose close ends the room.
 * When the PK's time is up, a host is offered a rematch. A new host's first PK guide gives way to a tap. The host goes live from the main page; text
 * is measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PkScoreTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        shadowOf(Looper.getMainLooper()).idle(); // the PK's end, told as the room closed, is handled here
        RtcVideoManager.getInstance().release();
    }

    User hostBUser;
    Room roomA;
    Room roomB;
    OtherPhone hostB;
    User fan;
    OtherPhone viewer;
    KiwiStartLiveActivity page;
    LiveWidgetKiwi widget;

    /** Host A's room on this phone (gone live from the main page), host B's on another; B's PK invite accepted from A's invite dialog. */
    void fighting() throws Exception {
        hostBUser = SignedIn.user();
        roomB = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.<LiveUser>await(cb -> ApiFacade.getLiveRoomApi().switchLiveFight(1, cb));
        hostB = new OtherPhone(RuntimeData.getInstance().getSid());
        fan = SignedIn.user();
        StandInServer.setDiamonds(fan.getId(), 1000);
        viewer = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        page = PrepareLiveTest.goLive();
        widget = page.liveWidget;
        roomA = widget.room;
        SignedIn.<LiveUser>await(cb -> ApiFacade.getLiveRoomApi().switchLiveFight(1, cb));
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        hostB.post("/live/fights/create", "target_room_id", roomA.getId());
        Waits.until(() -> widget.inviteConfirmDialog != null && widget.inviteConfirmDialog.isShowing());
        Tap.on(widget.inviteConfirmDialog.getWindow().getDecorView(), "接受");
        Waits.until(widget.presenter::isFighting);
    }

    @Test
    public void giftsScoreEachSideAndBackAsksBeforeClosing() throws Exception {
        fighting();
        viewer.post("/live/rooms/enter", "room_id", roomA.getId());
        viewer.post("/live/gifts/send", "room_id", roomA.getId(), "user_id", String.valueOf(roomA.getUser_id()), "gift_id", "2", "num", "3");
        viewer.post("/live/rooms/enter", "room_id", roomB.getId());
        viewer.post("/live/gifts/send", "room_id", roomB.getId(), "user_id", String.valueOf(roomB.getUser_id()), "gift_id", "3", "num", "1");
        View screen = page.getWindow().getDecorView();
        Screen.text(screen, "52 对方");
        Screen.text(screen, "我方 30");
        RecyclerView givers = widget.pkView.myContributionList;
        Waits.until(() -> givers.getChildCount() > 0 && Screen.shows(givers.getChildAt(0)));
        ProfileApp.click(givers.getChildAt(0));
        LivePKRankingDialog ranking = widget.pkRankingDialog;
        Waits.until(() -> ranking.isShowing());
        Screen.text(ranking.getWindow().getDecorView(), fan.getNickname());
        ranking.dismiss();

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof ExitLiveDialog);
        ExitLiveDialog exit = (ExitLiveDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前处于PK状态，请确认是否需要\n【关闭直播间】", exit.contentView.getText().toString());
        exit.cancelView.performClick();
        Waits.until(page::isFinishing);
        assertTrue(StandInServer.requests().contains("POST /live/rooms/close"));
    }

    /** A new host's first go-live dims the room with the PK guide; a finger's tap closes it, and the PK button's tap then opens the PK invite dialog. */
    @Test
    public void theFirstPkGuideGivesWayToThePkButton() throws Exception {
        SignedIn.user();
        page = PrepareLiveTest.goLive();
        widget = page.liveWidget;
        ViewGroup window = (ViewGroup) page.getWindow().getDecorView();
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return window.getChildAt(window.getChildCount() - 1) instanceof GuideView;
        });
        View guide = window.getChildAt(window.getChildCount() - 1);
        FamilyVoiceOnScreenTest.shownWhole(Screen.text(guide, "点这里邀请其他主播PK"));
        FamilyVoiceOnScreenTest.pointsAt(guide, widget.pkEntryView);
        FamilyVoiceOnScreenTest.touch(guide);
        assertFalse(window.getChildAt(window.getChildCount() - 1) instanceof GuideView);
        FamilyVoiceOnScreenTest.touch(widget.pkEntryView);
        Waits.until(() -> widget.pkInviteDialog != null && widget.pkInviteDialog.isShowing());
    }

    /** The PK's time up, host A is offered a rematch; its 再来一局 invites B, and once B accepts the two fight again. */
    @Test
    public void timeUpOffersARematch() throws Exception {
        fighting();
        int first = widget.presenter.currentFight.getFight_id();
        StandInServer.pkTimeUp(Integer.parseInt(roomA.getId()));
        Waits.until(() -> widget.inviteAgainDialog != null && widget.inviteAgainDialog.isShowing());
        android.view.View again = widget.inviteAgainDialog.getWindow().getDecorView();
        Screen.text(again, "PK已结束，是否与" + hostBUser.getNickname() + "再来一局？");
        Waits.until(() -> Screen.shows(widget.inviteAgainDialog.responseButton));
        widget.inviteAgainDialog.responseButton.performClick(); // 再来一局
        // B's phone gets the rematch invite (the room's new PK) and accepts it
        int[] rematch = new int[1];
        Waits.until(() -> {
            try {
                rematch[0] = hostB.post("/live/rooms/detail", "room_id", String.valueOf(roomB.getId())).getIntValue("fight_id");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return rematch[0] != first && rematch[0] != 0;
        });
        hostB.post("/live/fights/respond", "fight_id", String.valueOf(rematch[0]), "status", "1");
        Waits.until(() -> widget.presenter.isFighting() && widget.presenter.currentFight.getFight_id() == rematch[0]);
    }
}
