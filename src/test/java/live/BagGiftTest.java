package live;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import chatinput.GridPagerAdapter;

import com.app.core.Waits;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;
import com.bravatro.giftanim.GiftAnimView;
import com.bravatro.giftview.GiftView;
import com.y.c.m.giftview.R;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * L1: a live viewer gives the rose its sign-in put in the bag from the panel's 背包 tab: the room
 * plays it, and the bag no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class BagGiftTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void aRoseFromTheBagReachesTheRoomAndLeavesTheBag() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        User me = SignedIn.user();
        SignedIn.<SignIn>await(cb -> ApiFacade.getWishApi().signIn(cb)); // the first day's rose, into the bag
        KiwiSeeLiveActivity page = WatchLiveTest.watch(room);
        SeeLiveWidgetKiwi widget = page.seeLiveWidget;
        Waits.until(() -> widget.currentRoom != null);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        page.findViewById(k.i.w.i.m.live.R.id.iv_gift).performClick();
        GiftView panel = widget.giftView;
        ViewPager pages = panel.findViewById(R.id.viewpager);
        Waits.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        ViewGroup tabs = panel.findViewById(R.id.rl_types);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("背包".equals(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_two_type)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
        GridView bag = ((GridPagerAdapter) pages.getAdapter()).getPage(pages.getCurrentItem());
        Gift rose = (Gift) bag.getAdapter().getItem(0);
        assertEquals("玫瑰", rose.getName());
        bag.getAdapter().getView(0, null, bag).performClick();
        Thread.sleep(600); // the panel lets one tap through in half a second
        panel.findViewById(R.id.tv_give).performClick();

        Waits.until(() -> slot(page) != null);
        assertEquals(me.getNickname(), slot(page).nicknameText.getText().toString());
        assertEquals("玫瑰", slot(page).giftNameText.getText().toString());
        Waits.until(() -> bag.getAdapter().getCount() == 0);
    }

    private static GiftAnimView slot(KiwiSeeLiveActivity page) {
        ViewGroup slots = page.findViewById(com.bravatro.kiwi.R.id.ll_gift_parent);
        for (int i = 0; slots != null && i < slots.getChildCount(); i++) {
            GiftAnimView view = (GiftAnimView) slots.getChildAt(i);
            if (view.getAnimMessage() != null) {
                return view;
            }
        }
        return null;
    }
}
