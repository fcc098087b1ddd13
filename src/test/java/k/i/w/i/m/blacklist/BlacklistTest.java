package k.i.w.i.m.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiBlackListActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.mysetting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A user blocked from their profile shows in the blacklist; removing them takes them off it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class BlacklistTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void blockedUserIsListedAndRemoved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000011", "被拉黑的人");
        ProfileApp.signIn("13800000012", "我");

        // Blocked from the profile page's action sheet.
        ProfileApp.host();
        router.openUserDetail(other.getId());
        KiwiUserDetailActivity profile = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> profile.widget.presenter.getCurrentUser() != null);
        ProfileApp.click(profile, k.i.w.i.m.assemble.R.id.iv_more);
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(actions, 2));
        ProfileApp.until(() -> profile.widget.presenter.getCurrentUser().isBlacking());

        router.toBlacklist();
        KiwiBlackListActivity screen = ProfileApp.openNext(KiwiBlackListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter().getItemCount() == 1);
        View row = ProfileApp.row(list, 0);
        assertEquals("被拉黑的人", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());

        ProfileApp.click(row.findViewById(R.id.tv_remove));
        ProfileApp.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());

        // The server's list agrees.
        UserListP left = ProfileApp.call(cb -> ApiFacade.getWishApi().fetchBlackList(null, cb));
        assertTrue(left.getUsers() == null || left.getUsers().isEmpty());
    }
}
