package k.i.w.i.dearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import k.i.w.i.fans.R;
import k.i.w.i.m.ProfileApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * D15: a user a gift made close shows among the intimate friends with the intimacy; a long press
 * offers to remove them, which the server does and the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class DearFriendTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void closeFriendIsListedAndRemoved() throws Exception {
        ProfileApp.start();
        User friend = ProfileApp.signIn("13800000101", "密友");
        User me = ProfileApp.signIn("13800000102", "我");
        StandInServer.setDiamonds(me.getId(), 1000);
        Gift sent = ProfileApp.call(cb -> ApiFacade.getNotificationApi()
                .sendGift("", "", String.valueOf(friend.getId()), "4", 1, "", cb));
        assertTrue(sent.getError_reason(), sent.isErrorNone());

        // No screen of the program hosts the page (the Me tab's count opens the relations screen
        // with "dear_friend_fragment", which has no such tab): a bare page hosts it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DearFriendFragmentKiwi page = new DearFriendFragmentKiwi();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = ProfileApp.row(list, 0);
        assertEquals("密友", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        String intimacy = ((TextView) row.findViewById(R.id.tv_intimacy)).getText().toString();
        assertTrue(intimacy, intimacy.endsWith("℃") && !intimacy.equals("0℃"));

        row.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(com.bravatro.kiwi.R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(items, 0));
        ProfileApp.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_empty).getVisibility());
    }
}
