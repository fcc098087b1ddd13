package live;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.analytics.ApiFacade;
import app.live.userdetail.UserDetailDialog;
import app.rtc.RtcVideoManager;

import com.app.core.Waits;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.ranking.LiveRankingDialogKiwi;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * The room's ranking, as the viewer's top view opens it, puts the bigger giver on gold and the other on
 * silver, leaves bronze empty, and the gold avatar opens its user's card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRankingTest {

    @Test
    public void biggerGiverTakesGold() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        User small = give(room, "2"); // 10 diamonds
        User big = give(room, "3"); // 52 diamonds

        SeeLiveWidgetKiwi widget = WatchLiveTest.watch(room).seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null && widget.currentHolder() != null);
        widget.currentHolder().topView.findViewById(R.id.ll_top_info).performClick();
        LiveRankingDialogKiwi ranking = widget.adapter.rankingDialog;
        Waits.until(() -> ranking != null && ranking.isShowing());
        Waits.until(() -> big.getNickname().equals(ranking.goldNickname.getText().toString()));
        assertEquals("贡献值 52", ranking.goldCharmValue.getText().toString());
        assertEquals(small.getNickname(), ranking.silverNickname.getText().toString());
        assertEquals(View.GONE, ranking.bronzeGroup.getVisibility());

        ranking.goldAvatar.performClick();
        UserDetailDialog card = ranking.giftDialog;
        Waits.until(() -> card.isShowing() && card.presenter.getUser() != null);
        assertEquals(big.getNickname(), card.nickName.getText().toString());
        RtcVideoManager.getInstance().release();
    }

    private static User give(Room room, String giftId) throws Exception {
        User viewer = SignedIn.user();
        StandInServer.setDiamonds(viewer.getId(), 100);
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().enterRoom(Integer.parseInt(room.getId()), "", cb));
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("live", "", String.valueOf(room.getUser_id()),
                giftId, 1, room.getId(), cb));
        assertEquals(sent.getError_reason(), 0, sent.getError());
        return viewer;
    }
}
