package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.live.userdetail.UserDetailDialog;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A viewer taps the host's name in the room, gets the host's card (with the host's medal) and
 * follows from it. Text is measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveUserCardTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void viewerFollowsTheHostFromTheCard() throws Exception {
        User host = SignedIn.user();
        StandInServer.setDiamonds(host.getId(), 10);
        OtherPhone hostPhone = new OtherPhone(RuntimeData.getInstance().getSid());
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        User viewer = SignedIn.user();
        // the host's first gift given: a medal on the host's card
        hostPhone.post("/api/gifts/send", "user_id", String.valueOf(viewer.getId()), "gift_id", "1", "num", "1");
        SeeLiveWidgetKiwi widget = enter(host).seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null && widget.currentHolder() != null);
        assertEquals(room.getId(), widget.currentRoom.getId());

        View anchor = widget.currentHolder().topView.anchorInfoLayout;
        Waits.until(() -> Screen.shows(anchor));
        ProfileApp.click(anchor);
        UserDetailDialog card = widget.adapter.userDialog;
        Waits.until(() -> card.isShowing() && card.presenter.getUser() != null);
        View sheet = card.getWindow().getDecorView();
        Screen.text(sheet, host.getNickname());
        Screen.text(sheet, "荣耀殿堂");
        assertTrue(Screen.shows(card.findViewById(R.id.tv_private_chat)));
        assertTrue(Screen.shows(card.followState));
        ProfileApp.click(card.followState);
        Waits.until(() -> card.followState.isSelected());
        assertTrue(StandInServer.requests().contains("POST /api/friends/follow"));
        assertTrue(Screen.shows(card.followState));
    }

    /** A viewer enters a host's room as on the phone: the main page's 直播 tab, then the host's row. */
    static KiwiSeeLiveActivity enter(User host) throws Exception {
        RtcVideoManager.getInstance().release(); // no engine an earlier test left is reused
        View screen = MainPage.open().getWindow().getDecorView();
        Tap.on(screen, "直播");
        View row = Screen.text(screen, host.getNickname());
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ProfileApp.click(row);
        return ProfileApp.openNext(KiwiSeeLiveActivity.class);
    }
}
