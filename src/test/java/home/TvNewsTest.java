package home;

import static org.junit.Assert.assertEquals;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import java.util.concurrent.TimeUnit;

import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** The TV strip polls when the server says (update_time) and adds only the news after the last one it has. */
@RunWith(RobolectricTestRunner.class)
public class TvNewsTest {

    @Test
    public void pollAddsOnlyNewerNews() throws Exception {
        StandInServer.stop();
        User other = SignedIn.user();
        String first = StandInServer.television(other.getId(), "第一条");
        SignedIn.user();
        HomePage page = new HomePage();
        YuanFenTabFragmentBear home = page.home;
        Waits.until(() -> home.presenter.getTelevisions().size() == 1 && home.presenter.getCountDownTimer() != null);
        StandInServer.television(other.getId(), "第二条");

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Waits.until(() -> home.presenter.getTelevisions().size() >= 2);
        assertEquals(2, home.presenter.getTelevisions().size());
        assertEquals("第二条", home.presenter.getTelevision(1).getContent());
        assertEquals(first, home.presenter.getTelevision(0).getId());
        Screen.text(page.controller.get().getWindow().getDecorView(), "第二条");
        page.close();
    }
}
