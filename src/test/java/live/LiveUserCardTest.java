package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.ApiFacade;
import app.live.userdetail.UserDetailDialog;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** K10: a viewer taps the host's name in the room, gets the host's card and follows from it. */
@RunWith(RobolectricTestRunner.class)
public class LiveUserCardTest {

    @Test
    public void viewerFollowsTheHostFromTheCard() throws Exception {
        User host = SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        SignedIn.user();
        SeeLiveWidgetKiwi widget = WatchLiveTest.watch(room).seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null && widget.currentHolder() != null);

        widget.currentHolder().topView.findViewById(R.id.rl_anchor_info).performClick();
        UserDetailDialog card = widget.adapter.userDialog;
        Waits.until(() -> card.isShowing() && card.presenter.getUser() != null);
        assertEquals(host.getNickname(), card.nickName.getText().toString());
        card.followState.performClick();
        Waits.until(() -> card.followState.isSelected());
        assertTrue(StandInServer.requests().contains("POST /api/friends/follow"));
    }
}
