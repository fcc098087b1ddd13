package live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiLiveRoomSearchActivity;
import k.i.w.i.m.liveroomsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/** K7: the search page finds an open room by its host's name; a name without a room shows the page's message. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomSearchTest {

    @Test
    public void findsTheRoomByItsHostsName() throws Exception {
        User host = SignedIn.user();
        // the result row shows a room whose host has an avatar
        SignedIn.<User>await(cb -> ApiFacade.getWishApi().updateUserField(host, "avatars/host.png", cb));
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        assertEquals(room.getError_reason(), 0, room.getError());
        SignedIn.user();

        ApiFacade.getAppHost().openSearch();
        KiwiLiveRoomSearchActivity page = ProfileApp.openNext(KiwiLiveRoomSearchActivity.class);
        EditText word = page.findViewById(R.id.edit_live_room);
        TextView button = page.findViewById(R.id.tv_search);
        word.setText("没有这个人");
        button.performClick();
        TextView empty = page.findViewById(R.id.tv_empty);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("你搜索的用户暂未开播", empty.getText().toString());

        word.setText(host.getNickname());
        button.performClick();
        View result = page.findViewById(R.id.cl_live_user);
        Waits.until(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(host.getNickname(), ((TextView) page.findViewById(R.id.tv_live_user_name)).getText().toString());
    }
}
