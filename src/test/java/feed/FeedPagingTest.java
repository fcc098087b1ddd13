package feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.KiwiDynamicTabFragment;
import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.dynamiclist.KiwiDynamicFragment;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedPagingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * The feed pages on to its last page and asks no further; a refresh starts again at page one; a
     * like counts; a follow or block from a row's menu holds for all the author's rows.
     */
    @Test
    public void pagesOnToTheEndAndActsOnARow() throws Exception {
        StandInServer.stop(); // an empty feed: no dynamics of earlier tests
        User author = SignedIn.user();
        for (int i = 1; i <= 21; i++) {
            String text = "第" + i + "条";
            SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, text, "", "", "", "", 0, cb));
        }
        SignedIn.user();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (TabMenu menu : main.tabMenus) {
            if (MainActivity.TAB_DYNAMIC.equals(menu.getStyle())) {
                main.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        ProfileApp.idle();
        KiwiDynamicTabFragment tab = (KiwiDynamicTabFragment) main.currentMenu.getFragment();
        Waits.until(() -> tab.pagerAdapter.getCount() > 0);
        ProfileApp.idle();
        KiwiDynamicFragment all = (KiwiDynamicFragment) tab.pagerAdapter.getItem(tab.viewPager.getCurrentItem());
        RecyclerView list = all.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("第21条", ((TextView) ProfileApp.row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        all.onLoadMore(all.refreshLayout);
        Waits.until(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("第1条", all.presenter.getDynamic(20).getContent());
        long asked = StandInServer.requests().stream().filter(r -> r.equals("GET /api/feeds")).count();
        all.onLoadMore(all.refreshLayout);
        ProfileApp.idle();
        assertEquals(asked, StandInServer.requests().stream().filter(r -> r.equals("GET /api/feeds")).count());
        assertEquals(21, list.getAdapter().getItemCount());

        all.onRefresh(all.refreshLayout);
        Waits.until(() -> list.getAdapter().getItemCount() == 20);

        ProfileApp.click(ProfileApp.row(list, 0).findViewById(R.id.rl_like));
        Waits.until(() -> all.presenter.getDynamic(0).isIs_like());
        assertEquals("1", all.presenter.getDynamic(0).getLike_num());
        assertEquals("1", ((TextView) ProfileApp.row(list, 0).findViewById(R.id.tv_like)).getText().toString());

        // following or blocking from one row's menu marks the author on every row
        menuItem(list, "关注");
        Waits.until(() -> all.presenter.getDynamic(19).getUser().isFollowing());
        menuItem(list, "拉黑");
        Waits.until(() -> all.presenter.getDynamic(19).getUser().isBlacking());
        UserListP blacklist = SignedIn.await(cb -> ApiFacade.getWishApi().fetchBlackList(null, cb));
        assertEquals(author.getId(), blacklist.getUsers().get(0).getId());
    }

    private static void menuItem(RecyclerView list, String name) throws Exception {
        ProfileApp.click(ProfileApp.row(list, 0).findViewById(R.id.iv_dynamic_more));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = ProfileApp.row(menu, i);
            String text = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            if (name.equals(text)) {
                ProfileApp.click(row);
                return;
            }
            seen.append(text).append(';');
        }
        throw new AssertionError("no menu item " + name + " in " + seen + ShadowDialog.getLatestDialog());
    }
}
