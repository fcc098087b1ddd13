package feed;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.share.PosterShareAdapter;
import app.share.PosterShareDialog;

import com.app.core.Waits;

import k.i.w.i.m.share.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * S3: the poster sheet gets the server's links and posters; its poster tab lists the posters, and
 * saves the one shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PosterShareTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void posterTabListsThePosters() throws Exception {
        SignedIn.user();
        Robolectric.buildActivity(calls.Host.class).setup();

        ApiFacade.getAppHost().showTopicTitle("poster");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PosterShareDialog);
        PosterShareDialog dialog = (PosterShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_select);
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        dialog.findViewById(R.id.tv_select_two).performClick();
        assertEquals(PosterShareAdapter.class, list.getAdapter().getClass());
        assertEquals(1, list.getAdapter().getItemCount());

        // the poster on screen is saved with its invitation code and QR code to the gallery
        Waits.until(() -> list.getChildCount() == 1 && Screen.shows(list.getChildAt(0)));
        ProfileApp.allowCamera();
        dialog.findViewById(R.id.tv_share_save).performClick();
        Waits.until(() -> "保存成功".equals(ProfileApp.latestToast()));
    }
}
