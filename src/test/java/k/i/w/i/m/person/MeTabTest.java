package k.i.w.i.m.person;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.share.InviteShareDialog;
import app.share.PosterShareDialog;

import com.app.core.Waits;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;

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
import testsupport.Tap;

/**
 * D2: the "me" tab shows the two menu grids the server gives the signed-in user; their entries open
 * the profile editor, the album, the visitors, the guards, the invite sheet and the poster sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void menusOpenTheirPages() throws Exception {
        SignedIn.user();
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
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
