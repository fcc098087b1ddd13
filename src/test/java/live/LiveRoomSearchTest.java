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
import org.robolectric.annotation.GraphicsMode;

import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;
import k.i.w.i.m.ProfileApp;

/**
 * The live tab's search icon opens the search page, which finds an open room by its host's
 * name; a name without a room shows the page's message. Text is measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomSearchTest {

    @Test
    public void findsTheRoomByItsHostsName() throws Exception {
        User host = SignedIn.user();
        // the result row shows a room whose host has an avatar
        SignedIn.<User>await(cb -> ApiFacade.getWishApi().completeProfile(host, "avatars/host.png", cb));
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        assertEquals(room.getError_reason(), 0, room.getError());
        SignedIn.user();

        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "直播");
        View icon = main.findViewById(k.i.w.i.m.live.R.id.iv_search_live);
        Waits.until(() -> Screen.shows(icon));
        ProfileApp.click(icon);
        KiwiLiveRoomSearchActivity page = ProfileApp.openNext(KiwiLiveRoomSearchActivity.class);
        EditText word = page.findViewById(R.id.edit_live_room);
        TextView button = page.findViewById(R.id.tv_search);
        View screen = page.getWindow().getDecorView();
        word.setText("没有这个人");
        Waits.until(() -> Screen.shows(button));
        ProfileApp.click(button);
        Screen.text(screen, "你搜索的用户暂未开播");

        word.setText(host.getNickname());
        ProfileApp.click(button);
        TextView name = page.findViewById(R.id.tv_live_user_name);
        Waits.until(() -> Screen.shows(name) && host.getNickname().equals(name.getText().toString()));
    }
}
