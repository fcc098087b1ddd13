package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.core.Waits;

import k.i.w.i.m.recommend.R;
import k.i.w.i.m.recommend.RecommendFragmentBear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * Recommend pages: the home banners go in as the fifth row of a first page of more than four users;
 * loading more appends the next page; on the last page nothing more is asked of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendPagingTest {

    @Test
    public void pagesWithTheBannerRow() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.banner("home", "", "");
        for (int i = 0; i < 22; i++) {
            SignedIn.user();
        }
        SignedIn.user();
        HomePage page = new HomePage();
        RecommendFragmentBear recommend = (RecommendFragmentBear) page.show("recommend");
        Waits.until(() -> recommend.presenter.getUsers2().size() == 21);
        assertEquals(1, recommend.presenter.getUsers2().get(4).getBanners().size());
        int offset = recommend.newbieTaskHelper.getItemCount();
        recommend.recyclerView.scrollToPosition(offset + 4); // the user scrolls down to the fifth row
        assertTrue(Screen.shows(HomePage.row(recommend.recyclerView, offset + 4).findViewById(R.id.banner_home_top)));

        recommend.onLoadMore(null);
        Waits.until(() -> recommend.presenter.getUsers2().size() == 23);
        assertTrue(recommend.presenter.getUserListResponse().isLastPaged());
        long asked = StandInServer.requests().stream().filter(r -> r.startsWith("GET /api/user_search/recommend")).count();
        recommend.onLoadMore(null);
        Thread.sleep(500);
        assertEquals(asked, StandInServer.requests().stream().filter(r -> r.startsWith("GET /api/user_search/recommend")).count());
        assertEquals(23, recommend.presenter.getUsers2().size());
        page.close();
    }
}
