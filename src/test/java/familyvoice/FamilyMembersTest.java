package familyvoice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiFamilyMembersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The patriarch opens the member list and makes a member an elder through the row's menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyMembersTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void memberIsMadeElder() throws Exception {
        Screens.start();
        Screens.signIn("13800000061");
        String id = String.valueOf(Screens.createFamily("青山家族").getId());
        int member = Screens.signIn("13800000062").getId();
        Screens.<BaseProtocol>call(cb -> ApiFacade.getFamilyApi().joinFamily(id, cb));
        Screens.signIn("13800000061");
        Family family = Screens.call(cb -> ApiFacade.getFamilyApi().fetchFamilyDetail(id, cb));

        Screens.router.openMemberList(family);
        KiwiFamilyMembersActivity activity = Screens.opened(KiwiFamilyMembersActivity.class);
        RecyclerView list = Screens.view(activity, R.id.recyclerview);
        Screens.until(() -> list.getAdapter().getItemCount() == 2);
        Screens.layout(list);
        int row = ((app.family.FamilyMemberAdapter) list.getAdapter()).presenter.getMember(0).getId() == member ? 0 : 1;
        list.getChildAt(row).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.recyclerview);
        Screens.layout(options);
        assertEquals("设为长老", ((TextView) options.getChildAt(1).findViewById(com.app.base.R.id.tv_name)).getText().toString());
        options.getChildAt(1).performClick();
        Screens.until(() -> {
            Screens.layout(list);
            return "长老".contentEquals(((TextView) list.getChildAt(row).findViewById(R.id.tv_role)).getText());
        });
    }
}
