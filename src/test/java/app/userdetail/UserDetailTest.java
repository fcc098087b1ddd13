package app.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.GiftWallActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.auth.UserDetailActivityBearAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * Another user's page, opened by the router after the login, shows them from the server (their
 * age among the info); its greeting card (a user not talked with yet) opens the voice greeting,
 * its received-gifts row their gift wall; the bottom button follows them, and the page
 * and the server both have it. A family member's page shows their family.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class UserDetailTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Then blacklisted from the action sheet, the other user can no longer open one's page. */
    @Test
    public void anotherUsersPageShowsThemFollowsAndBlocks() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000071", "小红");
        User fan = ProfileApp.signIn("13800000073", "小刚");
        StandInServer.setDiamonds(fan.getId(), 10);
        Gift rose = ProfileApp.call(cb -> ApiFacade.getNotificationApi()
                .sendGift("", "", String.valueOf(other.getId()), "1", 1, "", cb));
        assertTrue(rose.getError_reason(), rose.isErrorNone());
        User me = ProfileApp.signIn("13800000072", "小明");
        ProfileApp.host();

        router.openUserDetail(other.getId());
        KiwiUserDetailActivity page = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> "小红".equals(ProfileApp.text(page, R.id.tv_nickname)));
        ProfileApp.until(() -> Screen.shows(page.findViewById(R.id.tv_nickname)));
        Screen.text(scrolledTo(page.findViewById(R.id.tag_info)), "年龄 25");
        View greet = scrolledTo(page.findViewById(R.id.rl_free_chat_num));
        Screen.text(greet, "聊天卡X1");
        ProfileApp.click(greet);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof SayVoiceHelloDialog);
        Dialog greeting = ShadowDialog.getLatestDialog();
        Screen.text(greeting.getWindow().getDecorView(), "去录制语音招呼");
        greeting.dismiss();
        View gifts = scrolledTo(page.findViewById(R.id.rl_gift));
        Screen.text(gifts, "玫瑰");
        ProfileApp.click(gifts);
        GiftWallActivity wall = ProfileApp.openNext(GiftWallActivity.class);
        Screen.text(wall.getWindow().getDecorView(), "玫瑰");

        assertTrue(page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        View follow = page.findViewById(R.id.tv_bottom_gift);
        assertFalse(follow.isSelected());
        ProfileApp.click(follow);
        ProfileApp.until(follow::isSelected);
        User seen = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(other.getId() + "", "", cb));
        assertTrue(seen.isFollowing());

        ProfileApp.click(page, R.id.iv_more);
        CategorySelectDialog sheet = (CategorySelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView actions = sheet.findViewById(R.id.recyclerview);
        View black = Screen.text(sheet.getWindow().getDecorView(), "拉黑");
        assertEquals(R.id.tv_name, black.getId());
        while (black.getParent() != actions) {
            black = (View) black.getParent();
        }
        ProfileApp.click(black);
        ProfileApp.until(() -> page.widget.presenter.getCurrentUser().isBlacking());

        ProfileApp.signIn("13800000071", "小红");
        router.openUserDetail(me.getId());
        KiwiUserDetailActivity refused = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> "对方已将你拉黑".equals(ProfileApp.latestToast()));
        assertEquals("", ProfileApp.text(refused, R.id.tv_nickname));
    }

    /** A family member's page, by the profile link the app's lists carry, shows their family, whose row opens it. */
    @Test
    public void aMembersPageShowsTheirFamily() throws Exception {
        ProfileApp.start();
        User member = ProfileApp.signIn("13800000074", "小芳");
        ProfileApp.<Family>call(cb -> ApiFacade.getFamilyApi().createFamily("family/avatar.png", "星光家族", cb));
        ProfileApp.signIn("13800000075", "小李");
        ProfileApp.host();

        ApiFacade.getAppHost().openUrl("app://users/profile?user_id=" + member.getId());
        KiwiUserDetailActivity page = ProfileApp.openNext(KiwiUserDetailActivity.class);
        View family = scrolledTo(page.findViewById(R.id.rl_family));
        Screen.text(family, "TA的家族");
        Screen.text(family, "星光家族");
        ProfileApp.click(family);
        Screen.text(ProfileApp.openNext(KiwiFamilyDetailActivity.class).getWindow().getDecorView(), "星光家族");
    }

    /** In a restricted district, the more icon of a page whose profile has not loaded opens nothing. */
    @Test
    public void restrictedPagesMoreIconWaitsForTheProfile() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        StandInServer.authBlockDistrict(true);
        try {
            User other = ProfileApp.signIn("13800000076", "小兰");
            ProfileApp.signIn("13800000077", "小周");
            ServiceFactory.userApi().putStorage("auth_version", ProfileApp.<ClientConfigP>call(cb -> ApiFacade.getGiftApi().getClientConfig(cb)));
            ProfileApp.host();
            StandInServer.stop();

            router.openUserDetail(other.getId());
            UserDetailActivityBearAuth page = ProfileApp.openNext(UserDetailActivityBearAuth.class);
            ProfileApp.settled();
            ProfileApp.click(page, R.id.iv_more);
            assertFalse(ShadowDialog.getLatestDialog() instanceof CategorySelectDialog);
        } finally {
            // the next tests' client config is the unrestricted one again
            ProfileApp.start();
            ServiceFactory.userApi().putStorage("auth_version", ProfileApp.<ClientConfigP>call(cb -> ApiFacade.getGiftApi().getClientConfig(cb)));
        }
    }

    /** A part of the page, scrolled into its window as a finger would, once shown there. */
    private static View scrolledTo(View part) throws InterruptedException {
        ProfileApp.until(() -> {
            part.requestRectangleOnScreen(new Rect(0, 0, part.getWidth(), part.getHeight()), true);
            return Screen.shows(part);
        });
        return part;
    }
}
