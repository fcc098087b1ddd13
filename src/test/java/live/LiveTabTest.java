package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import java.time.Duration;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.live.tab.LiveTabsFragmentKiwi;
import k.i.w.i.m.live.views.LiveTopViewKiwi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;
import k.i.w.i.m.ProfileApp;

/**
 * The main page's live tab lists the open rooms; its 关注 tab shows the recommended ones under
 * their title. Tapping a room there opens the viewer's room, whose top bar's 关注 follows the
 * host and then leaves the bar; its host and takings lie on their backdrops. Text is measured as on
 * a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTabTest {

    @Before
    public void freshServer() {
        StandInServer.stop(); // no room an earlier test left open
    }

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    @Test
    public void liveTabListsTheRoomsAndOpensOne() throws Exception {
        User host = SignedIn.user();
        Room open = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        assertEquals(open.getError_reason(), 0, open.getError());
        SignedIn.user();

        MainActivity main = MainPage.open();
        View screen = main.getWindow().getDecorView();
        Tap.on(screen, "直播");
        Screen.text(screen, host.getNickname());

        LiveTabsFragmentKiwi tab = (LiveTabsFragmentKiwi) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE);
        int i = 0;
        while (!"live_follow".equals(tab.tabMenus.get(i).getCode())) i++;
        int follow = i;
        TextView title = tab.tabLayout.getTitleView(follow);
        assertTrue(Screen.shows(title));
        ((View) title.getParent()).performClick();
        // the pager slides to the tab frame by frame, as the display draws the window
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(new Canvas(frame));
            return tab.viewPager.getCurrentItem() == follow && tab.viewPager.getScrollX() == follow * tab.viewPager.getWidth();
        });
        // no followed host is live: the title of the recommended rooms, then the host's room
        Screen.text(screen, "为你推荐");
        View row = Screen.text(screen, host.getNickname());

        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ProfileApp.click(row);
        KiwiSeeLiveActivity page = ProfileApp.openNext(KiwiSeeLiveActivity.class);
        Waits.until(() -> page.seeLiveWidget.currentRoom != null);
        assertEquals(host.getId(), page.seeLiveWidget.currentRoom.getUser_id());
        Screen.text(page.getWindow().getDecorView(), host.getNickname());

        // the top bar: the online count and the close button in the window beside 关注, which
        // follows the host and leaves the bar
        LiveTopViewKiwi top = page.seeLiveWidget.currentHolder().topView;
        Waits.until(() -> Screen.shows(top.onlineNumText));
        assertTrue(Screen.shows(top.closeButton));
        // the host's name and the room's takings on their translucent backdrops
        for (View bar : new View[]{top.anchorInfoLayout, top.topInfoLayout}) {
            assertTrue(Screen.shows(bar));
            assertEquals(0x66, Color.alpha(corner(bar)));
        }
        assertTrue(Screen.shows(top.followButton));
        ProfileApp.click(top.followButton);
        Waits.until(() -> !Screen.shows(top.followButton));
        assertTrue(StandInServer.requests().contains("POST /api/friends/follow"));
        Screen.text(page.getWindow().getDecorView(), host.getNickname());
    }

    /** The colour the view draws at its top left corner (in its padding: its background alone). */
    static int corner(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(0, 0);
    }
}
