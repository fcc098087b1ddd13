package k.i.w.i.dearfriend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;

import k.i.w.i.fans.R;
import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;
import k.i.w.i.m.assemble.activity.KiwiSelectFriendListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * A user a gift made close shows among the intimate friends (the Me tab's 密友, the relations
 * page's close-friends tab) with the intimacy; a long press offers to remove them, which the server
 * does and the list shows. A friend picked on the
 * pick-a-friend page is sent the share.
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
        User friend = ProfileApp.signIn("13800000101", "阿紫");
        User me = ProfileApp.signIn("13800000102", "我");
        StandInServer.setDiamonds(me.getId(), 1000);
        Gift sent = ProfileApp.call(cb -> ApiFacade.getNotificationApi()
                .sendGift("", "", String.valueOf(friend.getId()), "4", 1, "", cb));
        assertTrue(sent.getError_reason(), sent.isErrorNone());

        // the Me tab's 密友 opens the relations page on its close-friends tab
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "密友");
        KiwiRelationshipActivity relations = ProfileApp.openNext(KiwiRelationshipActivity.class);
        View name = Screen.text(relations.getWindow().getDecorView(), "阿紫");
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        String intimacy = ((TextView) row.findViewById(R.id.tv_intimacy)).getText().toString();
        assertTrue(intimacy, intimacy.endsWith("℃") && !intimacy.equals("0℃"));

        row.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(com.bravatro.kiwi.R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(items, 0));
        ProfileApp.until(() -> list.getAdapter().getItemCount() == 0);
        Screen.text(relations.getWindow().getDecorView(), "还没有密友");
    }

    /** A friend picked on the pick-a-friend page gets the share (the user's family): the page shows the server's word and closes. */
    @Test
    public void pickedFriendIsSentTheShare() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000103", "我");
        User friend = ProfileApp.signIn("13800000104", "阿青");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().follow(me.getId(), cb)); // friends follow each other
        ProfileApp.signIn("13800000103", "我");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().follow(friend.getId(), cb));
        Family family = ProfileApp.call(cb -> ApiFacade.getFamilyApi().createFamily("family/avatar.png", "山海家族", cb));

        ShareParam share = new ShareParam();
        share.setType("family");
        share.setId(String.valueOf(family.getId()));
        router.openActivityWithForm(KiwiSelectFriendListActivity.class, share);
        KiwiSelectFriendListActivity page = ProfileApp.openNext(KiwiSelectFriendListActivity.class);
        View row = Screen.text(page.getWindow().getDecorView(), "阿青");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ProfileApp.click(row);
        ProfileApp.until(() -> "分享成功".equals(ProfileApp.latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(page.isFinishing());
    }
}
