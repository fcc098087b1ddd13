package home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.assemble.activity.KiwiSayHelloActivity;
import k.i.w.i.m.p2pvideo.P2pVideoWidgetKiwi;
import k.i.w.i.m.sayhello.SayHelloWidgetKiwi;
import k.i.w.i.m.yuanfen.R;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The home tab's own top menus, after those an operator adds, say how many users each
 * has; 视频交友 opens the video dating page with the users who take video dates (their age and city),
 * 打招呼 the say-hello page with the users not yet talked with.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTopMenusTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void videoDatingAndSayHelloOpenTheirPages() throws Exception {
        StandInServer.stop(); // no other test's users or menus
        User dater = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1");
        SignedIn.user();
        MainActivity main = MainPage.open();
        YuanFenTabFragmentBear home = (YuanFenTabFragmentBear) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);

        // (the grid's rows are found by their titles: the layout gives the top menus no height yet)
        Waits.until(() -> menu(home, "打招呼") != null);
        assertEquals("1人可视频", ((TextView) menu(home, "视频交友").findViewById(R.id.tv_sub_title)).getText().toString());
        assertEquals("1人待认识", ((TextView) menu(home, "打招呼").findViewById(R.id.tv_sub_title)).getText().toString());

        menu(home, "视频交友").performClick();
        KiwiP2pVideoActivity video = ProfileApp.openNext(KiwiP2pVideoActivity.class);
        P2pVideoWidgetKiwi dating = video.findViewById(k.i.w.i.m.p2pvideo.R.id.widget);
        Waits.until(() -> dating.recommendFragment != null && dating.recommendFragment.presenter != null
                && dating.recommendFragment.presenter.getUsers3().stream().anyMatch(u -> u.getId() == dater.getId()));
        // the dater's row: the age, and no city as none is set
        assertEquals("25岁", Screen.text(video.getWindow().getDecorView(), "25岁").getText().toString());

        menu(home, "打招呼").performClick();
        KiwiSayHelloActivity hello = ProfileApp.openNext(KiwiSayHelloActivity.class);
        Screen.text(hello.getWindow().getDecorView(), "剩余聊天卡");
        SayHelloWidgetKiwi greet = hello.findViewById(k.i.w.i.m.sayhello.R.id.widget);
        Waits.until(() -> greet.presenter.getUserList().stream().anyMatch(u -> u.getId() == dater.getId()));
    }

    /** The top menu row of a title on the grid's first page, or null. */
    private static View menu(YuanFenTabFragmentBear home, String title) {
        if (home.topMenuPager == null || home.topMenuPager.getChildCount() == 0) {
            return null;
        }
        RecyclerView grid = (RecyclerView) home.topMenuPager.getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView shown = grid.getChildAt(i).findViewById(R.id.tv_title);
            if (shown != null && title.contentEquals(shown.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }
}
