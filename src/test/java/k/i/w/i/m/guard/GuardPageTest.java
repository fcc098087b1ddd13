package k.i.w.i.m.guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.ApiFacade;
import app.api.AppController;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiUserGuardActivity;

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
 * After a gift, the guard page has the receiver on top of whom the user guards, and says no
 * one guards the user yet; the receiver's profile shows its guard, whose tap opens the receiver's
 * guard list with the user in it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuardPageTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void receiverOfMyGiftIsWhomIGuard() throws Exception {
        app.navigation.AppRouter router = Popups.start();
        User friend = SignedIn.user();
        User me = SignedIn.user();
        StandInServer.setDiamonds(me.getId(), 100);
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("", "", String.valueOf(friend.getId()), "3", 1, "", cb));
        assertEquals(0, sent.getError());

        Robolectric.buildActivity(Host.class).setup();
        router.openGuardPage();
        KiwiGuardActivity page = Popups.opened(KiwiGuardActivity.class);
        Waits.until(() -> page.myGuardFragment.nicknameText != null
                && friend.getNickname().equals(page.myGuardFragment.nicknameText.getText().toString()));
        Waits.until(() -> page.myGuardFragment.recyclerView.getChildCount() > 0
                && testsupport.Screen.shows(page.myGuardFragment.recyclerView.getChildAt(0))); // the guard list's row
        // my guard's menu: its header opens their profile (the link app://users/profile)
        page.myGuardFragment.getView().findViewById(R.id.iv_guard_no1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nickname).performClick();
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(KiwiUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(friend.getId(), AppController.getInstance().<UserForm>parseIntentExtra(profile).userid);

        page.viewPager.setCurrentItem(1);
        Waits.until(() -> page.guardMeFragment.emptyText != null
                && "暂时没有人守护".equals(page.guardMeFragment.emptyText.getText().toString()));

        // the friend's profile: its guard (me) opens the friend's guard list (its link app://guards/user)
        router.openUserDetail(friend.getId());
        KiwiUserDetailActivity friendPage = Popups.opened(KiwiUserDetailActivity.class);
        // (the page's layout gives its guard no room yet: tapped once the profile is loaded)
        Waits.until(() -> friendPage.widget.presenter.getCurrentUser() != null);
        Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20); // the page drops double taps
        friendPage.findViewById(k.i.w.i.m.assemble.R.id.iv_guard).performClick();
        KiwiUserGuardActivity guards = Popups.opened(KiwiUserGuardActivity.class);
        Screen.text(guards.getWindow().getDecorView(), me.getNickname());
    }
}
