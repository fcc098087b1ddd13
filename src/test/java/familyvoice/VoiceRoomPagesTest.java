package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.User;
import com.module.lantaren.dialog.manage.LantaRenManageActivityDialog;
import com.module.lantaren.dialog.rank.LantaRenRankActivityDialog;

import k.i.w.i.m.assemble.activity.KiwiLantaRenFinishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * The closed room's summary (the host closes the room), the room's elder list (the room's settings sheet), its
 * rankings (givers, receivers) and online users (the room's top bar): pages of a family's voice room.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomPagesTest {
    Family family;
    FamilyLantaRenP room;

    @Before
    public void patriarchOpensARoom() throws Exception {
        Screens.start();
        Screens.signIn("13800000071");
        family = Screens.createFamily("星河家族");
        room = Screens.call(cb -> ApiFacade.getVoiceApi().createLantaRen(String.valueOf(family.getId()), "周末夜话", "0", "1", "full", "normal",
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
    }

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    /** The page the router opened, of the class expected. */
    static <T extends com.app.activity.CoreActivity> T opened(Class<T> type) throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(
                androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext());
        Screens.until(() -> app.peekNextStartedActivity() != null);
        assertEquals(type.getName(), app.peekNextStartedActivity().getComponent().getClassName());
        return Screens.opened(type);
    }

    /** The signed-in user in the family's room (the build's Agora app id is blank). */
    void inTheRoom() throws Exception {
        RuntimeData.getInstance().getAppConfig().agoraId = "standin";
        family.setVoice_room_id(room.getId());
        VoiceRoomDialogsTest.inTheRoom(family);
    }

    @Test
    public void closedRoomShowsItsSummary() throws Exception {
        // the patriarch in the room closes it: the top bar's close, 关闭语音房, confirmed; the reply links its summary
        inTheRoom();
        VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_close).performClick();
        Screen.text(VoiceRoomDialogsTest.shown(exitroom.ExitRoomDialog.class).getWindow().getDecorView(), "关闭语音房").performClick();
        Screen.text(VoiceRoomDialogsTest.shown(app.chat.dialog.ConfirmDialog.class).getWindow().getDecorView(), "确定").performClick();
        KiwiLantaRenFinishActivity activity = opened(KiwiLantaRenFinishActivity.class);
        Screen.text(activity.getWindow().getDecorView(), "周末夜话");
        assertEquals(View.VISIBLE, activity.findViewById(com.module.lantaren.R.id.g_info).getVisibility());
        activity.findViewById(com.module.lantaren.R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void elderIsRemovedFromTheElderList() throws Exception {
        String fid = String.valueOf(family.getId());
        User elder = Screens.signIn("13800000072");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamily(fid, cb));
        Screens.signIn("13800000071");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().setFamilyElder(family.getId(), elder.getId(), 1, cb));

        // the patriarch in the room: its settings sheet's 房间管理
        inTheRoom();
        VoiceRoomDialogsTest.sheet("房间管理");
        LantaRenManageActivityDialog dialog = opened(LantaRenManageActivityDialog.class);
        RecyclerView list = Screens.view(dialog, com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        int position = ((voiceroommanage.ManageListAdapter) list.getAdapter()).presenter.getUsers().get(0).getId() == elder.getId() ? 0 : 1;
        Screens.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(Screen.shows(row));
        row.findViewById(com.module.lantaren.R.id.tv_action).performClick();
        Screens.until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void elderListsItsSecondPageOnce() throws Exception {
        // twenty elders and the patriarch: one more than a page
        java.util.List<Integer> elders = new java.util.ArrayList<>();
        for (int i = 0; i < 20; i++) {
            elders.add(Screens.signIn("1380007" + (2000 + i)).getId());
            Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamily(String.valueOf(family.getId()), cb));
        }
        Screens.signIn("13800000071");
        for (int id : elders) Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().setFamilyElder(family.getId(), id, 1, cb));
        inTheRoom();
        VoiceRoomDialogsTest.sheet("房间管理");
        RecyclerView list = Screens.view(opened(LantaRenManageActivityDialog.class), com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        ((voiceroommanage.ManageListAdapter) list.getAdapter()).presenter.loadNextPage(); // the list scrolled to its end
        Screens.until(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void giverAndHostAreRankedAndOnlineUsersAreListed() throws Exception {
        User host = Screens.signIn("13800000071");
        int owner = host.getId();
        User giver = Screens.signIn("13800000073");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamily(String.valueOf(family.getId()), cb));
        Screens.call(cb -> ApiFacade.getVoiceApi().enterLantaRen(family.getId(), "", String.valueOf(room.getId()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        StandInServer.setDiamonds(giver.getId(), 100);
        Screens.<com.app.model.protocol.bean.Gift>call(cb -> ApiFacade.getNotificationApi().sendGift("full_voice_room", "", String.valueOf(owner), "2", 1, String.valueOf(room.getId()), cb));
        // the giver in the room: its top bar's more button
        inTheRoom();
        View more = VoiceRoomSeatsTest.activity.findViewById(com.module.lantaren.R.id.iv_more);
        assertTrue(Screen.shows(more));
        more.performClick();
        LantaRenRankActivityDialog dialog = opened(LantaRenRankActivityDialog.class);
        // The fortune tab it opens on ranks the giver first (the podium reads second, first, third)
        Screens.until(() -> dialog.fortuneFragment.presenter.getUser(1) != null && dialog.fortuneFragment.presenter.getUser(1).getId() == giver.getId());
        Screen.text(dialog.fortuneFragment.recyclerView, giver.getNickname());
        dialog.viewPager.setCurrentItem(1, false); // a swipe that lands at once: Robolectric draws no frames for a smooth scroll
        // the charm tab ranks the host who received, not the giver
        Screen.text(dialog.charmFragment.recyclerView, host.getNickname());
        assertEquals(null, Screen.find(dialog.charmFragment.recyclerView, giver.getNickname()));
        dialog.viewPager.setCurrentItem(2);
        Screens.until(() -> dialog.onlineFragment.adapter != null && dialog.onlineFragment.adapter.getItemCount() == 2);
    }
}
