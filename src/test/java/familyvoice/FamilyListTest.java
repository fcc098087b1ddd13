package familyvoice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiFamilyListPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** I1: a user without a family opens the family square; its first tab lists the families to join. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyListTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void squareListsTheFamilies() throws Exception {
        Screens.start();
        Screens.signIn("13800000091");
        int id = Screens.createFamily("白露家族").getId();
        Screens.signIn("13800000092");

        Screens.router.showStatusLabel("");
        KiwiFamilyListPageActivity activity = Screens.opened(KiwiFamilyListPageActivity.class);
        RecyclerView list = Screens.view(activity, R.id.recyclerview);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        assertEquals("白露家族", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
