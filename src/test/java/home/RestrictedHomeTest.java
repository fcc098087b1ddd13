package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.yuanfen.auth.R;
import k.i.w.i.m.yuanfen.auth.YuanFenTabFragmentAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** In a restricted district the home tab is the plain variant: the home banners over the recommended users. */
@RunWith(RobolectricTestRunner.class)
public class RestrictedHomeTest {

    @Test
    public void restrictedDistrictShowsThePlainHome() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.authBlockDistrict(true);
        StandInServer.banner("home", "", "");
        try {
            User other = SignedIn.user();
            SignedIn.user();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            YuanFenTabFragmentAuth home = (YuanFenTabFragmentAuth) controller.get().getSupportFragmentManager()
                    .findFragmentByTag(MainActivity.TAB_HOME);
            Waits.until(() -> RecommendTest.row(home.presenter.getUsers(), other) >= 0 && home.bannerAdapter.getItemCount() > 0);
            View item = HomePage.row(home.recyclerView, RecommendTest.row(home.presenter.getUsers(), other));
            assertTrue(Screen.shows(home.banner));
            assertEquals(other.getNickname(), ((TextView) item.findViewById(R.id.tv_yuanfen_name)).getText().toString());
            controller.pause().stop().destroy();
        } finally {
            // the next tests' client config is the unrestricted one again
            StandInServer.authBlockDistrict(false);
            SignedIn.user();
        }
    }
}
