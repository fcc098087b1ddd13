package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import java.util.concurrent.TimeUnit;

import k.i.w.i.m.recommend.RecommendFragmentBear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The home filter: only women leaves no one (all users here are men), the list says so; any sex lists them again. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFilterTest {

    @Test
    public void filterEmptiesAndRestoresTheList() throws Exception {
        StandInServer.stop();
        User other = SignedIn.user();
        SignedIn.user();
        HomePage page = new HomePage();
        RecommendFragmentBear recommend = (RecommendFragmentBear) page.show("recommend");
        Waits.until(() -> RecommendTest.row(recommend.presenter.getUsers2(), other) >= 0);
        View empty = recommend.rootView.findViewById(k.i.w.i.m.recommend.R.id.tv_empty);

        filter(page, com.lorlato.tcxl.R.id.tv_filtrate_woman);
        // the list reloads once the pull-to-refresh header has come down
        Waits.until(() -> pulled() && recommend.presenter.getUsers2().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());

        Thread.sleep(600); // the filter button lets one tap through in half a second
        filter(page, com.lorlato.tcxl.R.id.tv_filtrate_all);
        Waits.until(() -> pulled() && RecommendTest.row(recommend.presenter.getUsers2(), other) >= 0);
        assertEquals(View.GONE, empty.getVisibility());
        page.close();
    }

    private static boolean pulled() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return true;
    }

    private static void filter(HomePage page, int choice) {
        View button = page.home.filtrateImage;
        assertTrue(button.getVisibility() == View.VISIBLE);
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
    }
}
