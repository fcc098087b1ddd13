package familyvoice;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.draviria.family.R;
import com.draviria.family.exit.FamilyExitNotifyFragment;

import k.i.w.i.m.assemble.activity.KiwiFamilyApplyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** The patriarch sees the join applications, approves one and refuses another; a member who leaves shows in the exit notices. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyApplyTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void applicationsAreApprovedOrRefused() throws Exception {
        Screens.start();
        Screens.signIn("13800000011");
        Family family = Screens.createFamily("晚风家族");
        String id = String.valueOf(family.getId());
        Screens.call((com.app.model.net.RequestDataCallback<Family> cb) -> ApiFacade.getFamilyApi().updateFamilyAuthType(id, "1", cb));
        for (String mobile : new String[] {"13800000012", "13800000013"}) {
            Screens.signIn(mobile);
            BaseProtocol applied = Screens.call(cb -> ApiFacade.getFamilyApi().joinFamily(id, cb));
            assertEquals("申请已提交，等待审核", applied.getError_reason());
        }
        Screens.signIn("13800000011");

        Screens.router.openFamilyApply(id);
        KiwiFamilyApplyActivity activity = Screens.opened(KiwiFamilyApplyActivity.class);
        RecyclerView list = Screens.view(activity, R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Screens.layout(list);
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_agree).performClick();
        Screens.until(() -> "已同意".equals(Screens.toast()));
        list.getChildAt(1).findViewById(R.id.iv_check).performClick();
        Thread.sleep(600);
        activity.findViewById(R.id.tv_ignore).performClick();
        Screens.until(() -> "已拒绝".equals(Screens.toast()));

        Family detail = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(id, cb));
        assertEquals(2, detail.getUser_num());

        // the approved member leaves: the exit-notice tab shows them
        String left = Screens.signIn("13800000012").getNickname();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().quitFamily(id, cb));
        Screens.signIn("13800000011");
        Screens.router.openFamilyApply(id);
        KiwiFamilyApplyActivity again = Screens.opened(KiwiFamilyApplyActivity.class);
        ((com.flyco.tablayout.SlidingTabLayout) Screens.view(again, R.id.slidingTabLayout)).setCurrentTab(1);
        Screens.until(() -> again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FamilyExitNotifyFragment));
        RecyclerView exits = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FamilyExitNotifyFragment)
                .map(f -> ((FamilyExitNotifyFragment) f).recyclerView).findFirst().get();
        Screens.until(() -> exits.getAdapter() != null && exits.getAdapter().getItemCount() == 1);
        Screens.layout(exits);
        assertEquals(left, ((android.widget.TextView) exits.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
    }
}
