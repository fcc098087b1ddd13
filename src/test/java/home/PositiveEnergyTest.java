package home;

import static org.junit.Assert.assertEquals;

import com.app.core.Waits;

import k.i.w.i.m.jaldevel.JaldeVelFragmentKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The positive-energy sub-tab lists the server's banners a page at a time; loading more adds the next page. */
@RunWith(RobolectricTestRunner.class)
public class PositiveEnergyTest {

    @Test
    public void listsBannersAndLoadsTheNextPage() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.appMenu("home", "正能量", "/api/banners?type=arthury", "arthury");
        for (int i = 0; i < 25; i++) {
            StandInServer.banner("arthury", "", "");
        }
        SignedIn.user();
        HomePage page = new HomePage();
        JaldeVelFragmentKiwi energy = (JaldeVelFragmentKiwi) page.show("arthury");
        Waits.until(() -> energy.presenter.getBanners2().size() == 20);
        HomePage.row(energy.recyclerView, 0);
        assertEquals(20, energy.recyclerView.getAdapter().getItemCount());

        energy.onLoadMore(null);
        Waits.until(() -> energy.presenter.getBanners2().size() == 25);
        assertEquals(25, energy.recyclerView.getAdapter().getItemCount());
        page.close();
    }
}
