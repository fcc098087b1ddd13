package k.i.w.i.m.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import app.userdetail.R;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.GiftWallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * A user's gift wall shows their name over the gifts others sent them, with the lit count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class GiftWallTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void receivedGiftsAreLit() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User star = ProfileApp.signIn("13800000051", "收礼人");
        User fan = ProfileApp.signIn("13800000052", "送礼人");
        StandInServer.setDiamonds(fan.getId(), 1000);
        Gift sent = ProfileApp.call(cb -> ApiFacade.getNotificationApi()
                .sendGift("", "", String.valueOf(star.getId()), "3", 2, "", cb));
        assertTrue(sent.getError_reason(), sent.isErrorNone());

        router.openGiftWall(star);
        GiftWallActivity page = ProfileApp.openNext(GiftWallActivity.class);
        RecyclerView wall = page.findViewById(R.id.recyclerview);
        ProfileApp.until(() -> wall.getAdapter().getItemCount() == 2);
        // Refreshed (pulled down) once the list is on screen, the header holds the count.
        ProfileApp.row(wall, 0);
        page.widget.onRefresh(page.findViewById(R.id.refreshLayout));
        ProfileApp.until(() -> ((TextView) ProfileApp.row(wall, 0).findViewById(R.id.tv_count)).getText().toString()
                .equals("已点亮1/6"));
        assertEquals("收礼人", ((TextView) ProfileApp.row(wall, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("爱心", ((TextView) ProfileApp.row(wall, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("x2", ((TextView) ProfileApp.row(wall, 1).findViewById(R.id.tv_num)).getText().toString());
    }
}
