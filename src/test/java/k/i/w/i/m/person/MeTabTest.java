package k.i.w.i.m.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.share.InviteShareDialog;
import app.share.PosterShareDialog;

import com.app.activity.WebActivity;
import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;
import k.i.w.i.m.assemble.activity.SettingActivityBearAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The main page's "me" tab shows the signed-in user and their counts from the server; the fans
 * count opens the relations page on the fans list; the two menu grids the server gives the user open
 * the profile editor, the album, the visitors, the guards, the invite sheet and the poster sheet; its wallet
 * tiles the recharge and income pages of the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class MeTabTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void meTabShowsMeAndOpensMyFans() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000101", "我自己");
        ProfileApp.signIn("13800000102", "粉丝甲");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().follow(me.getId(), cb));
        ProfileApp.signIn("13800000101", "我自己");

        MainActivity main = MainPage.open();
        for (TabMenu menu : main.tabMenus) {
            if (MainActivity.TAB_ME.equals(menu.getStyle())) {
                main.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        ProfileApp.idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ME).getView();
        TextView fans = tab.findViewById(R.id.tv_fans);
        ProfileApp.until(() -> fans.getText().toString().equals("粉丝  1"));
        // the tab loads the profile twice (first showing, resume): both are back before the fans are seen
        ProfileApp.settled();
        assertEquals("我自己", ((TextView) tab.findViewById(R.id.tv_nickname)).getText().toString());
        testsupport.Screen.text(main.getWindow().getDecorView(), "我自己");

        // the new fan is flagged until the fans tab has been seen
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_fans_tip).getVisibility());
        ProfileApp.click(fans);
        KiwiRelationshipActivity relations = ProfileApp.openNext(KiwiRelationshipActivity.class);
        assertEquals(2, relations.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tv_fans_tip).getVisibility());
    }

    @Test
    public void menusOpenTheirPages() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000103", "菜单用户");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");

        Object[][] links = {
                {"编辑资料", KiwiEditInfoActivity.class, "我的头像"},
                {"我的相册", KiwiMyAlbumActivity.class, "照片高清"},
                {"谁看过我", KiwiWatcherTabActivity.class, "我看过谁"},
                {"我的守护", KiwiGuardActivity.class, "还没有守护的人"},
        };
        for (Object[] link : links) {
            Tap.on(main, (String) link[0]);
            @SuppressWarnings("unchecked")
            Activity page = ProfileApp.openNext((Class<Activity>) link[1]);
            Screen.text(page.getWindow().getDecorView(), (String) link[2]);
        }

        // the wallet tiles show their infos and open their pages on the server: 我的钱包 the diamonds
        // and the recharge, 我的收益 the gold and the income
        for (String[] tile : new String[][] {{"我的钱包", "/m/recharge", "钻石"}, {"我的收益", "/m/income", "金币"}}) {
            View box = Screen.text(main, tile[0]);
            while (!box.isClickable()) box = (View) box.getParent();
            assertNotNull(tile[0] + " shows no " + tile[2], Screen.find(box, tile[2]));
            Tap.on(main, tile[0]);
            WebActivity page = ProfileApp.openNext(WebActivity.class);
            Waits.until(() -> Screen.shows(page.findViewById(com.app.base.R.id.widget_web)));
            android.webkit.WebView web = webView(page.getWindow().getDecorView());
            Waits.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(StandInServer.baseUrl() + tile[1] + "?"));
        }

        Tap.on(main, "邀请好友");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof InviteShareDialog);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(Screen.shows(invite.findViewById(k.i.w.i.m.share.R.id.tv_share_to_link)));
        invite.dismiss();

        Tap.on(main, "分享海报");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PosterShareDialog);
        RecyclerView posters = ShadowDialog.getLatestDialog().findViewById(k.i.w.i.m.share.R.id.rv_select);
        Waits.until(() -> posters.getChildCount() > 0 && Screen.shows(posters.getChildAt(0)));
    }

    /** In a restricted district the "me" tab shows its top grid only: its 设置 opens the plain settings, with sign-out and 注销. */
    @Test
    public void restrictedMeTabOpensTheSettings() throws Exception {
        ProfileApp.start();
        StandInServer.authBlockDistrict(true);
        try {
            ProfileApp.signIn("13800000104", "限区用户");
            View main = MainPage.open().getWindow().getDecorView();
            Tap.on(main, "我的");
            Tap.on(main, "设置");
            SettingActivityBearAuth settings = ProfileApp.openNext(SettingActivityBearAuth.class);
            Screen.text(settings.getWindow().getDecorView(), "退出登录");
            Screen.text(settings.getWindow().getDecorView(), "注销");
        } finally {
            // the next tests' client config is the unrestricted one again
            StandInServer.authBlockDistrict(false);
            ServiceFactory.userApi().putStorage("auth_version", ProfileApp.<ClientConfigP>call(cb -> ApiFacade.getGiftApi().getClientConfig(cb)));
        }
    }

    /** The web view of a page. */
    public static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
