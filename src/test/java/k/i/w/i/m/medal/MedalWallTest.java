package k.i.w.i.m.medal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.chat.dialog.MedalDetailDialog;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import k.i.w.i.m.assemble.activity.KiwiMedalTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The medal wall counts the medals owned and lists the medals, those owned apart; an owned one
 * opens its detail with its status. On another user's wall, a gift medal they lack is lit by
 * giving the missing gifts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MedalWallTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void ownedMedalShowsItsStatus() throws Exception {
        app.navigation.AppRouter router = Popups.start();
        User friend = SignedIn.user();
        User me = SignedIn.user();
        StandInServer.setDiamonds(me.getId(), 10);
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("", "", String.valueOf(friend.getId()), "1", 1, "", cb));
        assertEquals(0, sent.getError());

        RecyclerView wall = wall(router, me);
        // the header counts the medal
        Screen.text(wall.getRootView(), "已获得1枚勋章");
        View first = row(wall, "初次送礼");
        assertEquals("已获得", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("未获得", ((TextView) row(wall, "慷慨大方").findViewById(R.id.tv_status)).getText().toString());
        first.performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof MedalDetailDialog);
        MedalDetailDialog detail = (MedalDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("已获得", detail.statusView.getText().toString());
        assertEquals("确定", detail.confirmButton.getText().toString());
    }

    @Test
    public void giftMedalIsLitByGivingTheMissingGifts() throws Exception {
        app.navigation.AppRouter router = Popups.start();
        User owner = SignedIn.user();
        User me = SignedIn.user();
        StandInServer.setDiamonds(me.getId(), 100);

        RecyclerView wall = wall(router, owner);
        row(wall, "玫瑰之约").performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof MedalDetailDialog);
        MedalDetailDialog detail = (MedalDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("一键点亮", detail.confirmButton.getText().toString());
        assertEquals("10", detail.diamondsView.getText().toString());
        detail.confirmButton.performClick();
        Waits.until(() -> !detail.isShowing());
        assertEquals(90, BaseRuntimeData.getInstance().getUser().getDiamond_info().getAmount());
        // the medal is the owner's now (the wall lets one tap through in half a second)
        Thread.sleep(600);
        row(wall, "玫瑰之约").performClick();
        Waits.until(() -> detail.isShowing());
        assertEquals("已获得", detail.statusView.getText().toString());
    }

    /** The user's medal wall as the router opens it, once its list is shown. */
    private static RecyclerView wall(app.navigation.AppRouter router, User user) throws Exception {
        Robolectric.buildActivity(Host.class).setup();
        router.openMedalWall(new UserForm(user.getId(), user.getNickname(), user.getAvatar_url()));
        Activity page = Popups.opened(KiwiMedalTabActivity.class);
        Waits.until(() -> page.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        return page.findViewById(R.id.recyclerview);
    }

    /** The wall's row of a medal, scrolled to as a finger would, once its window shows it. */
    private static View row(RecyclerView wall, String name) throws InterruptedException {
        for (int i = 0; i < wall.getAdapter().getItemCount() && Screen.find(wall, name) == null; i++) {
            wall.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return wall.findContainingItemView(Screen.text(wall, name));
    }
}
