package live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;
import calls.Toasts;

import chatinput.GridPagerAdapter;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;
import com.bravatro.giftanim.GiftAnimView;
import com.bravatro.giftanim.GiftStreamerView;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.RechargeDialog;
import com.y.c.m.giftview.R;

import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * In a live room the gift button opens the panel with the stand-in's gifts; with no diamonds,
 * give asks the host to show the recharge; with a balance the test sets, the gift is sent, the
 * balance shown drops by its price and the room plays it in a gift slot; the count picked in the
 * number popup is what is given.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
    }

    @Test
    public void sendsAGiftFromTheBalanceOrAsksForARecharge() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        User me = SignedIn.user();
        KiwiSeeLiveActivity page = WatchLiveTest.watch(room);
        GiftView panel = panel(page);
        ViewPager pages = panel.findViewById(R.id.viewpager);
        Waits.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        TextView count = panel.numberView;
        count.performClick();
        assertEquals("请选择礼物", Toasts.latest());

        GridView grid = ((GridPagerAdapter) pages.getAdapter()).getPage(0);
        Gift gift = (Gift) grid.getAdapter().getItem(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        Thread.sleep(600); // the panel lets one tap through in half a second
        panel.findViewById(R.id.tv_give).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        StandInServer.setDiamonds(me.getId(), 1000);
        Thread.sleep(600);
        panel.findViewById(R.id.tv_give).performClick();
        TextView balance = panel.findViewById(R.id.tv_my_diamond_number);
        int left = 1000 - Integer.parseInt(gift.getDiamond());
        Waits.until(() -> String.valueOf(left).equals(balance.getText().toString()));
        Waits.until(() -> slot(page) != null);
        assertEquals(me.getNickname(), slot(page).nicknameText.getText().toString());
        assertEquals(gift.getName(), slot(page).giftNameText.getText().toString());

        // the count picked in the number popup is what is given, and picking another gift sets it back to one
        Gift second = (Gift) grid.getAdapter().getItem(1);
        grid.getAdapter().getView(1, null, grid).performClick();
        Thread.sleep(600);
        count.performClick();
        RecyclerView numbers = panel.numberDialog.recyclerView;
        Waits.until(() -> numbers.getAdapter().getItemCount() > 1);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 400, 2000);
        numbers.findViewHolderForAdapterPosition(1).itemView.performClick(); // ten
        assertEquals("10", count.getText().toString());
        Thread.sleep(600);
        panel.findViewById(R.id.tv_give).performClick();
        String after = String.valueOf(left - 10 * Integer.parseInt(second.getDiamond()));
        Waits.until(() -> after.equals(balance.getText().toString()));
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("1", count.getText().toString());
    }

    /**
     * A live viewer gives the roses its sign-in and the room's air drop put in the bag from the panel's 背包 tab: the
     * room plays them, the tab counts down without a reopen, and the bag no longer lists them.
     */
    @Test
    public void aRoseFromTheBagReachesTheRoomAndLeavesTheBag() throws Exception {
        SignedIn.user();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        User me = SignedIn.user();
        SignedIn.<SignIn>await(cb -> ApiFacade.getWishApi().signIn(cb)); // the first day's rose, into the bag
        StandInServer.setDiamonds(me.getId(), 1000);
        OtherPhone mine = new OtherPhone(RuntimeData.getInstance().getSid());
        mine.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "1", "num", "1000");
        mine.post("/api/activities/receive_airdrop", "airdrop_id", "ad-live-" + room.getId()); // level 1: a second rose
        KiwiSeeLiveActivity page = WatchLiveTest.watch(room);
        GiftView panel = panel(page);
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
        Waits.until(() -> "x2".equals(count(bag)));
        bag.getAdapter().getView(0, null, bag).performClick();
        Thread.sleep(600); // the panel lets one tap through in half a second
        panel.findViewById(R.id.tv_give).performClick();

        Waits.until(() -> slot(page) != null);
        assertEquals(me.getNickname(), slot(page).nicknameText.getText().toString());
        assertEquals("玫瑰", slot(page).giftNameText.getText().toString());
        Waits.until(() -> "x1".equals(count(bag)));
        Thread.sleep(600);
        panel.findViewById(R.id.tv_give).performClick();
        Waits.until(() -> bag.getAdapter().getCount() == 0);
    }

    /**
     * A rose a viewer gives in the host's open room plays in one slot on the host's screen, not in two; a sports car
     * after it shows its streamer there over its full-screen player.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftInTheRoomPlaysInOneSlot() throws Exception {
        User fan = SignedIn.user();
        StandInServer.setDiamonds(fan.getId(), 2000);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        Room room = page.liveWidget.room;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "1", "num", "1");
        Waits.until(() -> slots(page) > 0);
        long end = System.currentTimeMillis() + 1500; // three ticks of the slots' timer, each moves one queued gift to a slot
        Waits.until(() -> System.currentTimeMillis() > end);
        assertEquals(1, slots(page));
        View screen = page.getWindow().getDecorView(); // a frame drawn, as a device draws them (the test's window draws none)
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "5", "num", "1");
        GiftStreamerView streamer = page.findViewById(com.bravatro.kiwi.R.id.gift_streamer_view);
        Waits.until(() -> streamer.contentText != null && streamer.contentText.getText().toString().contains("跑车"));
        assertEquals(View.VISIBLE, ((View) page.findViewById(com.bravatro.kiwi.R.id.svga_gift)).getVisibility());
    }

    /** The room's gift panel, opened by its gift button once the room and the socket are up. */
    private static GiftView panel(KiwiSeeLiveActivity page) throws InterruptedException {
        Waits.until(() -> page.seeLiveWidget.currentRoom != null);
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        page.findViewById(k.i.w.i.m.live.R.id.iv_gift).performClick();
        return page.seeLiveWidget.giftView;
    }

    /** The gift slots playing on the page. */
    public static int slots(Activity page) {
        ViewGroup slots = page.findViewById(com.bravatro.kiwi.R.id.ll_gift_parent);
        int playing = 0;
        for (int i = 0; slots != null && i < slots.getChildCount(); i++) {
            if (((GiftAnimView) slots.getChildAt(i)).getAnimMessage() != null) playing++;
        }
        return playing;
    }

    /** The count the bag's first cell on screen reads (none before the grid is laid out). */
    private static String count(GridView bag) {
        return bag.getChildCount() == 0 ? null : ((TextView) bag.getChildAt(0).findViewById(R.id.tv_number)).getText().toString();
    }

    private static GiftAnimView slot(Activity page) {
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
