package live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.dialog.pk_rank.LivePKRankingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** K9: a host invites another to PK, the other accepts, a viewer's gift puts the viewer on the PK ranking. */
@RunWith(RobolectricTestRunner.class)
public class PkRankingTest {

    private static Room openForPk(String mobile) throws Exception {
        User host = SignedIn.signIn(mobile);
        host.setSex(0);
        host.setNickname("主播" + host.getId());
        host.setAge("22");
        SignedIn.<User>await(cb -> ApiFacade.getWishApi().updateUserField(host, null, cb));
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        SignedIn.<LiveUser>await(cb -> ApiFacade.getLiveRoomApi().fetchLiveUser(1, cb));
        return room;
    }

    @Test
    public void giftsInAPkRankTheirGivers() throws Exception {
        String mobileA = SignedIn.newMobile();
        Room roomA = openForPk(mobileA);
        Room roomB = openForPk(SignedIn.newMobile());
        LiveFight invite = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().startLiveFight(roomB.getId(),
                Integer.parseInt(roomA.getId()), "invite", cb));
        assertEquals(invite.getError_reason(), 0, invite.getError());
        SignedIn.signIn(mobileA);
        BaseProtocol accepted = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().setRoomMute(invite.getFight_id(), 1, cb));
        assertEquals(accepted.getError_reason(), 0, accepted.getError());

        User viewer = SignedIn.user();
        StandInServer.setDiamonds(viewer.getId(), 100);
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().joinRoomByPassword(Integer.parseInt(roomA.getId()), "", cb));
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("live", "", String.valueOf(roomA.getUser_id()),
                "2", 1, roomA.getId(), cb));
        assertEquals(sent.getError_reason(), 0, sent.getError());
        LiveFight fight = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchLiveFight(invite.getFight_id(),
                Integer.parseInt(roomA.getId()), cb));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LivePKRankingDialog dialog = new LivePKRankingDialog(activity);
        dialog.bindRanking(null, fight, true, false);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_rank);
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(viewer.getNickname(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
    }
}
