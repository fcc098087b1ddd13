package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.api.UserApiClient;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.core.Waits;
import com.bravatro.assemble.activity.MainActivity;

import f.i.w.i.m.auth.fragment.DynamicFragmentBearAuth;

import k.i.w.i.m.KiwiDynamicTabFragment;
import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.dynamiclist.KiwiDynamicFragment;
import k.i.w.i.m.dynamiclist.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

import testsupport.Screen;
import testsupport.SignedIn;

/** The main page's feed tab shows its feed pages; a dynamic's avatar opens its author's page. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    @Test
    public void feedTabOpens() throws Exception {
        User author = SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "今天去爬山了", "", "", "", "", 0, cb));
        SignedIn.user();
        ActivityController<MainActivity> controller = onFeedTab();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        KiwiDynamicTabFragment feed = (KiwiDynamicTabFragment) activity.currentMenu.getFragment();
        assertTrue(feed.isVisible());
        Waits.until(() -> feed.pagerAdapter.getCount() > 0);
        ShadowLooper.idleMainLooper();
        assertTrue(feed.pagerAdapter.getItem(feed.viewPager.getCurrentItem()).isResumed());

        // the dynamic's row (its window shows it); its avatar opens the author's page
        KiwiDynamicFragment all = (KiwiDynamicFragment) feed.pagerAdapter.getItem(feed.viewPager.getCurrentItem());
        RecyclerView list = all.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && Screen.shows(list.findViewHolderForAdapterPosition(0).itemView));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今天去爬山了", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        ProfileApp.click(row.findViewById(R.id.iv_avatar));
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("the avatar opened nothing", opened);
        assertEquals(KiwiUserDetailActivity.class.getName(), opened.getComponent().getClassName());
        KiwiUserDetailActivity profile = ProfileApp.open(KiwiUserDetailActivity.class, opened);
        Screen.text(profile.getWindow().getDecorView(), author.getNickname());
        controller.pause().stop().destroy();
    }

    /** The main page on its feed tab, for a new user, after another user's video was published. */
    static ActivityController<MainActivity> feedTabWithATopVideo() throws Exception {
        SignedIn.user();
        Dynamic video = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "看我的视频", "", "", "", "feed/clip.mp4", 2, cb));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideo_url()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SignedIn.user();
        return onFeedTab();
    }

    /** The main page, opened for the user signed in last, on its feed tab. */
    private static ActivityController<MainActivity> onFeedTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (TabMenu menu : controller.get().tabMenus) {
            if (MainActivity.TAB_DYNAMIC.equals(menu.getStyle())) {
                controller.get().tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        return controller;
    }

    /** A video at the top of the feed plays in its own row. */
    @Test
    public void topVideoPlaysInItsRow() throws Exception {
        ActivityController<MainActivity> controller = feedTabWithATopVideo();
        MainActivity activity = controller.get();
        KiwiDynamicTabFragment feed = (KiwiDynamicTabFragment) activity.currentMenu.getFragment();
        Waits.until(() -> feed.pagerAdapter.getCount() > 0);
        KiwiDynamicFragment all = (KiwiDynamicFragment) feed.pagerAdapter.getItem(feed.viewPager.getCurrentItem());
        RecyclerView list = all.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && Screen.shows(list.findViewHolderForAdapterPosition(0).itemView));
        View player = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_container);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Waits.until(() -> all.videoView.getParent() == player);
        controller.pause().stop().destroy();
        StandInServer.stop();
    }

    /** In a restricted district the feed tab is the plain feed; there too a video at its top plays in its own row. */
    @Test
    public void restrictedFeedsTopVideoPlaysInItsRow() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.authBlockDistrict(true);
        try {
            ActivityController<MainActivity> controller = feedTabWithATopVideo();
            MainActivity activity = controller.get();
            DynamicFragmentBearAuth feed = (DynamicFragmentBearAuth) activity.currentMenu.getFragment();
            Waits.until(() -> feed.recyclerView != null && feed.recyclerView.findViewHolderForAdapterPosition(0) != null
                    && Screen.shows(feed.recyclerView.findViewHolderForAdapterPosition(0).itemView));
            View player = feed.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_container);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Waits.until(() -> feed.videoView.getParent() == player);
            controller.pause().stop().destroy();
        } finally {
            // the next tests' client config is the unrestricted one again
            StandInServer.stop();
            SignedIn.user();
        }
    }
}
