package live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiTorneLorActivity;
import k.i.w.i.m.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/** When the host ends the live, the host's finish page shows the diamonds received and who gave them. */
@RunWith(RobolectricTestRunner.class)
public class HostFinishTest {

    @Test
    public void showsTheGiftsAndTheirGivers() throws Exception {
        String hostMobile = SignedIn.newMobile();
        User host = SignedIn.signIn(hostMobile);
        host.setSex(1);
        host.setNickname("主播" + host.getId());
        host.setAge("24");
        SignedIn.<User>await(cb -> ApiFacade.getWishApi().completeProfile(host, null, cb));
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));

        User viewer = SignedIn.user();
        StandInServer.setDiamonds(viewer.getId(), 100);
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().enterRoom(Integer.parseInt(room.getId()), "", cb));
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("live", "", String.valueOf(host.getId()), "2", 1,
                room.getId(), cb));
        assertEquals(sent.getError_reason(), 0, sent.getError());

        SignedIn.signIn(hostMobile);
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().closeRoom(room.getId(), cb));
        ApiFacade.getAppHost().openLiveFinish(room.getId(), false);
        KiwiTorneLorActivity page = ProfileApp.openNext(KiwiTorneLorActivity.class);
        TextView name = page.findViewById(R.id.tv_nickname);
        Waits.until(() -> host.getNickname().equals(name.getText().toString()));
        assertEquals(String.valueOf(100 - sent.getDiamond_amount()), ((TextView) page.findViewById(R.id.tv_diamond)).getText().toString());
        RecyclerView givers = page.findViewById(R.id.recyclerview);
        Waits.until(() -> givers.getAdapter() != null && givers.getAdapter().getItemCount() == 1);
        givers.measure(0, 0);
        givers.layout(0, 0, 1080, 1920);
        assertEquals(viewer.getNickname(), ((TextView) givers.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
    }
}
