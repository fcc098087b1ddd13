package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.dialog.InvitationJoinDialog;
import app.chat.dialog.JoinFamilyLimitDialog;
import app.chat.push.WsMessageHandler;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Family;

import k.i.w.i.m.assemble.activity.KiwiEditFamilyFrameAvatarActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiManagementFamilyActivity;
import k.i.w.i.m.assemble.activity.KiwiTeltaDorActivity;
import k.i.w.i.m.assemble.activity.RankForFamilyActivity;
import k.i.w.i.selectframe.EditSelectFamilyFrameFragmentKiwi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.Tap;

/**
 * A family's frame and avatar (the management page's frame row), black list, ranking,
 * invitations and, refused for a family's conditions, applying to several families.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyPagesTest {
    Family family;

    @Before
    public void familyOfItsPatriarch() throws Exception {
        Screens.start();
        Screens.signIn("13800000041");
        family = Screens.createFamily("清泉家族");
    }

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    Family fromServer(Family f) throws InterruptedException {
        return Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(f.getId()), cb));
    }

    @Test
    public void avatarIsChangedOnTheFrameScreen() throws Exception {
        // the patriarch's management page: its frame row opens the family's decorate_url
        Screens.router.openFamilyManagement(fromServer(family));
        KiwiManagementFamilyActivity management = Screens.opened(KiwiManagementFamilyActivity.class);
        Tap.on(management.getWindow().getDecorView(), "编辑头像框");
        KiwiEditFamilyFrameAvatarActivity activity = Screens.opened(KiwiEditFamilyFrameAvatarActivity.class);
        Screen.text(activity.getWindow().getDecorView(), "更换家族头像/头像框");
        k.i.w.i.m.ProfileApp.allowCamera();
        activity.findViewById(k.i.w.i.editfamilyframe.R.id.tv_change_avatar).performClick();
        k.i.w.i.m.ProfileApp.pick(activity, 15, k.i.w.i.m.ProfileApp.photo("picked.png"));
        Screens.until(() -> StandInServer.requests().contains("POST /api/families/update"));
        // the stand-in logs the update before it handles it: the new avatar is there once it is stored
        Screens.until(() -> {
            try {
                return !family.getAvatar_url().equals(fromServer(family).getAvatar_url());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void framePagesKeepTheirFamilyWhenTheScreenIsRecreated() throws Exception {
        Screens.router.openFamilyManagement(fromServer(family));
        Tap.on(Screens.opened(KiwiManagementFamilyActivity.class).getWindow().getDecorView(), "编辑头像框");
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(
                androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext());
        Screens.until(() -> app.peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<KiwiEditFamilyFrameAvatarActivity> screen =
                org.robolectric.Robolectric.buildActivity(KiwiEditFamilyFrameAvatarActivity.class, app.getNextStartedActivity()).setup();
        screen.recreate();
        // the pager's restored pages still ask for the family's frames of their tab
        List<String> tabs = new ArrayList<>();
        Screens.until(() -> {
            tabs.clear();
            for (androidx.fragment.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof EditSelectFamilyFrameFragmentKiwi && ((EditSelectFamilyFrameFragmentKiwi) f).recyclerView != null) {
                    tabs.add(((EditSelectFamilyFrameFragmentKiwi) f).presenter.getCategory() + ((EditSelectFamilyFrameFragmentKiwi) f).presenter.page);
                }
            }
            return tabs.size() == 2;
        });
        assertEquals(List.of("have" + family.getId(), "total" + family.getId()), tabs);
    }

    @Test
    public void blockedUserIsUnblocked() throws Exception {
        int blocked = Screens.signIn("13800000042").getId();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        Screens.signIn("13800000041");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().blackFamilyMember(String.valueOf(family.getId()), blocked, cb));

        Screens.router.showTeltaDorList(String.valueOf(family.getId()));
        KiwiTeltaDorActivity activity = Screens.opened(KiwiTeltaDorActivity.class);
        RecyclerView list = Screens.view(activity, k.i.w.i.m.teltador.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        list.getChildAt(0).findViewById(k.i.w.i.m.teltador.R.id.tv_relieve).performClick();
        Screens.until(() -> list.getAdapter().getItemCount() == 0);
        UserListP black = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyBlackList(String.valueOf(family.getId()), new UserListP(), cb));
        assertTrue(black.getUsers() == null || black.getUsers().isEmpty());
    }

    @Test
    public void familiesAreRanked() throws Exception {
        Screens.router.showFamilyRank();
        RankForFamilyActivity activity = Screens.opened(RankForFamilyActivity.class);
        RecyclerView list = Screens.view(activity, z.y.c.family.R.id.rv);
        Screens.until(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        Screens.layout(list);
        // the top three read second, first, third
        assertEquals("清泉家族", ((android.widget.TextView) list.getChildAt(1).findViewById(z.y.c.family.R.id.tv_name)).getText().toString());
    }

    @Test
    public void invitationIsAcceptedAndSeveralFamiliesAreAppliedTo() throws Exception {
        int invited = Screens.signIn("13800000043").getId();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        // the server recommends the family to the user over the socket (model "family", action "recommend")
        StandInServer.push(invited, "family", List.of(Map.of("action", "recommend", "family_id", family.getId(), "name", family.getName())));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof InvitationJoinDialog);
        InvitationJoinDialog invitation = (InvitationJoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("清泉家族", ((android.widget.TextView) invitation.findViewById(com.bravatro.kiwi.R.id.tv_name)).getText().toString());
        invitation.findViewById(com.bravatro.kiwi.R.id.tv_receive_invitation).performClick();
        Screens.until(() -> !invitation.isShowing());
        assertTrue(fromServer(family).isInFamily());

        // a family asking for fortune Lv.1 refuses a new user, and its popup offers families that take applications
        Screens.signIn("13800000044");
        Family strict = Screens.createFamily("高门家族");
        Screens.call((com.app.model.net.RequestDataCallback<Family> cb) -> ApiFacade.getFamilyApi().updateFamilyJoinLimit(String.valueOf(strict.getId()), 1, "1", "0", cb));
        List<Family> families = new ArrayList<>();
        for (String name : new String[] {"一号家族", "二号家族"}) {
            Screens.signIn("1380000004" + (5 + families.size()));
            Family f = Screens.createFamily(name);
            Screens.call((com.app.model.net.RequestDataCallback<Family> cb) -> ApiFacade.getFamilyApi().updateFamilyAuthType(String.valueOf(f.getId()), "1", cb));
            families.add(f);
        }
        Screens.signIn("13800000047");
        Screens.router.openFamilyDetail(String.valueOf(strict.getId()));
        KiwiFamilyDetailActivity page = Screens.opened(KiwiFamilyDetailActivity.class);
        Screen.text(page.getWindow().getDecorView(), "高门家族");
        page.findViewById(com.draviria.family.R.id.tv_apply).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof JoinFamilyLimitDialog && ShadowDialog.getLatestDialog().isShowing());
        JoinFamilyLimitDialog limit = (JoinFamilyLimitDialog) ShadowDialog.getLatestDialog();
        android.view.View popup = limit.getWindow().getDecorView();
        Screen.text(popup, "「高门家族」要求财富等级Lv.1");
        Screen.text(popup, "一号家族");
        Screen.text(popup, "二号家族");
        android.view.View apply = limit.findViewById(com.bravatro.kiwi.R.id.tv_application); // 一键申请
        assertTrue(Screen.shows(apply));
        apply.performClick();
        Screens.until(() -> !limit.isShowing());
        assertEquals("申请已提交，等待审核", Screens.toast());
        assertFalse(fromServer(families.get(1)).isInFamily());
        assertNotEquals(0, fromServer(families.get(0)).getAuth_num());
    }
}
