package home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.night.NightFragmentBear;
import k.i.w.i.m.night.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** A night-chat sub-tab the server adds lists users in its dark style; accosting one greets them. */
@RunWith(RobolectricTestRunner.class)
public class NightChatTest {

    @Test
    public void nightTabListsUsersAndAccostsOne() throws Exception {
        StandInServer.stop();
        User other = SignedIn.user();
        StandInServer.appMenu("home", "夜聊", "", "night_chat");
        SignedIn.user();
        HomePage page = new HomePage();
        NightFragmentBear night = (NightFragmentBear) page.show("night_chat");
        Waits.until(() -> RecommendTest.row(night.presenter.getUsers(), other) >= 0);
        assertEquals(View.VISIBLE, page.home.nightChatBg.getVisibility());

        int position = RecommendTest.row(night.presenter.getUsers(), other);
        View item = HomePage.row(night.recyclerView, position);
        assertEquals(other.getNickname(), ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString());
        item.findViewById(R.id.rl_accost).performClick();
        Waits.until(() -> night.presenter.getUser(position).isIs_ringed());
        page.close();
    }
}
