package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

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

/** J3 the closed room's summary, J4 the room's elder list, J5 its rankings (givers, receivers) and online users: pages of a family's voice room. */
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
        StandInServer.stop();
    }

    @Test
    public void closedRoomShowsItsSummary() throws Exception {
        Screens.call(cb -> ApiFacade.getVoiceApi().fetchLantaRenBase(room.getId(), FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        Screens.router.showAccount(String.valueOf(room.getId()));
        KiwiLantaRenFinishActivity activity = Screens.opened(KiwiLantaRenFinishActivity.class);
        TextView name = activity.findViewById(com.module.lantaren.R.id.tv_name);
        Screens.until(() -> "周末夜话".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(com.module.lantaren.R.id.g_info).getVisibility());
        activity.findViewById(com.module.lantaren.R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void elderIsRemovedFromTheElderList() throws Exception {
        String fid = String.valueOf(family.getId());
        User elder = Screens.signIn("13800000072");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().cancelFamilyRequest(fid, cb));
        Screens.signIn("13800000071");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().inviteFamilyMember(family.getId(), elder.getId(), 1, cb));
        User me = Screens.call(cb -> ApiFacade.getVoiceApi().fetchVoiceUserDetail(room.getId(),
                Integer.parseInt(RuntimeData.getInstance().getUserId()), cb));
        me.setFamily(Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(fid, cb)));

        Screens.router.showUserName(me);
        LantaRenManageActivityDialog dialog = Screens.opened(LantaRenManageActivityDialog.class);
        RecyclerView list = Screens.view(dialog, com.module.lantaren.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Screens.layout(list);
        int row = ((voiceroommanage.ManageListAdapter) list.getAdapter()).presenter.getUsers().get(0).getId() == elder.getId() ? 0 : 1;
        list.getChildAt(row).findViewById(com.module.lantaren.R.id.tv_action).performClick();
        Screens.until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void giverAndHostAreRankedAndOnlineUsersAreListed() throws Exception {
        User host = Screens.signIn("13800000071");
        int owner = host.getId();
        User giver = Screens.signIn("13800000073");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().cancelFamilyRequest(String.valueOf(family.getId()), cb));
        Screens.call(cb -> ApiFacade.getVoiceApi().fetchLantaRenByType(family.getId(), "", String.valueOf(room.getId()),
                FamilyLantaRenP.class, (com.app.model.net.RequestDataCallback) cb));
        StandInServer.setDiamonds(giver.getId(), 100);
        Screens.<com.app.model.protocol.bean.Gift>call(cb -> ApiFacade.getNotificationApi().sendGift("full_voice_room", "", String.valueOf(owner), "2", 1, String.valueOf(room.getId()), cb));
        Screens.router.showLantaRenDetail(room);
        LantaRenRankActivityDialog dialog = Screens.opened(LantaRenRankActivityDialog.class);
        // J5: the fortune tab it opens on ranks the giver, the charm tab the host who received
        Screen.text(dialog.fortuneFragment.recyclerView, giver.getNickname());
        dialog.viewPager.setCurrentItem(1, false); // a swipe that lands at once: Robolectric draws no frames for a smooth scroll
        Screen.text(dialog.charmFragment.recyclerView, host.getNickname());
        assertEquals(null, Screen.find(dialog.charmFragment.recyclerView, giver.getNickname()));
        dialog.viewPager.setCurrentItem(2);
        Screens.until(() -> dialog.onlineFragment.adapter != null && dialog.onlineFragment.adapter.getItemCount() == 2);
    }
}
