package feed;

import static org.junit.Assert.assertTrue;

import com.app.model.protocol.bean.TabMenu;
import com.app.core.Waits;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.KiwiDynamicTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.SignedIn;

/** F1: the main page's feed tab shows its feed pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    @Test
    public void feedTabOpens() throws Exception {
        SignedIn.user();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        for (TabMenu menu : activity.tabMenus) {
            if (MainActivity.TAB_DYNAMIC.equals(menu.getStyle())) {
                activity.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        KiwiDynamicTabFragment feed = (KiwiDynamicTabFragment) activity.currentMenu.getFragment();
        assertTrue(feed.isVisible());
        Waits.until(() -> feed.pagerAdapter.getCount() > 0);
        ShadowLooper.idleMainLooper();
        assertTrue(feed.pagerAdapter.getItem(feed.viewPager.getCurrentItem()).isResumed());
        controller.pause().stop().destroy();
    }
}
