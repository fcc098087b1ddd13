package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.share.PosterShareAdapter;
import app.share.PosterShareDialog;

import com.app.core.Waits;

import k.i.w.i.m.share.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * The poster sheet, opened from the "me" tab's 分享海报, gets the server's links and posters;
 * its poster tab shows the poster (no empty notice under it), and saves the one shown. Text
 * measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PosterShareTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void posterTabListsThePosters() throws Exception {
        SignedIn.user();
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "分享海报");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PosterShareDialog);
        PosterShareDialog dialog = (PosterShareDialog) ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        RecyclerView list = dialog.findViewById(R.id.rv_select);
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        Tap.on(sheet, "海报");
        assertEquals(PosterShareAdapter.class, list.getAdapter().getClass());
        assertEquals(1, list.getAdapter().getItemCount());

        // the poster on screen is saved with its invitation code and QR code to the gallery
        Waits.until(() -> list.getChildCount() == 1 && Screen.shows(list.getChildAt(0)));
        assertNull("the empty notice shows under the posters", Screen.find(sheet, "暂无内容"));
        ProfileApp.allowCamera();
        Tap.on(sheet, "保存图片");
        Waits.until(() -> "保存成功".equals(ProfileApp.latestToast()));
    }
}
