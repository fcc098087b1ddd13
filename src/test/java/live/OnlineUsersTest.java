package live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.liveonlineuser.LiveOnlineUserDialogKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** K8: the room's online list, as the top view's online count opens it, lists the viewer who entered. */
@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {

    @Test
    public void listsTheViewerInTheRoom() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        User viewer = SignedIn.user();
        Room entered = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().joinRoomByPassword(Integer.parseInt(room.getId()), "", cb));
        assertEquals(entered.getError_reason(), 0, entered.getError());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveOnlineUserDialogKiwi dialog = new LiveOnlineUserDialogKiwi(activity);
        dialog.search(room.getId(), true);
        dialog.show();
        Waits.until(() -> dialog.adapter.getItemCount() == 1);
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 1080, 1920);
        TextView name = dialog.recyclerView.getChildAt(0).findViewById(R.id.tv_nickname);
        assertEquals(viewer.getNickname(), name.getText().toString());
    }
}
