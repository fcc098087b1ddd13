package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;

import app.wish.dialog.AddWishDialog;
import app.wish.gift.GiftDialog;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.WishP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.Wish;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.live.LiveWidgetKiwi;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

import live.wish.WishListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;

import standin.server.StandInServer;

import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

import wishlist.dialog.WishGiftDialog;

import z.albert.wish_list_f.R;
import z.albert.wish_list_f.manage.WishManageDialog;

/**
 * A host gone live from the main page adds a wish (a gift and a count) in the wish manager of
 * the room's menu; a viewer taps the wish banner in the host's room, picks the wish and gives
 * enough to fill it. Text is measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishListTest {

    @Test
    public void hostAddsAWishThatAViewerGives() throws Exception {
        SignedIn.user();
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        Room room = page.liveWidget.room;
        View menu = page.findViewById(k.i.w.i.m.live.R.id.iv_menu);
        Waits.until(() -> Screen.shows(menu));
        ProfileApp.click(menu);
        Waits.until(() -> page.liveWidget.moreMenuDialog != null && page.liveWidget.moreMenuDialog.isShowing());
        Tap.on(page.liveWidget.moreMenuDialog.getWindow().getDecorView(), "去许愿");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof WishManageDialog);
        WishManageDialog manage = (WishManageDialog) ShadowDialog.getLatestDialog();
        View manager = manage.getWindow().getDecorView();
        View generate = manage.findViewById(R.id.tv_generate_wish);
        Waits.until(() -> Screen.shows(generate));
        ProfileApp.click(generate);
        assertEquals("添加1-3个心愿才能生成哟", SignedIn.toast());

        Tap.on(manager, "还可以添加心愿");
        Waits.until(() -> manage.wishLoader != null && manage.wishLoader.isShowing());
        AddWishDialog add = manage.wishLoader;
        View adding = add.getWindow().getDecorView();
        View count = row(add.rvNumber, 2);
        Waits.until(() -> Screen.shows(count));
        ProfileApp.click(count);
        // the wish's gift picker
        Waits.until(() -> Screen.shows(add.tvGift));
        ProfileApp.click(add.tvGift);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        View gift = row(gifts.rvGift, 1);
        Waits.until(() -> Screen.shows(gift));
        ProfileApp.click(gift);
        String name = gifts.giftAdapter.getSelectedGift().getName();
        Tap.on(gifts.getWindow().getDecorView(), "确定");
        Screen.text(adding, name);
        Tap.on(adding, "确定");
        Waits.until(() -> !add.isShowing() && manage.wishAdapter.getItemCount() == 1);
        Screen.text(manager, name);
        assertEquals("10", manage.presenter.getWishes().get(0).getGift_num());

        User viewer = SignedIn.user();
        StandInServer.setDiamonds(viewer.getId(), 1000000);
        SeeLiveWidgetKiwi widget = WatchLiveTest.watch(room).seeLiveWidget;
        Waits.until(() -> widget.wishBannerAdapter != null);
        RecyclerView banner = (RecyclerView) widget.wishBanner.getViewPager2().getChildAt(0);
        banner.measure(0, 0);
        banner.layout(0, 0, 270, 270);
        banner.getChildAt(0).performClick();
        WishListDialog wishes = widget.wishDialog;
        Waits.until(wishes::isShowing);
        row(wishes.recyclerView, 0).findViewById(R.id.iv_goto).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof WishGiftDialog);
        View countBox = ShadowDialog.getLatestDialog().findViewById(R.id.acl_content_contaienr); // the count's grey box
        Waits.until(() -> Screen.shows(countBox));
        assertEquals(0xFFF2F2F2, LiveTabTest.corner(countBox));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // the largest count is preselected
        String progress = "";
        for (long end = System.currentTimeMillis() + 30_000; !"10/10".equals(progress) && System.currentTimeMillis() < end; Thread.sleep(100)) {
            Room seen = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().enterRoom(Integer.parseInt(room.getId()), "", cb));
            progress = seen.getWishes().get(0).getProgress_text();
        }
        assertEquals("10/10", progress);
        RtcVideoManager.getInstance().release();
    }

    /** Gifts a viewer gives towards a wish fill it, and the host's room shows how far. */
    @Test
    public void givenGiftsFillTheHostsWish() throws Exception {
        User viewer = SignedIn.user();
        StandInServer.setDiamonds(viewer.getId(), 100);
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        Wish wish = new Wish();
        wish.setGift_id("2");
        wish.setGift_num("10");
        SignedIn.<WishP>await(cb -> ApiFacade.getLiveRoomApi().submitWish(wish, cb));
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        LiveWidgetKiwi widget = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get().liveWidget;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        phone.post("/live/rooms/enter", "room_id", room.getId());
        phone.post("/live/gifts/send", "room_id", room.getId(), "user_id", String.valueOf(room.getUser_id()), "gift_id", "2", "num", "3");
        Waits.until(() -> widget.wishBanners != null && "3/10".equals(widget.wishBanners.get(0).getProgress_text()));
        RtcVideoManager.getInstance().release();
        WsMessageHandler.getInstance().stopConnection();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
