package familyvoice;

import android.widget.TextView;

import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** I3: a visitor reads a family's page and joins it from there; the page shows the new member count. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyDetailTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void visitorJoinsFromTheFamilyPage() throws Exception {
        Screens.start();
        Screens.signIn("13800000081");
        String id = String.valueOf(Screens.createFamily("海棠家族").getId());
        Screens.signIn("13800000082");

        Screens.router.openFamilyDetail(id);
        KiwiFamilyDetailActivity activity = Screens.opened(KiwiFamilyDetailActivity.class);
        TextView members = activity.findViewById(R.id.tv_family_members);
        Screens.until(() -> "家族成员(1)".contentEquals(members.getText()));
        org.junit.Assert.assertEquals("海棠家族", ((TextView) activity.findViewById(R.id.tv_family_name)).getText().toString());
        activity.findViewById(R.id.tv_apply).performClick();
        Screens.until(() -> "加入成功".equals(Screens.toast()));
        Screens.until(() -> "家族成员(2)".contentEquals(members.getText()));
    }
}
