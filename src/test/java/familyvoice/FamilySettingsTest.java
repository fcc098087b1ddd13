package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.Family;
import com.kyleduo.switchbutton.SwitchButton;

import k.i.w.i.m.assemble.activity.KiwiFamilyJoinConditionActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyUpdateActivity;
import k.i.w.i.m.assemble.activity.KiwiManagementFamilyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** The patriarch saves join conditions and the family's notice, and switches tourist mode off in the management hub. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilySettingsTest {
    Family family;

    @Before
    public void familyOfItsPatriarch() throws Exception {
        Screens.start();
        Screens.signIn("13800000021");
        family = Screens.createFamily("松风家族");
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    Family fromServer() throws InterruptedException {
        return Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(String.valueOf(family.getId()), cb));
    }

    @Test
    public void joinConditionsAreSaved() throws Exception {
        Screens.router.showFamilyJoinCondition(family);
        KiwiFamilyJoinConditionActivity activity = Screens.opened(KiwiFamilyJoinConditionActivity.class);
        activity.findViewById(k.i.w.i.m.familyjoincondition.R.id.rl_limit).performClick();
        ((EditText) activity.findViewById(k.i.w.i.m.familyjoincondition.R.id.et_rich_value)).setText("3");
        ((EditText) activity.findViewById(k.i.w.i.m.familyjoincondition.R.id.et_charm_value)).setText("5");
        activity.findViewById(k.i.w.i.m.familyjoincondition.R.id.tv_confirm).performClick();
        Screens.until(activity::isFinishing);
        Family saved = fromServer();
        assertEquals(1, saved.getLimit_join());
        assertEquals(3, saved.getLimit_fortune_level());
        assertEquals(5, saved.getLimit_charm_level());
    }

    @Test
    public void familyNoticeIsSaved() throws Exception {
        family.setUpdate_type("update_desc");
        Screens.router.openActivityWithFormForResult(KiwiFamilyUpdateActivity.class, family, 21);
        KiwiFamilyUpdateActivity activity = Screens.opened(KiwiFamilyUpdateActivity.class);
        ((EditText) activity.findViewById(com.draviria.family.R.id.edt_content)).setText("每晚九点语音房见");
        activity.findViewById(com.draviria.family.R.id.tv_commit).performClick();
        Screens.until(activity::isFinishing);
        assertEquals("每晚九点语音房见", fromServer().getDescriptions());
    }

    @Test
    public void touristModeIsSwitchedOff() throws Exception {
        assertTrue(family.isOpenTourist());
        Screens.router.openFamilyManagement(family);
        KiwiManagementFamilyActivity activity = Screens.opened(KiwiManagementFamilyActivity.class);
        ((SwitchButton) activity.findViewById(com.module.managementfamily.R.id.sb_tourist)).setChecked(false);
        Screens.until(() -> family.getVisitor_pattern_status() == 0);
        assertEquals(0, fromServer().getVisitor_pattern_status());
    }
}
