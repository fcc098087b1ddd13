package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.dialog.InvitationJoinDialog;
import app.chat.dialog.JoinFamilyLimitDialog;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TipPopup;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import k.i.w.i.m.assemble.activity.KiwiEditFamilyFrameAvatarActivity;
import k.i.w.i.m.assemble.activity.KiwiTeltaDorActivity;
import k.i.w.i.m.assemble.activity.RankForFamilyActivity;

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

import standin.server.StandInServer;

/** I10 frame and avatar, I11 black list, I12 family ranking, I13 invitations and applying to several families. */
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
        StandInServer.stop();
    }

    Family fromServer(Family f) throws InterruptedException {
        return Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(f.getId()), cb));
    }

    @Test
    public void avatarIsChangedOnTheFrameScreen() throws Exception {
        Screens.router.openActivityWithForm(KiwiEditFamilyFrameAvatarActivity.class, family);
        KiwiEditFamilyFrameAvatarActivity activity = Screens.opened(KiwiEditFamilyFrameAvatarActivity.class);
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[] {7, 7, 7});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        activity.onActivityResult(15, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        Screens.until(() -> StandInServer.requests().contains("POST /api/families/update"));
        assertNotEquals(StandInServer.requests().toString(), family.getAvatar_url(), fromServer(family).getAvatar_url());
    }

    @Test
    public void blockedUserIsUnblocked() throws Exception {
        int blocked = Screens.signIn("13800000042").getId();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().updateFamilyNotice(String.valueOf(family.getId()), "", cb));
        Screens.signIn("13800000041");
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().kickFamilyMember(String.valueOf(family.getId()), blocked, cb));

        Screens.router.openActivityWithUrl(KiwiTeltaDorActivity.class, String.valueOf(family.getId()));
        KiwiTeltaDorActivity activity = Screens.opened(KiwiTeltaDorActivity.class);
        RecyclerView list = Screens.view(activity, k.i.w.i.m.teltador.R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        list.getChildAt(0).findViewById(k.i.w.i.m.teltador.R.id.tv_relieve).performClick();
        Screens.until(() -> list.getAdapter().getItemCount() == 0);
        UserListP black = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyMembers(String.valueOf(family.getId()), new UserListP(), cb));
        assertTrue(black.getUsers() == null || black.getUsers().isEmpty());
    }

    @Test
    public void familiesAreRanked() throws Exception {
        Screens.router.openActivityWithoutForm(RankForFamilyActivity.class);
        RankForFamilyActivity activity = Screens.opened(RankForFamilyActivity.class);
        RecyclerView list = Screens.view(activity, z.y.c.family.R.id.rv);
        Screens.until(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        Screens.layout(list);
        // the top three read second, first, third
        assertEquals("清泉家族", ((android.widget.TextView) list.getChildAt(1).findViewById(z.y.c.family.R.id.tv_name)).getText().toString());
    }

    @Test
    public void invitationIsAcceptedAndSeveralFamiliesAreAppliedTo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.signIn("13800000043");
        InvitationJoinDialog invitation = new InvitationJoinDialog(host, family);
        invitation.show();
        invitation.findViewById(com.bravatro.kiwi.R.id.tv_receive_invitation).performClick();
        Screens.until(() -> !invitation.isShowing());
        assertTrue(fromServer(family).isInFamily());

        Screens.signIn("13800000044");
        List<Family> families = new ArrayList<>();
        for (String name : new String[] {"一号家族", "二号家族"}) {
            Family f = Screens.createFamily(name);
            Screens.call((com.app.model.net.RequestDataCallback<Family> cb) -> ApiFacade.getFamilyApi().fetchFamilyStats(String.valueOf(f.getId()), "1", cb));
            families.add(f);
            Screens.signIn("1380000004" + (5 + families.size()));
        }
        TipPopup popup = new TipPopup();
        popup.setTitle("加入家族");
        popup.setContent("可同时申请以下家族");
        popup.setFamilies(families);
        JoinFamilyLimitDialog limit = new JoinFamilyLimitDialog(host, popup);
        limit.show();
        limit.findViewById(com.bravatro.kiwi.R.id.tv_application).performClick();
        Screens.until(() -> !limit.isShowing());
        assertEquals("申请已提交，等待审核", Screens.toast());
        assertFalse(fromServer(families.get(1)).isInFamily());
        assertNotEquals(0, fromServer(families.get(0)).getAuth_num());
    }
}
