package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.yuanfen.R;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** The home tab shows the server's top menus, TV news and sub-tabs; its video speed-dating menu asks the server for a match. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void showsMenusNewsAndSubTabs() throws Exception {
        StandInServer.stop();
        User other = SignedIn.user();
        StandInServer.appMenu("home_top_nav", "视频速配", "app://dialogs/fast?type=video", "");
        StandInServer.television(other.getId(), other.getNickname() + "上了头条");
        SignedIn.user();
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HomePage page = new HomePage();
        YuanFenTabFragmentBear home = page.home;

        Waits.until(() -> home.pagerAdapter != null && home.topMenuAdapter != null
                && !home.presenter.getTelevisions().isEmpty());
        View screen = page.controller.get().getWindow().getDecorView();
        // the sub-tab strip, the TV strip (its text is set once its images have loaded, none here,
        // off the main thread) and the top menu, each on screen
        Screen.text(screen, "推荐");
        Screen.text(screen, "附近");
        assertEquals(R.id.tv_content, Screen.text(screen, other.getNickname() + "上了头条").getId());
        TextView title = Screen.text(screen, "视频速配");
        RecyclerView grid = (RecyclerView) home.topMenuPager.getChildAt(0);

        grid.findContainingItemView(title).performClick();
        // the server found a match for the video speed dating: the presenter keeps its mode
        Waits.until(() -> "video".equals(home.presenter.getThrowBallId()));
        assertTrue(StandInServer.requests().contains("GET /api/dialogs/fast"));
        page.close();
    }
}
