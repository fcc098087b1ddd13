package k.i.w.i.m.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.share.InviteShareDialog;
import app.share.PosterShareDialog;

import com.app.core.Waits;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * D2: the main page's "me" tab shows the signed-in user and their counts from the server; the fans
 * count opens the relations page on the fans list; the two menu grids the server gives the user open
 * the profile editor, the album, the visitors, the guards, the invite sheet and the poster sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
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
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().toggleSetting(me.getId(), cb));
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
}
