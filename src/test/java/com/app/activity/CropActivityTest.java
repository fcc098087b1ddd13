package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.core.R;
import com.app.core.Waits;
import com.app.widget.ClipImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import testsupport.SignedIn;

/** The crop screen loads the picture at its path and writes the square under the box to new_path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void submitWritesTheCroppedPicture() throws Exception {
        SignedIn.server();
        Application app = ApplicationProvider.getApplicationContext();
        File source = dir.newFile("source.png");
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cropped = new File(dir.getRoot(), "cropped.jpg");
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra("path", source.getPath())
                .putExtra("new_path", cropped.getPath());

        // Shown without resuming: the base screen's resume reports to Umeng, whose SDK fails the
        // JVM's verifier.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).create().start().visible().get();
        ClipImageView clip = activity.findViewById(R.id.src_pic);
        // The screen asks for storage access once it is up; the user grants it.
        Waits.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(clip.getDrawable());

        activity.findViewById(R.id.btn_top_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(cropped.getPath(), shadowOf(activity).getResultIntent().getData().toString());
        Bitmap written = BitmapFactory.decodeFile(cropped.getPath());
        assertNotNull(written);
        assertEquals(clip.getWidth() - 100, written.getWidth());
        int middle = written.getPixel(written.getWidth() / 2, written.getHeight() / 2);
        assertTrue(Color.green(middle) > 200 && Color.red(middle) < 60 && Color.blue(middle) < 60);
    }
}
