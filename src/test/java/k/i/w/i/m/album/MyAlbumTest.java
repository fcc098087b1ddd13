package k.i.w.i.m.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.AlbumListP;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * An empty album offers its add cell; a picked photo marks save, save uploads it into the
 * album on the server, and a photo's menu deletes it after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class MyAlbumTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void photoIsAddedSavedAndDeleted() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000041", "相册用户");
        ProfileApp.allowCamera();

        ProfileApp.host();
        router.openAlbumPage();
        KiwiMyAlbumActivity page = ProfileApp.openNext(KiwiMyAlbumActivity.class);
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        // the (empty) album is loaded before a photo is picked: a later load would drop the pick
        ProfileApp.settled();
        ProfileApp.until(() -> grid.getAdapter().getItemCount() == 1);

        ProfileApp.click(ProfileApp.row(grid, 0));
        ProfileApp.pick(page, 188, ProfileApp.photo("album1"));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.tv_save).isSelected());

        ProfileApp.click(page, R.id.tv_save);
        ProfileApp.until(() -> !page.findViewById(R.id.tv_save).isSelected());
        AlbumListP saved = ProfileApp.call(cb -> ApiFacade.getWishApi().loadAlbum(null, cb));
        assertEquals(1, saved.getAlbums().size());

        // The photo's menu: preview, delete, cancel; delete asks first.
        ProfileApp.click(ProfileApp.row(grid, 0));
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(com.app.base.R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(items, 1));
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(com.app.base.R.id.tv_confirm));
        ProfileApp.until(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(ProfileApp.<AlbumListP>call(cb -> ApiFacade.getWishApi().loadAlbum(null, cb)).getAlbums().isEmpty());
    }
}
