package app.pictureselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.folder.FolderPopupWindow;

import com.app.util.GlideEngine;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The picker builder opens the album screen, and the folder popup marks the folders picked from. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    @Test
    public void builderOpensThePickerAndThePopupMarksTheSelectedFolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelectionBuilder builder = new PictureSelectionBuilder(new PictureSelector(activity), PictureMimeType.ofImage());
        builder.setStyleResolver(GlideEngine.createGlideEngine());

        builder.startActivity(188);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(188, started.requestCode);

        FolderPopupWindow popup = new FolderPopupWindow(activity, builder.config);
        List<LocalMediaFolder> folders = new ArrayList<>();
        folders.add(folder(1, "Camera"));
        folders.add(folder(2, "Screenshots"));
        popup.updateFolders(folders);
        LocalMedia picked = new LocalMedia();
        picked.setParentFolderName("Screenshots");
        popup.markSelectedFolders(Collections.singletonList(picked));

        assertEquals(0, folders.get(0).getCheckedNum());
        assertEquals(1, folders.get(1).getCheckedNum());
        assertSame(folders.get(1), popup.getFolder(1));
        assertNull(popup.getFolder(2));
    }

    private static LocalMediaFolder folder(long bucketId, String name) {
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setBucketId(bucketId);
        folder.setName(name);
        return folder;
    }
}
