package live;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiFinishSeeLiveActivity;
import k.i.w.i.m.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/** After a host ends the live, the viewer's finish page shows the host's card and follows the host. */
@RunWith(RobolectricTestRunner.class)
public class FinishSeeLiveTest {

    @Test
    public void showsTheHostAndFollows() throws Exception {
        User host = SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        SignedIn.<Room>await(cb -> ApiFacade.getLiveRoomApi().closeRoom(room.getId(), cb));
        SignedIn.user();

        ApiFacade.getAppHost().openLiveFinish(room.getId(), true);
        KiwiFinishSeeLiveActivity page = ProfileApp.openNext(KiwiFinishSeeLiveActivity.class);
        TextView name = page.findViewById(R.id.tv_nickname);
        Waits.until(() -> host.getNickname().equals(name.getText().toString()));
        TextView follow = page.findViewById(R.id.tv_follow);
        assertFalse(follow.isSelected());
        follow.performClick();
        Waits.until(follow::isSelected);
    }
}
