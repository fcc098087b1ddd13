package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;

import java.time.Duration;

import k.i.w.i.share.recent.RecentContactFragment;
import k.i.w.i.share.select.R;
import k.i.w.i.share.select.ShareSelectActivity;
import k.i.w.i.share.users.SelectUsersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** My family shared from the pick-receivers screen with a user I follow reaches them as a chat message. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareToContactsTest {

    @After
    public void stopServer() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void sharesTheFamilyWithAFollowedUser() throws Exception {
        User friend = SignedIn.user();
        User me = SignedIn.user();
        Family family = SignedIn.await(cb -> ApiFacade.getFamilyApi().createFamily("", "家族" + me.getId(), cb));
        SignedIn.<BaseProtocol>await(cb -> ApiFacade.getWishApi().followUser("", friend.getId(), cb));

        ShareParam param = new ShareParam();
        param.setType("family");
        param.setId(String.valueOf(family.getId()));
        ApiFacade.getAppHost().showShareSheet(param);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ShareSelectActivity activity = Robolectric.buildActivity(ShareSelectActivity.class, intent).setup().get();
        Waits.until(() -> activity.tabs != null);
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        SelectUsersFragment follows = (SelectUsersFragment) activity.tabs.get(2).getFragment();
        RecyclerView list = follows.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> "分享成功".equals(SignedIn.toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        assertEquals(1, StandInServer.requests().stream().filter(r -> r.startsWith("POST /api/families/share")).count());

        // the friend's app receives it as a chat message from me
        SignedIn.signIn(friend.getMobile());
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> ChatListDM.findByUserId(me.getId()) != null);
        assertTrue(ChatListDM.findByUserId(me.getId()).getLastContent().contains("家族" + me.getId()));
    }

    /** S1b: turned with the screen, the picker keeps working: its title button puts the shown page into multi-select. */
    @Test
    public void thePickerWorksAfterARotation() throws Exception {
        SignedIn.user();
        ShareParam param = new ShareParam();
        param.setType("family");
        param.setId("1");
        ApiFacade.getAppHost().showShareSheet(param);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<ShareSelectActivity> screen = Robolectric.buildActivity(ShareSelectActivity.class, intent).setup();
        Waits.until(() -> screen.get().tabs != null);

        screen.recreate();
        ShareSelectActivity again = screen.get();
        Waits.until(() -> again.tabs != null);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btn_top_right).performClick();
        RecentContactFragment recent = (RecentContactFragment) again.tabs.get(0).getFragment();
        assertTrue(recent.isAdded() && recent.multiSelectMode);
    }
}
