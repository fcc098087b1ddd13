package k.i.w.i.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The relations page opened on the fans tab lists a fan; following them back from the row
 * makes them a friend, on the row and on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class RelationshipTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aFanFollowedBackBecomesAFriend() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000111", "被关注者");
        User fan = ProfileApp.signIn("13800000112", "粉丝乙");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().follow(me.getId(), cb));
        ProfileApp.signIn("13800000111", "被关注者");
        ProfileApp.host();
        router.openRelationList("fans_fragment");
        KiwiRelationshipActivity page = ProfileApp.openNext(KiwiRelationshipActivity.class);
        assertEquals(2, page.viewPager.getCurrentItem());

        RecyclerView list = page.fansFragment.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = ProfileApp.row(list, 0);
        assertEquals("粉丝乙", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_follow).isSelected());
        ProfileApp.click(row.findViewById(R.id.tv_follow));
        ProfileApp.until(() -> !ProfileApp.row(list, 0).findViewById(R.id.tv_follow).isSelected());
        User seen = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(fan.getId() + "", "", cb));
        assertTrue(seen.isFollowing());
    }

    /** On the following tab the row's button unfollows, on the row and on the server. */
    @Test
    public void aFollowedUserIsUnfollowed() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User star = ProfileApp.signIn("13800000113", "明星");
        ProfileApp.signIn("13800000114", "追星者");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().follow(star.getId(), cb));
        ProfileApp.host();
        router.openRelationList("follow_fragment");
        KiwiRelationshipActivity page = ProfileApp.openNext(KiwiRelationshipActivity.class);
        assertEquals(1, page.viewPager.getCurrentItem());

        RecyclerView list = page.myFollowFragment.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View follow = ProfileApp.row(list, 0).findViewById(R.id.tv_follow);
        assertFalse(follow.isSelected());
        ProfileApp.click(follow);
        ProfileApp.until(() -> ProfileApp.row(list, 0).findViewById(R.id.tv_follow).isSelected());
        User seen = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(star.getId() + "", "", cb));
        assertFalse(seen.isFollowing());
    }
}
