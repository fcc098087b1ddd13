package k.i.w.i.m.watchertab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;
import k.i.w.i.m.nortanex.NortaNexFragmentKiwi;
import k.i.w.i.m.renlenex.R;
import k.i.w.i.m.renlenex.RenleNexFragmentKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * A page the user looked at is listed under "whom I viewed" with the time of the visit, and
 * its row opens that user's page again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class VisitorsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aViewedUserIsListedAndOpens() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User seen = ProfileApp.signIn("13800000151", "被看者");
        ProfileApp.signIn("13800000152", "看客");
        ProfileApp.host();
        router.openUserDetail(seen.getId());
        // the visit is reported when the page, the profile loaded, is left
        ActivityController<KiwiUserDetailActivity> visit = Robolectric.buildActivity(KiwiUserDetailActivity.class, ProfileApp.nextStarted()).setup();
        ProfileApp.until(() -> "被看者".equals(ProfileApp.text(visit.get(), R.id.tv_nickname)));
        visit.destroy();
        // the report has no reply the app shows: it is answered (the server has the visit) before the list loads
        ProfileApp.settled();

        router.openVisitors();
        KiwiWatcherTabActivity page = ProfileApp.openNext(KiwiWatcherTabActivity.class);
        ((WatcherTabWidgetKiwi) page.findViewById(R.id.widget)).viewPager.setCurrentItem(1);
        ProfileApp.idle();
        Fragment viewed = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NortaNexFragmentKiwi) viewed = f;
        }
        RecyclerView list = viewed.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = ProfileApp.row(list, 0);
        assertEquals("被看者", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_time).getVisibility());

        ProfileApp.click(row);
        android.content.Intent again = ProfileApp.nextStarted();
        assertEquals(KiwiUserDetailActivity.class.getName(), again.getComponent().getClassName());

        // The viewed user's "who viewed me" lists the visitor, but the server lets no click
        // through: the upgrade bar shows and a tap opens no page.
        ProfileApp.signIn("13800000151", "被看者");
        router.openVisitors();
        KiwiWatcherTabActivity mine = ProfileApp.openNext(KiwiWatcherTabActivity.class);
        Fragment viewers = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenleNexFragmentKiwi) viewers = f;
        }
        View tab = viewers.getView();
        RecyclerView visitors = tab.findViewById(R.id.recyclerview);
        ProfileApp.until(() -> visitors.getAdapter() != null && visitors.getAdapter().getItemCount() == 1);
        assertEquals("看客", ((TextView) ProfileApp.row(visitors, 0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_open_noble).getVisibility());
        ProfileApp.click(ProfileApp.row(visitors, 0));
        assertNull(org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider
                .getApplicationContext()).getNextStartedActivity());
    }
}
