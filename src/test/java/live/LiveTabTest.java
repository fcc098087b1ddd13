package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.tab.LiveTabsFragmentKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/** K1: the main page the router opens on its live tab loads its tabs from the stand-in and lists the room a host opened. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @Test
    public void liveTabListsTheOpenRoom() throws Exception {
        User host = SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        assertEquals(room.getError_reason(), 0, room.getError());
        SignedIn.user();

        ApiFacade.getAppHost().openMain(false, MainActivity.TAB_LIVE, null, null);
        MainActivity main = ProfileApp.openNext(MainActivity.class);
        LiveTabsFragmentKiwi tab = (LiveTabsFragmentKiwi) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE);
        Waits.until(() -> tab.getView() != null && list(tab) != null && list(tab).getAdapter() != null
                && list(tab).getAdapter().getItemCount() > 0);
        RecyclerView rooms = list(tab);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 20000);
        boolean listed = false;
        for (int i = 0; i < rooms.getChildCount(); i++) {
            TextView name = rooms.getChildAt(i).findViewById(R.id.tv_nickname);
            listed |= name != null && host.getNickname().equals(name.getText().toString());
        }
        assertTrue(host.getNickname(), listed);
    }

    private static RecyclerView list(LiveTabsFragmentKiwi tab) {
        return tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerview);
    }
}
