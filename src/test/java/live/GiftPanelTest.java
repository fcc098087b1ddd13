package live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import calls.Host;
import calls.Toasts;

import chatinput.GridPagerAdapter;

import com.app.core.Waits;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.RechargeDialog;
import com.y.c.m.giftview.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * L1: the gift panel lists the stand-in's gifts; with no diamonds, give asks the host to show the
 * recharge; with a balance the test sets, the gift is sent and the balance shown drops by its price;
 * the count picked in the number popup is what is given.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {

    @Test
    public void sendsAGiftFromTheBalanceOrAsksForARecharge() throws Exception {
        User receiver = SignedIn.user();
        User me = SignedIn.user();
        Activity activity = Robolectric.buildActivity(Host.class).setup().get(); // the app's router shows the recharge dialog over it
        GiftView panel = new GiftView(activity);
        activity.setContentView(panel);
        panel.init(activity, receiver.getId(), null, false);
        AtomicReference<Gift> sent = new AtomicReference<>();
        panel.setCallback(gift -> sent.set(gift));
        panel.updateLayout();
        panel.show();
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
        Waits.until(() -> sent.get() != null);
        assertEquals(gift.getId(), sent.get().getId());
        TextView balance = panel.findViewById(R.id.tv_my_diamond_number);
        int left = 1000 - Integer.parseInt(gift.getDiamond());
        assertEquals(String.valueOf(left), balance.getText().toString());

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
        sent.set(null);
        panel.findViewById(R.id.tv_give).performClick();
        Waits.until(() -> sent.get() != null);
        assertEquals(10, sent.get().getNum());
        assertEquals(String.valueOf(left - 10 * Integer.parseInt(second.getDiamond())), balance.getText().toString());
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("1", count.getText().toString());
    }
}
